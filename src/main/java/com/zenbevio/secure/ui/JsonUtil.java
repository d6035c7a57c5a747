package com.zenbevio.secure.ui;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Copies every field of the JSON object text into json (replacing fields of the same name)
     * and returns json. Empty or unparsable text adds nothing.
     */
    public static JSONObject merge(JSONObject json, String text) {
        if (json == null || text == null || text.trim().length() == 0) {
            return json;
        }
        try {
            JSONObject extra = new JSONObject(text);
            Iterator it = extra.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Copies only one level deep. A nested object in text replaces the same-named
                // field whole rather than merging into it.
                json.put(key, extra.get(key));
            }
        } catch (JSONException e) {
            // Parsing finishes before any field is copied, so on a parse error json is returned
            // unchanged.
            Logger2.logError("JsonUtil", e.getMessage(), e);
        }
        return json;
    }
}
