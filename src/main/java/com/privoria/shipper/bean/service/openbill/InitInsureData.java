/*
 * Groups an activity flag, an InitInsureForm and two strings, copy and tbm, as one value. Each is
 * set and read directly, with activityFlag false and the rest null until assigned.
 */
package com.privoria.shipper.bean.service.openbill;

// 中心初始化保险数据对象
public class InitInsureData {
    /**
     * A primitive boolean, so its getter is isActivityFlag rather than a get method, and an unset
     * flag reads false.
     */
    private boolean activityFlag;
    private InitInsureForm form;
    private String copy;
    private String tbm;

    public boolean isActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(boolean activityFlag) {
        this.activityFlag = activityFlag;
    }

    public InitInsureForm getForm() {
        return form;
    }

    public void setForm(InitInsureForm form) {
        this.form = form;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public String getTbm() {
        return tbm;
    }

    public void setTbm(String tbm) {
        this.tbm = tbm;
    }

    @Override
    public String toString() {
        return "InitInsureData{" +
                "activityFlag=" + activityFlag +
                ", form=" + form +
                ", copy='" + copy + '\'' +
                ", tbm='" + tbm + '\'' +
                '}';
    }
}
