package com.zenbevio.secure.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenbevio.secure.model.PayInitResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last bank list the pay init answered with. The init request sends the stored list's
 * version (the list's field named by the order's bankVersionKey), so the server only sends a list
 * when it has a newer one.
 */
public class BankListStore {
    private static final String PREFS = "bank_list_store";

    private static final String KEY_BANK_LIST = "bank_list";

    /**
     * The stored list's field versionKey, or "" when there is no list or no such field.
     */
    public static String getBankVersion(Context context, String versionKey) {
        if (TextUtils.isEmpty(versionKey)) {
            return "";
        }
        // Read from preferences on every call. A list saved with apply() is seen at once, because
        // apply updates the in-memory copy before it writes to disk.
        String stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(
                KEY_BANK_LIST, "");
        if (TextUtils.isEmpty(stored)) {
            return "";
        }
        try {
            // optString turns a non-string field into its text, so a numeric version 12 gives
            // "12".
            return new JSONObject(stored).optString(versionKey, "");
        } catch (JSONException e) {
            Logger2.logError("BankListStore", e.getMessage(), e);
            return "";
        }
    }

    /**
     * Stores the init's bank list in place of the previous one; no list (null) keeps the stored
     * one. The init result itself is not changed.
     */
    public static void saveBankList(Context context, PayInitResult payInitResult,
                                    JSONObject bankList) {
        if (bankList == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE).edit();
        editor.putString(KEY_BANK_LIST, bankList.toString());
        // apply writes to disk asynchronously and reports no failure, but the next getBankVersion
        // in this process already sees the new list.
        editor.apply();
    }
}
