package com.privoria.shipper.bean.app;

/**
 * The newest app version the server offers: version name (like v1.2.3), download path, change
 * notes and whether the update is required (0) or optional.
 */
public class UpdateData {

    /**
     * Keeps its leading v, as in v1.2.3, so it is not a plain number.
     */
    private String version;
    private String path;
    private String memo;
    /**
     * 0 means the update is required; any other value makes it optional.
     */
    private int requisite;

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    public String getMemo() {
        return memo;
    }

    public int getRequisite() {
        return requisite;
    }
}
