package com.privoria.shipper.bean.order;

/**
 * A user found by name when choosing the receiver of an order; memberType is "car", "person" or
 * "company".
 */
public class QueryRenderList {
    private String userId;
    private String userName;
    private String cell;
    /**
     * A String code; compare it with equals against "car", "person" or "company", never with ==.
     */
    private String memberType;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCell() {
        return cell;
    }

    public String getMemberType() {
        return memberType;
    }
}
