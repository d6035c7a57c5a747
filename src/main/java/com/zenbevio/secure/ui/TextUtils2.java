package com.zenbevio.secure.ui;

public class TextUtils2 {

    /**
     * True when the text holds something other than whitespace.
     */
    public static boolean hasValue(String text) {
        // Unlike TextUtils.isEmpty, this treats whitespace-only text such as "  " as having no
        // value.
        return text != null && text.trim().length() > 0;
    }
}
