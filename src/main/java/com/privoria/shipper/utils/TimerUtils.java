/*
 * Runs a single verification-code countdown on a TextView through one shared static
 * CountDownTimer. The two short overloads supply the default text and no background. The full
 * overload cancels any running countdown before it starts a new one. The view stays disabled
 * during the countdown and is re-enabled in onFinish.
 */
package com.privoria.shipper.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Description :获取验证码按钮的倒计时。同一时间只有一个倒计时，新开始的会取消旧的。
 */
public class TimerUtils {
    private static final String DEFAULT_TEXT = "重新获取";
    private static CountDownTimer timer;

    public static void getTimer(Activity activity, TextView view, int seconds) {
        getTimer(activity, view, DEFAULT_TEXT, null, seconds);
    }

    public static void getTimer(Activity activity, TextView view, String finishText, int seconds) {
        getTimer(activity, view, finishText, null, seconds);
    }

    /**
     * 倒计时期间按钮不可点，显示剩余秒数(如"59s")；结束后恢复可点，显示finishText，background不为空时设为背景
     */
    public static void getTimer(final Activity activity, final TextView view, final String finishText,
                                final Drawable background, int seconds) {
        cancelTimer();
        view.setEnabled(false);
        view.setText(seconds + "s");
        // seconds is multiplied as a long, so large values cannot overflow int.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            // Called about once a second; e.g. 58990 ms left gives (58990 + 999) / 1000 = 59,
            // shown as 59s.
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops updating a page that is finishing. A cancelled CountDownTimer does not
                // call onFinish, so the view is not re-enabled.
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                // 向上取整，避免出现跳过某一秒
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(finishText);
                if (background != null) {
                    view.setBackground(background);
                }
            }
        };
        timer.start();
    }

    public static void cancelTimer() {
        // Clearing the field makes repeated calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
