package com.privoria.shipper.bean.sys;

/**
 * An organisation the logged-in user belongs to.
 */
public class SysOrg {
    /**
     * Boxed, so it is null when absent; compare with equals, because == on Longs compares
     * references.
     */
    private Long id;

    public Long getId() {
        return id;
    }
}
