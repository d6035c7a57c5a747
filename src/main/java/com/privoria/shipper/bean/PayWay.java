/*
 * Holds three int values under the keys PURSE, TENPAY and RXT, the same keys as the payway sample
 * in PayInfoData; each reads 0 until set, and toString prints all three.
 */
package com.privoria.shipper.bean;

public class PayWay {

    /**
     * PURSE : 0
     * TENPAY : 1
     * RXT : 0
     */

    private int PURSE;
    private int TENPAY;
    private int RXT;

    public int getPURSE() {
        return PURSE;
    }

    public void setPURSE(int PURSE) {
        this.PURSE = PURSE;
    }

    public int getTENPAY() {
        return TENPAY;
    }

    public void setTENPAY(int TENPAY) {
        this.TENPAY = TENPAY;
    }

    public int getRXT() {
        return RXT;
    }

    public void setRXT(int RXT) {
        this.RXT = RXT;
    }

    @Override
    public String toString() {
        return "PayWay{" +
                "PURSE=" + PURSE +
                ", TENPAY=" + TENPAY +
                ", RXT=" + RXT +
                '}';
    }
}
