/*
 * Wraps one boolean fixed at construction and exposes it through getIsFlag rather than an
 * is-prefixed getter.
 */
package com.privoria.shipper.eventbus;

public class YesOrNoEvent {
    private boolean isflag;
    public YesOrNoEvent(boolean isflag){
        this.isflag=isflag;
    }

    public boolean getIsFlag() {
        return isflag;
    }
}
