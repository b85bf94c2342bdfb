package com.ralbezo.core.booklib.utility;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtility {

    /**
     * 输出错误级别日志；msg 为 null 时输出 "null"
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
