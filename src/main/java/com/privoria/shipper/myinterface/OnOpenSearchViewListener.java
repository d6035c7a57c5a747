/*
 * Passes an int search mode whose meaning caller and implementer must agree on.
 */
package com.privoria.shipper.myinterface;

/**
 * 打开搜索框
 */

public interface OnOpenSearchViewListener {
    void openSearchView(int searchMode);
}
