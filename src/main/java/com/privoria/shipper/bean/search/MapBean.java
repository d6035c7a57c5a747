package com.privoria.shipper.bean.search;

import java.util.Map;

/**
 * Reply of the enum lookup call, read directly rather than through BaseBean: data maps each code to
 * its label.
 */
public class MapBean {
    private boolean status;
    private String message;
    /**
     * Values are typed Object and need not be Strings; convert them with String.valueOf to show a
     * label. Null when unset.
     */
    private Map<String, Object> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MapBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
