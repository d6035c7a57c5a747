package com.privoria.shipper.bean.message;

/**
 * The unread counts: value2 notices, value3 messages.
 */
public class MessageCountData {

    /**
     * The counts arrive as strings, so callers must parse them; they are null when unset.
     */
    private String value2;
    private String value3;

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }
}
