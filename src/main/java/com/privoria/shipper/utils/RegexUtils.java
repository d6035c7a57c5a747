/*
 * Checks user input against fixed formats: phone, landline, password, user name, bank card and
 * identity number. It also masks personal data for display. The identity check takes several
 * steps: the shape is matched first, then isDate checks the embedded birth date, and only an
 * 18-character id has its weighted check digit compared. The masking methods return their input
 * unchanged when it is null or too short to mask.
 */
package com.privoria.shipper.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Description :输入的校验和显示时的脱敏
 */
public class RegexUtils {

    // 手机号：1开头的11位数字，第二位3-9
    public static boolean isPhone(String phone) {
        // Pattern.matches must match the whole string. For example, 13812345678 passes, and
        // 12812345678 fails on its second digit.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    // 联系电话：手机号，或者带区号的固定电话(如 010-12345678、0571-1234567，区号后的横线可省略)
    public static boolean isTellPhone(String phone) {
        // The null check only matters for the landline branch, since isPhone already rejects null.
        return isPhone(phone) || (phone != null && Pattern.matches("^0\\d{2,3}-?\\d{7,8}$", phone));
    }

    // 密码：6-12位数字或者字母
    public static boolean isPassword(String password) {
        return password != null && Pattern.matches("^[0-9A-Za-z]{6,12}$", password);
    }

    // 用户名：大于3位的数字或者字母
    public static boolean isUsername(String username) {
        return username != null && Pattern.matches("^[0-9A-Za-z]{4,}$", username);
    }

    // 银行卡号：16-19位数字
    public static boolean isBankNumber(String number) {
        return number != null && Pattern.matches("^\\d{16,19}$", number);
    }

    /**
     * 身份证号：15位全数字，或18位(前17位数字，最后一位是按GB 11643加权计算的校验码，X可小写)，且出生日期是有效日期
     */
    public static boolean personIdValidation(String id) {
        if (id == null) {
            return false;
        }
        // A 15-digit number holds a two-digit birth year at positions 6 to 11, so prefixing 19
        // gives yyyyMMdd, e.g. 800101 becomes 19800101.
        if (Pattern.matches("^\\d{15}$", id)) {
            return isDate("19" + id.substring(6, 12));
        }
        // From here the id has 18 characters, and its first 17 are digits.
        if (!Pattern.matches("^\\d{17}[0-9Xx]$", id)) {
            return false;
        }
        // Characters 6 to 13 are the birth date as yyyyMMdd.
        if (!isDate(id.substring(6, 14))) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] codes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight. The sum modulo 11 (0 to 10)
        // then indexes codes to give the expected last character.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // toUpperCase lets a lower-case x match the code X.
        return Character.toUpperCase(id.charAt(17)) == codes[sum % 11];
    }

    // yyyyMMdd 是否是有效日期
    private static boolean isDate(String yyyyMMdd) {
        // Both callers pass exactly eight digits, so parseInt cannot fail here.
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Under the Gregorian leap rule 2000 is a leap year and 1900 is not, so 19000229 is
        // rejected and 20000229 is accepted.
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        // Only February depends on the year; every other month takes its length from the fixed
        // table.
        int max = (month == 2 && leap) ? 29 : days[month - 1];
        return day <= max;
    }

    // 手机号中间四位隐藏：13812345678 -> 138****5678，不足7位原样返回
    public static String dealPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // Keeps the first three and last four characters, whatever the length.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    // 姓名只显示第一个字：张三丰 -> 张**
    public static String dealString(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        // Adds one asterisk per remaining character, so the masked text keeps the original length.
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    // 身份证号只显示前三位和后四位，中间按位数换成*，不足8位原样返回
    public static String dealIdNumber(String idNumber) {
        if (idNumber == null || idNumber.length() < 8) {
            return idNumber;
        }
        StringBuilder sb = new StringBuilder(idNumber.substring(0, 3));
        // For 18 characters the loop runs from 3 to 13 and adds 11 asterisks; for 8 characters it
        // adds one.
        for (int i = 3; i < idNumber.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(idNumber.substring(idNumber.length() - 4));
        return sb.toString();
    }

    // "省-市-区"只显示"市-区"，两级及以下原样返回
    public static String dealArea(String area) {
        if (area == null) {
            return null;
        }
        // split drops trailing empty pieces. With four or more levels only the last two are kept,
        // e.g. a-b-c-d gives c-d.
        String[] parts = area.split("-");
        if (parts.length < 3) {
            return area;
        }
        return parts[parts.length - 2] + "-" + parts[parts.length - 1];
    }
}
