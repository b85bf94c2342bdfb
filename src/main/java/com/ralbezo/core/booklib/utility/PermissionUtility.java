/*
 * Works out which of the app's runtime permissions are still ungranted and requests them. Each
 * public method rebuilds that list through getDeniedPermissions, which filters the API-dependent
 * list from getPermissions, so the three always agree. Below API 23 they all report nothing to do.
 * A caller checks with checkPermission, may explain the need when
 * shouldShowRequestPermissionRationale is true, then calls requestPermission and handles request
 * code 0.
 */
package com.ralbezo.core.booklib.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：读取手机状态与写存储卡
 */
public class PermissionUtility {

    /** 申请权限的请求码，SplashActivity.onRequestPermissionsResult 按 0 处理 */
    private static final int REQUEST_CODE = 0;

    /**
     * 需要申请的权限：读取手机状态；Android 10 以下还有写存储卡（保存图片到相册用）。Android 10 起应用目录与
     * 相册写入都不需要存储权限，系统也不再授予它，所以不申请。
     */
    private static String[] getPermissions() {
        // Example: on API 28 both permissions are checked; on API 29 and up only the phone-state
        // one is.
        if (Build.VERSION.SDK_INT < 29) {
            return new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    /**
     * 是否还有未授予的权限需要申请：为 true 时应调用 requestPermission。Android 6.0 以下安装时已授予，恒为 false。
     */
    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        return getDeniedPermissions(context).length > 0;
    }

    /**
     * 申请尚未授予的权限，结果回到 activity 的 onRequestPermissionsResult，请求码为 0
     */
    public static void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        String[] denied = getDeniedPermissions(activity);
        // Only ungranted permissions are requested, so an empty list never reaches
        // requestPermissions.
        if (denied.length > 0) {
            activity.requestPermissions(denied, REQUEST_CODE);
        }
    }

    /**
     * 用户之前拒绝过（且未选不再询问）某项未授予的权限时为 true，此时应向用户说明权限用途
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        for (String permission : getDeniedPermissions(activity)) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static String[] getDeniedPermissions(Context context) {
        List<String> denied = new ArrayList<String>();
        for (String permission : getPermissions()) {
            // checkSelfPermission exists only from API 23, which is why every caller returns early
            // below that.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }
}
