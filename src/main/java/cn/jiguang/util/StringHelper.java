package cn.jiguang.util;

public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isEmpty(String s) {
        // Trims first, so "   " counts as empty here but not for StringUtils.isEmpty.
        return s == null || s.trim().length() == 0;
    }

    /**
     * Scan results may carry a null SSID or one wrapped in quotes; both read as plain text.
     */
    public static String normalize(String s) {
        if (s == null) {
            return "";
        }
        String t = s.trim();
        // A lone quote stays, since length 1 fails the check; "\"Home\"" becomes "Home".
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            t = t.substring(1, t.length() - 1);
        }
        return t;
    }
}
