/*
 * Two no-argument calls; the implementer chooses which views show or hide.
 */
package com.privoria.shipper.myinterface;

/**
 * 对界面中view的显示和隐藏
 */

public interface OnShowOrHideListener {
    void show();
    void hide();
}
