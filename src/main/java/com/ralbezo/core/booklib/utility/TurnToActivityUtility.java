/*
 * Starts clazz's page with the caller's intent, keeping its extras, or with a new one when it is
 * null; setClass replaces any target already set.
 */
package com.ralbezo.core.booklib.utility;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转
 */
public class TurnToActivityUtility {

    /**
     * 用给定的 intent（保留其中的参数）打开 clazz 对应的页面
     */
    public static void turnToActivty(Activity activity, Intent intent, Class<?> clazz) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(activity, clazz);
        activity.startActivity(intent);
    }
}
