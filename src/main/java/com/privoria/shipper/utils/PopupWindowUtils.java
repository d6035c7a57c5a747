/*
 * Builds focusable popups that either rise from the bottom of a parent view or drop below an
 * anchor view. Both show methods go through create, which also wires the dismiss listener. Each
 * show call stores the activity in the shared field, and dismissing any popup calls
 * backgroundAlpha(1f) on the activity stored last, so the page is reset to opaque. Dimming is left
 * to callers through backgroundAlpha after a show call, since backgroundAlpha does nothing until
 * an activity is stored.
 */
package com.privoria.shipper.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.privoria.shipper.R;

/**
 * Description :弹出窗口。backgroundAlpha调暗的页面在窗口关闭时恢复。
 */
public class PopupWindowUtils {
    /**
     * Set by each show method and read by backgroundAlpha, including from the dismiss listeners of
     * earlier popups.
     */
    private Activity activity;

    /**
     * 从页面底部弹出，宽度占满。isInput为true时(如输入支付密码)窗口随软键盘上移并弹出键盘。
     */
    public PopupWindow showPopupWindow(Activity activity, View parent, View contentView, boolean isInput) {
        this.activity = activity;
        PopupWindow popupWindow = create(contentView, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // ADJUST_RESIZE shrinks the window above the keyboard, and STATE_ALWAYS_VISIBLE opens the
        // keyboard when the popup gains focus.
        if (isInput) {
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    // 在anchor的正下方弹出，宽度与anchor相同
    public PopupWindow showPopAsDown(Activity activity, View anchor, View contentView) {
        this.activity = activity;
        // getWidth() is 0 before the anchor has been laid out, so the popup then wraps its content
        // instead of getting zero width.
        PopupWindow popupWindow = create(contentView, anchor.getWidth() > 0 ? anchor.getWidth()
                : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    // 设置页面背景的透明度，1为不透明
    public void backgroundAlpha(float alpha) {
        // Before any show call has recorded an activity, there is no window to change.
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private PopupWindow create(View contentView, int width) {
        // The final true makes the popup focusable, so it receives input such as typing into a
        // password field.
        PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent drawable gives the window a background without changing how the content
        // looks.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        return popupWindow;
    }
}
