/*
 * Generic wrapper for answers, where T is the payload type, for example List<ProdAttrProce> for
 * product attributes or Long for a submitted order.
 */
package com.privoria.shipper.bean;

import java.util.Map;

/**
 * The envelope every server answer comes in: an HTTP-like code, a success flag, a message for the
 * user, the payload and extra details.
 */
public class BaseBean<T> {

    private int code;
    private boolean status;
    private String message;
    /**
     * Typed by T and may be null, which BaseOrderActivity checks before using it.
     */
    private T data;
    /**
     * Untyped extras kept apart from data; the values are plain Objects, so readers cast them.
     */
    private Map<String, Object> details;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Map<String, Object> getDetails() {
        return details;
    }

    public void setDetails(Map<String, Object> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        // Prints data and details through their own toString, so the output is only as readable as
        // those types make it.
        return "BaseBean{" +
                "code=" + code +
                ", status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", details=" + details +
                '}';
    }
}
