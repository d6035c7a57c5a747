/*
 * Holds two summed figures as doubles, read and written through accessors that follow the
 * upper-case field names. Both read 0.0 until set, and toString prints 12000000.0 as 1.2E7.
 */
package com.privoria.shipper.bean.service.statistics;

public class StatisticsTotal { //总计
    private double TOTAL;
    private double ACTUALLOAD;

    public double getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(double TOTAL) {
        this.TOTAL = TOTAL;
    }

    public double getACTUALLOAD() {
        return ACTUALLOAD;
    }

    public void setACTUALLOAD(double ACTUALLOAD) {
        this.ACTUALLOAD = ACTUALLOAD;
    }

    @Override
    public String toString() {
        return "StatisticsTotal{" +
                "TOTAL=" + TOTAL +
                ", ACTUALLOAD=" + ACTUALLOAD +
                '}';
    }
}
