/*
 * Carries a position and two strings, peroid and memo, set in the constructor and each replaceable
 * later through its setter.
 */
package com.privoria.shipper.eventbus;

/**
 * @instructions 货物备注刷新
 */

public class ProdMemoEvent {
    private int position;
    private String peroid;
    private String memo;


    /**
     * Both string parameters share a type, so swapping peroid and memo compiles silently; the
     * order is position, peroid, memo.
     */
    public ProdMemoEvent(int position, String peroid, String memo) {
        this.position = position;
        this.peroid = peroid;
        this.memo = memo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPeroid() {
        return peroid;
    }

    public void setPeroid(String peroid) {
        this.peroid = peroid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
