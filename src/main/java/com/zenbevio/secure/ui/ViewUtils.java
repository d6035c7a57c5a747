/*
 * Static helpers for a payment UI: dp-to-pixel conversion, themed colors, sizes and strings,
 * masking of personal numbers, color and drawable state lists, dialog handling and loading images
 * from assets. Themed lookups go through loadCustomConfig, which reads a properties asset once and
 * caches it in a static field. A key found there overrides the built-in ResourceTables entry.
 * Colors from getColorValue feed the button text colors and several cases of getStateDrawable, so
 * overriding a key restyles those widgets. The masking helpers use isEmpty, which treats null,
 * empty text and the text "null" in any case alike.
 */
package com.zenbevio.secure.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Toast;

import com.zenbevio.secure.resource.ResourceTables;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.OrderInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Properties;

/**
 * 公用UI组件函数
 */
public class ViewUtils {

    /**
     * dp to px
     */
    public static int dpToPx(Context context, float valueInDp) {
        // Density is pixels per dp, and adding 0.5 before the int cast rounds positive values to
        // the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0, giving 28 px.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (valueInDp * metrics.density + 0.5f);
    }

    /**
     * 获取根据窗口缩放的dimen
     */
    public static int getScaledSize(Context context, int resId) {
        SparseIntArray mViewScale;

        // Only a width above 600 dp selects the tablet branch. 1200 px at density 2 is exactly 600
        // dp and uses the phone tables, while 1440 px at density 2 is 720 dp and uses the tablet
        // ones. The table value is returned with no dp conversion, and SparseIntArray.get yields 0
        // for a resId missing from the chosen table.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 大屏
        if (metrics.widthPixels / metrics.density > 600) {
            // 平板的横向和竖向角标相反
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Only the portrait case differs by screen size; both landscape branches read the
                // same landscape table.
                mViewScale = (ResourceTables.TabletPortraitScaleTable.getInstance().values);
            } else {
                mViewScale = (ResourceTables.LandscapeScaleTable.getInstance().values);
            }
        } else {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mViewScale = (ResourceTables.PortraitScaleTable.getInstance().values);
            } else {
                mViewScale = (ResourceTables.LandscapeScaleTable.getInstance().values);
            }
        }

        return mViewScale.get(resId);
    }

    /**
     * 获取根据窗口缩放的dimen
     */
    public static int getDimensionPx(Context context, int resId) {
        SparseIntArray mViewScale;

        // The width test matches getScaledSize, but orientation is ignored, so only the two
        // portrait tables are read. The table value is taken as dp and converted, so a stored 20
        // at density 3 returns 60 px, and a missing resId returns 0.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 大屏
        if (metrics.widthPixels / metrics.density > 600) {
            mViewScale = (ResourceTables.TabletPortraitScaleTable.getInstance().values);
        } else {
            mViewScale = (ResourceTables.PortraitScaleTable.getInstance().values);
        }

        return dpToPx(context, mViewScale.get(resId));
    }

    /**
     * Cache shared by every themed lookup; loadCustomConfig fills it at most once and all later
     * calls reuse it.
     */
    private static Properties customConfig;

    /**
     * 获取自定义键值对
     */
    public static synchronized Properties loadCustomConfig(Context context) {
        // The method is synchronized, so the null check and the fill happen atomically, and
        // concurrent first calls create only one Properties. If opening or reading the asset
        // throws IOException, the empty or partly filled object stays cached and is never retried.
        // Later lookups then fall back to ResourceTables.
        if (customConfig == null) {
            customConfig = new Properties();
            try {
                InputStream inputStream = context.getAssets().open("CustomConfig.properties");
                customConfig.load(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return customConfig;
    }

    public static int getColorValue(Context context, String name) {
        String colorValue;
        // A key in the properties file wins over the ColorTable entry. Color.parseColor accepts
        // forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for text it
        // cannot parse.
        if (loadCustomConfig(context).get(name) != null) {
            colorValue = (String) loadCustomConfig(context).get(name);
        } else {
            colorValue = ResourceTables.ColorTable.getInstance().values.get(name);
        }
        return Color.parseColor(colorValue);
    }

    /**
     * 获取整型
     */
    public static int getIntConfig(Context context, String name) {
        float intValue;
        // An override is parsed as a float, so it may carry a fraction such as "12.5"; a table
        // value is an integer. Either way the result is treated as dp and returned in pixels: 12.5
        // at density 2 gives 25 px.
        if (loadCustomConfig(context).get(name) != null) {
            intValue = Float.parseFloat(loadCustomConfig(context).get(name).toString());
        } else {
            intValue = ResourceTables.IntTable.getInstance().values.get(name).intValue();
        }
        return dpToPx(context, intValue);
    }

    public static int getIntValue(Context context, String name) {
        String intValue;
        // Unlike getIntConfig, the value is returned as stored with no dp conversion. An override
        // must be a whole-number string, because Integer.valueOf throws NumberFormatException on
        // "12.5".
        if (loadCustomConfig(context).get(name) != null) {
            intValue = loadCustomConfig(context).get(name).toString();
            return Integer.valueOf(intValue);
        } else {
            return ResourceTables.IntTable.getInstance().values.get(name);
        }
    }

    /**
     * 获取字符串
     */
    public static String getStringValue(Context context, String name) {
        String ret = "";
        if (loadCustomConfig(context).get(name) != null) {
            ret = (String) loadCustomConfig(context).get(name);
            // Properties.load(InputStream) reads bytes as ISO-8859-1, so UTF-8 text in the asset
            // arrives as one char per byte. Re-encoding as ISO-8859-1 recovers the original bytes,
            // and decoding them as UTF-8 restores the text. If this throws, control falls through
            // to the StringTable value, as it does when the key is absent.
            try {
                return new String(ret.getBytes("ISO-8859-1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return ResourceTables.StringTable.getInstance().values.get(name);
    }

    /**
     * 隐藏手机号中间4位
     */
    public static String maskPhone(String phone) {
        // Only input of 11 or more characters is masked. The first three characters and everything
        // from index 7 on are kept, so "abcdefghijk" becomes "abc****hijk". Shorter input comes
        // back unchanged, and a null phone throws NullPointerException.
        if (phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * 取字符串的后4位
     */
    public static String getLastFour(String idNo) {
        // Values isEmpty accepts, including "null", are returned as given. Anything of four or
        // fewer characters is also returned whole, while "123456" yields "3456".
        if (isEmpty(idNo)) {
            return idNo;
        } else if (idNo.length() > 4) {
            return idNo.substring(idNo.length() - 4, idNo.length());
        }
        return idNo;
    }

    public static boolean isEmpty(String idNo) {
        // "NULL", "Null" and similar spellings behave like a missing value in every masking helper
        // that calls this.
        return idNo == null || idNo.length() == 0 || idNo.equalsIgnoreCase("NULL");
    }

    /**
     * 掩码第一位
     */
    public static String maskFirstChar(String cardNo) {
        if (isEmpty(cardNo)) {
            return "";
        } else if (cardNo.length() < 1) {
            return "";
        } else {
            // Trimming happens before the first character is replaced, so both "abc" and " abc"
            // give "*bc".
            return "*" + cardNo.trim().substring(1);
        }
    }

    /**
     * 隐藏身份证中间年月日信息
     */
    public static String maskIdNumber(String idNo) {
        if (isEmpty(idNo)) {
            return "";
        }

        StringBuffer idBuild = new StringBuffer();
        // Only input longer than 10 characters is masked. The first six and last four characters
        // are kept, and each character between becomes one "*": an 18-character number shows 6
        // characters, 8 stars, then 4 characters. Input of 10 or fewer characters yields "", not
        // the original.
        if (idNo.length() > 10) {
            idBuild.append(idNo.subSequence(0, 6));
            int hideNum = idNo.length() - 10;
            for (int i = 0; i < hideNum; i++) {
                idBuild.append("*");
            }
            idBuild.append(idNo.subSequence(idNo.length() - 4, idNo.length()));
        }

        return idBuild.toString();
    }

    /**
     * 隐藏银行卡号，只保留首尾各一位
     */
    public static String maskCardNumber(String cardNo) {
        if (isEmpty(cardNo)) {
            return "";
        }

        // The middle is always 16 stars whatever the length, so a 12-character and a 19-character
        // number both come out 18 characters long. A one-character input gives that character, 16
        // stars, and the same character again.
        return cardNo.subSequence(0, 1) + "****************" + cardNo.substring(cardNo.length() - 1);
    }

    /**
     * 根据字符串数组长度取最大串长度
     */
    public static int maxLength(List<String> array) {
        // Returns 0 for a null or empty list; otherwise it returns the character count of the
        // longest element.
        int length = 0;
        if (array != null) {
            for (String word : array) {
                int wordLength = word.length();
                if (wordLength > length) {
                    length = wordLength;
                }
            }
        }
        return length;
    }

    /**
     * 构造checked的颜色状态列表
     */
    public static ColorStateList createCheckedColorStateList(int checked, int normal) {
        // ColorStateList matches entries in order, so the checked entry must come before the empty
        // catch-all, which supplies the normal color for every other state.
        int[] colors = new int[] { checked, normal };
        int[][] states = new int[2][];
        states[0] = new int[] { android.R.attr.state_checked };
        states[1] = new int[] {};
        return new ColorStateList(states, colors);
    }

    /**
     * 构造按钮字体颜色状态列表
     */
    public static ColorStateList createButtonColorStateList(int pressed, int enabled, int normal, int focuse,
            int disable, int def) {
        // ColorStateList picks the first entry whose states all match, so order decides the color.
        // A pressed view needs to be enabled to get pressed. An enabled, focused view takes the
        // enabled argument, and any other enabled view takes normal. A view that is focused but
        // not enabled takes focuse ahead of disable.
        int[] colors = new int[] { pressed, enabled, normal, focuse, disable, def };
        int[][] states = new int[6][];
        // 按下的颜色
        states[0] = new int[] { android.R.attr.state_pressed, // 按下
                android.R.attr.state_enabled };
        // 获取Focus后的颜色
        states[1] = new int[] { android.R.attr.state_enabled, // 默认
                android.R.attr.state_focused };// 获取焦点
        // 普通情况下的颜色
        states[2] = new int[] { android.R.attr.state_enabled };
        // 失去焦点情况下的颜色
        states[3] = new int[] { android.R.attr.state_focused };
        // 不可用状态的颜色
        states[4] = new int[] { -android.R.attr.state_enabled };

        // 默认颜色
        states[5] = new int[] {};
        return new ColorStateList(states, colors);
    }

    /**
     * 显示单个文本居中的Toast
     */
    public static void showCenterToast(Context context, CharSequence text, int duration) {

        // 默认Toast不居中，需要手工调整
        Toast toast = Toast.makeText(context, text, duration);
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen instead of
        // its default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 合并机构卡部分信息
     */
    public static BankCard mergeBankCard(BankCard bankCard, OrderInfo order) {

        // If either argument is null, the result is null rather than a partly filled card.
        if (bankCard == null || order == null) {
            return null;
        }

        // A fresh card is built, so the caller's bankCard is not modified; fields not listed here
        // are not copied.
        BankCard newCard = new BankCard();
        newCard.cardNo = bankCard.cardNo;
        newCard.bankCode = bankCard.bankCode;
        newCard.bankName = bankCard.bankName;
        newCard.cardType = bankCard.cardType;
        newCard.agreementNo = bankCard.agreementNo;
        newCard.acctName = bankCard.acctName;
        // A phone number that is already masked, meaning it contains "*", is not copied. The
        // order's card detail is tried instead; without a number there, none is set.
        if (!isEmpty(bankCard.bindMobile) && bankCard.bindMobile.indexOf("*") < 0) {
            newCard.bindMobile = bankCard.bindMobile;
        } else if (order.getCardDetail() != null && order.getCardDetail().bindMobile != null
                && order.getCardDetail().bindMobile.indexOf("*") < 0) {
            newCard.bindMobile = order.getCardDetail().bindMobile;
        }

        // The order's idNo is copied only when TextUtils2.hasValue accepts it. The idNo on
        // bankCard is never used.
        if (order.getCardDetail() != null && TextUtils2.hasValue(order.getCardDetail().idNo)) {
            newCard.idNo = order.getCardDetail().idNo;
        }

        return newCard;
    }

    /**
     * 弹框样式
     */
    public static void styleDialog(Dialog dialog) {
        // Window features must be requested before the dialog's content is added, so this call has
        // to come first. The transparent color-0 background removes the default frame, and a
        // dimAmount of 0.47 dims the screen behind the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().dimAmount = 0.47f;
    }

    public static boolean isSupportedDevice() {
        // Returns true for three manufacturers, matched by exact, case-sensitive name, and for any
        // device on KitKat (API 19) or newer. Only older devices from other makers get false.
        if ("Meizu".equals(Build.MANUFACTURER)) {
            return true;
        }

        if ("LENOVO".equals(Build.MANUFACTURER)) {
            return true;
        }

        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }

        return false;
    }

    /**
     * A null dialog is ignored. Any exception from dismiss, for example when the window it was
     * shown in is already gone, is swallowed without logging.
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * Uses the same null and exception handling as dismissSafely; hide keeps the dialog so it can
     * be shown again later.
     */
    public static void hideSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.hide();
        } catch (Exception ex) {
        }
    }

    /**
     * Uses the same null and exception handling; if show throws because the owning window is no
     * longer valid, the failure is swallowed.
     */
    public static void showSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception ex) {
        }
    }

    public static ColorStateList createButtonTextColors(Context context) {
        // Five of the six slots use ll_button_text_normal and only the disabled slot uses
        // ll_button_text_disable, so button text changes color only when disabled. Each call reads
        // every color again through getColorValue.
        return createButtonColorStateList(getColorValue(context, "ll_button_text_normal"),
                getColorValue(context, "ll_button_text_normal"), getColorValue(context, "ll_button_text_normal"),
                getColorValue(context, "ll_button_text_normal"), getColorValue(context, "ll_button_text_disable"),
                getColorValue(context, "ll_button_text_normal"));

    }

    public static Drawable getStateDrawable(Context context, int which) {

        // Every call builds new drawables, so instances are never shared between views, and a code
        // without a case returns null. StateListDrawable uses the first entry whose states all
        // match, and an empty state array, added last in each list here, serves as the catch-all.
        switch (which) {
            case 300100:
                // A plain box with a 1 px light border on white. Case 300101 is the same with a 2
                // px border in the themed ll_edittext_stroke color.
                GradientDrawable normal = new GradientDrawable();
                normal.setShape(GradientDrawable.RECTANGLE); // 画框
                normal.setStroke(1, Color.parseColor("#d7d7d7")); // 边框粗细及颜色
                normal.setColor(Color.parseColor("#ffffff")); // 边框内部颜色
                return normal;
            case 300101:
                GradientDrawable focus = new GradientDrawable();
                focus.setShape(GradientDrawable.RECTANGLE); // 画框
                focus.setStroke(2, getColorValue(context, "ll_edittext_stroke")); // 边框粗细及颜色
                focus.setColor(Color.parseColor("#ffffff")); // 边框内部颜色
                return focus;
            case 300102:
                // Combines the two boxes above for a text field: a focused field shows the themed
                // border whether or not it is enabled, and an unfocused field shows the plain box.
                StateListDrawable sd = new StateListDrawable();
                Drawable normalDrawable = getStateDrawable(context, 300100);
                Drawable focusDrawable = getStateDrawable(context, 300101);
                // 获取Focus
                sd.addState(new int[] { android.R.attr.state_enabled, // 默认
                        android.R.attr.state_focused }, focusDrawable);

                // 普通情况下的图片(默认)
                sd.addState(new int[] { android.R.attr.state_enabled }, normalDrawable);

                // 失去焦点情况下的
                sd.addState(new int[] { android.R.attr.state_focused }, focusDrawable);

                sd.addState(new int[] {}, normalDrawable);

                return sd;
            case 300103:
                StateListDrawable btnsd = new StateListDrawable();
                GradientDrawable btnNormal = new GradientDrawable();
                btnNormal.setShape(GradientDrawable.RECTANGLE); // 画框
                btnNormal.setColor(getColorValue(context, "ll_button_normal")); // 边框内部颜色

                GradientDrawable btnProessed = new GradientDrawable();
                btnProessed.setShape(GradientDrawable.RECTANGLE); // 画框
                btnProessed.setColor(getColorValue(context, "ll_button_bright")); // 边框内部颜色

                // An enabled button matches this first entry and gets the ll_button_bright fill.
                // The ll_button_normal fill is the catch-all, so a disabled button shows it.
                btnsd.addState(new int[] { android.R.attr.state_enabled }, btnProessed);
                btnsd.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, btnProessed);
                btnsd.addState(new int[] {}, btnNormal);
                return btnsd;
            case 300104:
                StateListDrawable appsd = new StateListDrawable();
                Drawable insNormalDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_info_normal");
                Drawable insProessedDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_info_bright");

                // The asset-based cases share this shape: the pressed image needs both pressed and
                // enabled, and the normal image covers every other state.
                appsd.addState(new int[] { android.R.attr.state_pressed, // 按下
                        android.R.attr.state_enabled }, insProessedDrawable);
                appsd.addState(new int[] {}, insNormalDrawable);
                return appsd;

            case 300105:
                StateListDrawable bankSD = new StateListDrawable();
                Drawable bankNomalDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_choose_normal");

                Drawable bankProessedDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_choose_pressed");

                bankSD.addState(new int[] { android.R.attr.state_pressed, // 按下
                        android.R.attr.state_enabled }, bankProessedDrawable);
                bankSD.addState(new int[] {}, bankNomalDrawable);
                return bankSD;

            case 300106:
                StateListDrawable list = new StateListDrawable();

                GradientDrawable textNormal = new GradientDrawable();
                textNormal.setShape(GradientDrawable.RECTANGLE);
                textNormal.setColor(Color.parseColor("#FFCCCCCC"));

                GradientDrawable textEnabled = new GradientDrawable();
                textEnabled.setShape(GradientDrawable.RECTANGLE);
                textEnabled.setColor(Color.parseColor("#FFFFFF"));

                GradientDrawable textPressed = new GradientDrawable();
                textPressed.setShape(GradientDrawable.RECTANGLE);
                textPressed.setColor(Color.parseColor("#FFeff1f3"));

                // Enabled rows take the white fill from this first entry, and the #FFCCCCCC fill
                // is the catch-all that disabled rows show.
                list.addState(new int[] { android.R.attr.state_enabled }, textEnabled);
                list.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_pressed }, textPressed);
                list.addState(new int[] {}, textNormal);
                return list;
            case 300109:
                GradientDrawable buttonUI = new GradientDrawable();
                buttonUI.setShape(GradientDrawable.RECTANGLE); // 画框
                buttonUI.setStroke(1, Color.parseColor("#d8dee7")); // 边框粗细及颜色
                buttonUI.setColor(Color.parseColor("#F2F5F7")); // 边框内部颜色
                // The corner radius is 6.7 dp converted through dpToPx, so it follows screen
                // density: at density 3, 6.7 × 3 + 0.5 = 20.6, which gives 20 px.
                buttonUI.setCornerRadius(dpToPx(context, 6.7f));
                return buttonUI;
            case 300110:
                StateListDrawable ad = new StateListDrawable();
                Drawable normalAddDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_pay_plus_normal");
                Drawable proessedAddDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_pay_plus_pressed");

                ad.addState(new int[] { android.R.attr.state_pressed, // 按下
                        android.R.attr.state_enabled }, proessedAddDrawable);
                ad.addState(new int[] {}, normalAddDrawable);
                return ad;
            case 300111:
                StateListDrawable as = new StateListDrawable();
                Drawable normalMinDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_pay_reduce_normal");
                Drawable proessedMinDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_pay_reduce_pressed");

                as.addState(new int[] { android.R.attr.state_pressed, // 按下
                        android.R.attr.state_enabled }, proessedMinDrawable);
                as.addState(new int[] {}, normalMinDrawable);
                return as;

            case 300112:
                GradientDrawable topUserUI = new GradientDrawable();
                topUserUI.setShape(GradientDrawable.RECTANGLE); // 画框
                topUserUI.setStroke(1, Color.parseColor("#d8dee7")); // 边框粗细及颜色
                topUserUI.setColor(Color.parseColor("#FFFFFFFF")); // 边框内部颜色
                return topUserUI;
            case 300113:
                GradientDrawable quicknormal = new GradientDrawable();
                quicknormal.setShape(GradientDrawable.RECTANGLE);
                quicknormal.setCornerRadius(dpToPx(context, 12));
                // A translucent black fill, given in #AARRGGBB form, drawn with 12 dp corners.
                quicknormal.setColor(Color.parseColor("#78000000"));
                return quicknormal;
            case 300114:
                StateListDrawable imgState = new StateListDrawable();
                Drawable nomalMoreDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_icon_more_normal");
                Drawable proessedMoreDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_icon_more_pressed");

                imgState.addState(new int[] { android.R.attr.state_pressed, // 按下
                        android.R.attr.state_enabled }, proessedMoreDrawable);
                imgState.addState(new int[] {}, nomalMoreDrawable);
                return imgState;
            case 300115:
                StateListDrawable ClearimgState = new StateListDrawable();
                Drawable normalClearDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_clear_normal");
                Drawable proessedClearDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_clear_pressed");

                ClearimgState.addState(new int[] { android.R.attr.state_pressed, // 按下
                        android.R.attr.state_enabled }, proessedClearDrawable);
                ClearimgState.addState(new int[] {}, normalClearDrawable);
                return ClearimgState;
            case 300116:
                StateListDrawable CallimgState = new StateListDrawable();
                Drawable normalCallDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_call_normal");
                Drawable proessedCallDrawable = ViewUtils.loadDrawableFromAssets(context, "ll_call_pressed");

                CallimgState.addState(new int[] { android.R.attr.state_pressed, // 按下
                        android.R.attr.state_enabled }, proessedCallDrawable);
                CallimgState.addState(new int[] {}, normalCallDrawable);
                return CallimgState;
            case 300117:
                GradientDrawable closeBtnNormal = new GradientDrawable();
                closeBtnNormal.setShape(GradientDrawable.RECTANGLE); // 画框
                closeBtnNormal.setStroke(2, Color.parseColor("#d7d7d7")); // 边框粗细及颜色
                closeBtnNormal.setColor(Color.parseColor("#ffffff")); // 边框内部颜色
                return closeBtnNormal;
            case 300118:

                StateListDrawable top = new StateListDrawable();
                Drawable blueReturn = ViewUtils.loadDrawableFromAssets(context, "ll_closed_normal");
                Drawable whiteReturn = ViewUtils.loadDrawableFromAssets(context, "ll_closed_pressed");

                top.addState(new int[] { android.R.attr.state_pressed, // 按下
                        android.R.attr.state_enabled }, whiteReturn);
                top.addState(new int[] {}, blueReturn);
                return top;

            case 300107:
                GradientDrawable topDialog = new GradientDrawable();

                topDialog.setShape(GradientDrawable.RECTANGLE); // 画框
                topDialog.setStroke(1, Color.parseColor("#d7d7d7")); // 边框粗细及颜色
                // The border is fixed, but the fill comes from ll_dialog_bg_color, so the
                // properties file can recolor it.
                topDialog.setColor(getColorValue(context, "ll_dialog_bg_color")); // 边框内部颜色
                return topDialog;
            case 300108:
                StateListDrawable bankDivder = new StateListDrawable();

                // Each layer list draws the divider color underneath and a white layer on top,
                // inset from the bottom. Only a strip of the divider color shows along the bottom
                // edge, and the insets are in pixels, not dp.
                LayerDrawable selectBankDivider = new LayerDrawable(new Drawable[] { getDivderDrawable(context, true),
                        getDivderBackground() });
                selectBankDivider.setLayerInset(1, 0, 0, 0, 2);

                LayerDrawable normalBankDivider = new LayerDrawable(new Drawable[] { getDivderDrawable(context, false),
                        getDivderBackground() });
                normalBankDivider.setLayerInset(1, 0, 0, 0, 2);
                // This call replaces the inset set just before it, so an unchecked row shows a 1
                // px strip and a checked row a 2 px strip.
                normalBankDivider.setLayerInset(1, 0, 0, 0, 1);

                // A checked row gets the selected strip; every other state gets the normal strip.
                bankDivder.addState(new int[] { android.R.attr.state_checked }, selectBankDivider);
                bankDivder.addState(new int[] {}, normalBankDivider);

                return bankDivder;
            default:
                break;
        }
        return null;
    }

    private static Drawable getDivderDrawable(Context context, boolean select) {
        // The fill is ll_bankselect_divider_select when select is true and
        // ll_bankselect_divider_normal otherwise. Both go through getColorValue, so either can be
        // overridden.
        GradientDrawable result = new GradientDrawable();
        result.setShape(GradientDrawable.RECTANGLE); // 画框
        if (select) {
            result.setColor(getColorValue(context, "ll_bankselect_divider_select")); // 边框内部颜色
        } else {
            result.setColor(getColorValue(context, "ll_bankselect_divider_normal")); // 边框内部颜色
        }

        return result;
    }

    /**
     * 分割线上层的白色底
     */
    private static Drawable getDivderBackground() {
        GradientDrawable result = new GradientDrawable();
        result.setShape(GradientDrawable.RECTANGLE); // 画框
        result.setColor(Color.parseColor("#FFFFFF")); // 边框内部颜色
        return result;
    }

    public static Drawable loadDrawableFromAssets(Context context, String fileName) {
        AssetManager assetManager = context.getResources().getAssets();
        Drawable normalDrawable = null;

        try {
            // Names are given without an extension, and ".png" is appended, so "ll_clear_normal"
            // opens ll_clear_normal.png at the assets root. A missing file throws IOException,
            // which is only printed, and the method returns null.
            InputStream inputStream = assetManager.open(fileName + ".png");
            BitmapFactory.Options options = new BitmapFactory.Options();
            TypedValue value = new TypedValue();
            // The TypedValue density tells the decoder which density the image was drawn for, so
            // the drawable is scaled to the device. On a device of density 480, for example, the
            // image scales by 480 / 240 = 2.
            value.density = 240;
            // On one manufacturer's devices below API 11, the bitmap is wrapped in a
            // BitmapDrawable without the density hint. Every other device goes through
            // createFromResourceStream.
            if ("HTC".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                normalDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(inputStream,
                        null, options));
            } else {
                normalDrawable = Drawable.createFromResourceStream(context.getResources(), value, inputStream, null,
                        options);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return normalDrawable;
    }

    public static Bitmap loadBitmapFromAssets(Context context, String fileName) {
        AssetManager assetManager = context.getResources().getAssets();
        Bitmap normalBitmap = null;

        try {
            InputStream inputStream = assetManager.open(fileName + ".png");
            BitmapFactory.Options options = new BitmapFactory.Options();
            TypedValue value = new TypedValue();
            value.density = 240;
            // Uses the same asset naming and density hint as loadDrawableFromAssets but has no
            // device-specific branch. It returns null when the asset cannot be opened.
            normalBitmap = BitmapFactory.decodeResourceStream(context.getResources(), value, inputStream, null,
                    options);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return normalBitmap;
    }

}
