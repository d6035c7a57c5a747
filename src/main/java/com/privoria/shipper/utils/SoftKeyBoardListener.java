/*
 * Detects the soft keyboard showing and hiding by measuring the decor view's visible frame on
 * every global layout. The first layout records a baseline height. Only a change larger than
 * MIN_KEYBOARD_HEIGHT is reported and becomes the new baseline, so small resizes are ignored.
 * Instances are created only through setListener and stay registered with the view tree observer
 * for as long as the view lives.
 */
package com.privoria.shipper.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Description :监听软键盘的弹出和收起。根据页面可见区域高度的变化判断：
 * 可见高度减少超过200px算弹出，之后增加超过200px算收起，回调的height是变化的高度。
 */
public class SoftKeyBoardListener {
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private final View rootView;
    /**
     * Zero until the first layout pass, which is also how the first call is recognised.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: with a baseline of 1800, the keyboard opening to 1000 reports
                // keyBoardShow(800) and the baseline becomes 1000. Returning to 1800 then reports
                // keyBoardHide(800). A drop from 1800 to 1700 is ignored, and the baseline stays
                // 1800.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    // The null check covers a layout pass that arrives before setListener assigns
                    // the listener.
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.listener = listener;
    }
}
