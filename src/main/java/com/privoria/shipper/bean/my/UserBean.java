package com.privoria.shipper.bean.my;

/**
 * A user of the platform.
 */
public class UserBean {
}
