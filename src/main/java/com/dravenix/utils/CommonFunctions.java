/*
 * Static helpers used across the app. They cover null-aware reads from org.json.me objects,
 * equality that treats two nulls as equal, URL-encoded form bodies, a time token and a hex check
 * value for request headers, and UTF-8 conversion with a fallback to the platform default. They
 * also format dates, running times, scores and phone numbers as text.
 */
package com.dravenix.utils;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;

import org.json.me.JSONArray;
import org.json.me.JSONObject;

/**
 * 公共函数
 */
public class CommonFunctions {

    /**
     * Indexed by DAY_OF_WEEK minus Calendar.SUNDAY, which is 1, so Sunday maps to 0 and Saturday
     * to 6.
     */
    private static final String[] weekNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 读取字符串，没有该键时返回 null
     */
    public static String GetJOString(JSONObject jo, String key) {
        // has is checked first so that a missing key gives null instead of optString's default
        // value.
        return jo.has(key) ? jo.optString(key) : null;
    }

    public static JSONArray GetJOArray(JSONObject jo, String key) {
        return jo.optJSONArray(key);
    }

    public static JSONObject GetJOObject(JSONObject jo, String key) {
        return jo.optJSONObject(key);
    }

    public static boolean GetJOBoolean(JSONObject jo, String key) {
        return jo.optBoolean(key);
    }

    /**
     * 比较两个对象，两者都为 null 时相等
     */
    public static boolean IsEquals(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static boolean IsStringInArray(String s, String[] array) {
        // Compares through IsEquals, so a null s matches a null element.
        for (int i = 0; i < array.length; i++) {
            if (IsEquals(s, array[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 生成 POST 数据：key=value 以 & 连接，值经 URLEncode 编码
     */
    public static String MakePostData(Hashtable kvp) {
        StringBuffer sb = new StringBuffer();
        // Hashtable enumeration order is not fixed, so the order of the pairs in the body can
        // vary. Keys are appended as they are, and each value must be a String.
        for (Enumeration e = kvp.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(URLEncode.UrlEncodeUnicode((String) kvp.get(key)));
        }
        return sb.toString();
    }

    /**
     * 请求的时间标记
     */
    public static String MakeToken() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 请求头的校验值，由地址和 POST 数据得出
     */
    public static String MakeCheckHeaderValue(String url, String postData) {
        // With null postData only the url is hashed, otherwise url and postData are joined.
        // toHexString prints the int unsigned, so a negative hash gives eight hex digits.
        String data = postData == null ? url : url + postData;
        return Integer.toHexString(data.hashCode());
    }

    public static String BytesToString(byte[] data) {
        return byte2String(data);
    }

    public static String byte2String(byte[] data) {
        try {
            // If UTF-8 is not supported, the platform default encoding is used instead.
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return new String(data);
        }
    }

    public static byte[] string2Byte(String s) {
        try {
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return s.getBytes();
        }
    }

    /**
     * 格式：yyyy-MM-dd HH:mm，null 时返回空串
     */
    public static String FormatCalendar(Calendar cal) {
        if (cal == null) {
            return "";
        }
        return FormatCalendarYearMonthDay(cal) + " " + FormatCalendarHourMinute(cal);
    }

    public static String FormatCalendarHourMinute(Calendar cal) {
        return twoDigits(cal.get(Calendar.HOUR_OF_DAY)) + ":" + twoDigits(cal.get(Calendar.MINUTE));
    }

    public static String FormatCalendarWeek(Calendar cal) {
        return weekNames[cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    public static String FormatCalendarYearMonthDay(Calendar cal) {
        // Calendar months are 0-based, so 1 is added. For example, month 0 and day 7 give 01-07.
        return cal.get(Calendar.YEAR) + "-" + twoDigits(cal.get(Calendar.MONTH) + 1) + "-" + twoDigits(cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 片长（分钟）加上单位，null 或空时返回 null
     */
    public static String FormatDurationTime(String minutes) {
        if (minutes == null || minutes.length() == 0) {
            return null;
        }
        return minutes + "分钟";
    }

    /**
     * 取出字符串开头的数字（含小数点），例如 "8.5分" 得到 "8.5"
     */
    public static String GetNumber(String s) {
        if (s == null) {
            return null;
        }
        int end = 0;
        // Scanning stops at the first character that is neither a digit nor '.'. "8.5分" gives
        // "8.5", while a string that starts with a letter gives an empty string, not null.
        while (end < s.length() && (Character.isDigit(s.charAt(end)) || s.charAt(end) == '.')) {
            end++;
        }
        return s.substring(0, end);
    }

    /**
     * 取出第一个电话号码的数字，例如 "010-6543 2100/6543 2101" 得到 "01065432100"
     */
    public static String getPhoneNumberB(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // In the example, digits are collected, while '-' and ' ' are skipped. The '/' stops the
        // loop because digits already exist. Other characters before the first digit are skipped,
        // since sb is still empty.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            } else if (c != '-' && c != ' ' && sb.length() > 0) {
                break;
            }
        }
        // Text with no digits gives null.
        return sb.length() == 0 ? null : sb.toString();
    }

    private static String twoDigits(int n) {
        // Pads 0..9 with a leading zero, so 7 becomes "07" and 12 stays "12".
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
