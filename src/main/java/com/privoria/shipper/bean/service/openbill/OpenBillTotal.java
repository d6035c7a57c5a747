/*
 * Holds three doubles, AT, ATT and TAT, each with its own getter and setter and no computation
 * between them. Unset values read 0.0. toString prints ATT first, then AT, then TAT, which differs
 * from the declaration order.
 */
package com.privoria.shipper.bean.service.openbill;

public class OpenBillTotal {
    private double AT;
    private double ATT;
    private double TAT;

    public double getATT() {
        return ATT;
    }

    public void setATT(double ATT) {
        this.ATT = ATT;
    }

    public double getAT() {
        return AT;
    }

    public void setAT(double AT) {
        this.AT = AT;
    }

    public double getTAT() {
        return TAT;
    }

    public void setTAT(double TAT) {
        this.TAT = TAT;
    }

    @Override
    public String toString() {
        return "OpenBillTotal{" +
                "ATT=" + ATT +
                ", AT=" + AT +
                ", TAT=" + TAT +
                '}';
    }
}
