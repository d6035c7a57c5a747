/*
 * Wraps one insureClass string, given at construction and kept in a private field with no setter.
 */
package com.privoria.shipper.eventbus;

/*
 *@instructions 是否需要保险的管理
 */

public class InsureClassEvent {
    private String insureClass;

    public InsureClassEvent(String insureClass) {
        this.insureClass = insureClass;
    }
}
