/*
 * Carries one boolean set at construction and read through isNeedToClose, with no way to change it
 * afterward.
 */
package com.privoria.shipper.eventbus;

public class ToCloseEvent {
    private boolean isNeedToClose;
    public ToCloseEvent(boolean isNeedToClose){
        this.isNeedToClose=isNeedToClose;
    }

    public boolean isNeedToClose() {
        return isNeedToClose;
    }
}
