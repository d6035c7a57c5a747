package com.privoria.shipper.bean.sys;

/**
 * A role of the logged-in user; id -30 is the introducer role.
 */
public class SysRole {
    /**
     * Test for the introducer role with equals against -30L; unboxing a null id throws.
     */
    private Long id;

    public Long getId() {
        return id;
    }
}
