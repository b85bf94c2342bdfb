package com.ralbezo.core.booklib.utility.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralbezo.core.booklib.utility.LeDuUtility;

/**
 * 应用设置存取（SharedPreferences）。
 * <p>
 * Every value is stored as text, so a setting written as a number can be read back as text and
 * the other way round (PayActivity writes "directpaytype" as an int, NotifyActivity reads it as a
 * String). A missing setting, or one whose text does not convert, gives the default.
 */
public class SettingHelper {

    private static final String SETTING_FILE = "appsetting";

    private static SharedPreferences GetSettings(Context context) {
        return context.getApplicationContext().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Reads the stored text of a setting, or null when it is not stored.
     */
    private static String GetRawValue(Context context, String key) {
        return GetSettings(context).getString(key, null);
    }

    /**
     * 读取字符串设置
     */
    public static String GetSettingValue(Context context, String key, String defaultvalue) {
        String value = GetRawValue(context, key);
        return value == null ? defaultvalue : value;
    }

    /**
     * 读取整数设置；非数字内容返回默认值
     */
    public static int GetSettingValue(Context context, String key, int defaultvalue) {
        String value = GetRawValue(context, key);
        if (value == null) {
            return defaultvalue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultvalue;
        }
    }

    /**
     * 读取布尔设置；"true"/"1" 为真，"false"/"0" 为假，其他内容返回默认值
     */
    public static Boolean GetSettingValue(Context context, String key, Boolean defaultvalue) {
        return LeDuUtility.getBoolValue(GetRawValue(context, key), defaultvalue);
    }

    /**
     * 保存字符串设置；null 删除该设置
     */
    public static void SetSettingValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = GetSettings(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    /**
     * 保存整数设置
     */
    public static void SetSettingValue(Context context, String key, int value) {
        SetSettingValue(context, key, String.valueOf(value));
    }
}
