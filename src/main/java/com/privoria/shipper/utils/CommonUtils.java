/*
 * Small helpers for number formatting, code-to-label lookup, phone calls and upper-case text
 * input. showPhoneDialog asks for confirmation first and calls callPhone only when the call
 * permission is already granted.
 */
package com.privoria.shipper.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.widget.EditText;

import com.privoria.shipper.service.RequestCode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

/**
 * Description :常用的工具方法
 */
public class CommonUtils {
    // 金额保留两位小数(四舍五入)：13 -> "13.00"，0.125 -> "0.13"
    public static String round(double value) {
        // Going through Double.toString rounds the shortest decimal form rather than the exact
        // binary value. For example, 1.005 gives "1.01", while new BigDecimal(1.005) would round
        // down to "1.00".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // 单价或数量最多保留六位小数(四舍五入)，去掉末尾的0：2.0 -> "2"，1/3 -> "0.333333"
    public static String dealNumber(double value) {
        // stripTrailingZeros can produce an exponent form, such as 1000.000000 becoming 1E+3;
        // toPlainString prints that as "1000".
        BigDecimal number = new BigDecimal(Double.toString(value)).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
        // Zero is returned as "0" directly, whatever scale the stripped zero keeps.
        return number.signum() == 0 ? "0" : number.toPlainString();
    }

    // 在代码-名称列表里找代码对应的名称，找不到时返回空字符串
    public static String dealState(String code, List<Map<String, Object>> list) {
        if (code == null || list == null) {
            return "";
        }
        // Each map is a lookup keyed by code, and the first map holding a non-null value wins. For
        // example, code "1" over [{"2": "B"}, {"1": "A"}] gives "A".
        for (Map<String, Object> map : list) {
            if (map.containsKey(code) && map.get(code) != null) {
                return map.get(code).toString();
            }
        }
        return "";
    }

    // 直接拨打电话
    public static void callPhone(Context context, String phone) {
        // ACTION_CALL dials without a further confirmation and needs the CALL_PHONE permission;
        // the new-task flag lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 确认后拨打电话；没有拨号权限时先申请(请求码RequestCode.CALL_REQUEST_CODE)，结果回到activity的onRequestPermissionsResult
     */
    public static void showPhoneDialog(final Activity activity, final String phone) {
        new AlertDialog.Builder(activity)
                .setMessage("确定拨打 " + phone + " 吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED) {
                            callPhone(activity, phone);
                        } else {
                            // No call is placed on this path. After the user answers, the activity
                            // must check the request code and call callPhone itself.
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.CALL_PHONE}, RequestCode.CALL_REQUEST_CODE);
                        }
                    }
                })
                .show();
    }

    // 输入的字母自动转成大写(车牌号)
    public static void toUpperText(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        // Appending keeps any filters already set, such as a length limit, ahead of the
        // upper-casing.
        filters[old.length] = new InputFilter.AllCaps();
        editText.setFilters(filters);
    }
}
