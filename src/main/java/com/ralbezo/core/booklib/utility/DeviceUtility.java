/*
 * Produces one device identifier and keeps it in a static field and in private SharedPreferences.
 * Later calls, and later launches, return the saved value without asking the system again. The
 * sources are tried in the order IMEI, ANDROID_ID, then a random UUID, and each is accepted only
 * if isUsable passes. The class also exposes the build brand.
 */
package com.ralbezo.core.booklib.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtility {

    private static final String PREFS_NAME = "deviceutility";

    private static final String KEY_DEVICEID = "deviceid";

    /** 同一进程内缓存，避免重复读取 */
    private static String deviceid = null;

    /**
     * 设备标识：优先用 IMEI，取不到（无权限或系统不提供）时用 ANDROID_ID，再取不到时用首次生成并保存的
     * 随机标识。同一台设备上结果固定，不会返回 null 或空串。
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static synchronized String getIMEI(Context context) {
        // The whole method is synchronized, so two threads making the first call cannot both
        // generate and save different random ids.
        if (StringUtility.isNotNull(deviceid)) {
            return deviceid;
        }
        // Uses the application context for preferences and system services when one is available,
        // so no activity context is held.
        Context appctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = appctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String saved = sp.getString(KEY_DEVICEID, "");
        if (StringUtility.isNotNull(saved)) {
            deviceid = saved;
            return deviceid;
        }
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) appctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
            // 没有 READ_PHONE_STATE 权限或系统不再提供 IMEI
            id = null;
        }
        // ANDROID_ID is read only when the IMEI is missing or fails isUsable.
        if (!isUsable(id)) {
            try {
                id = Settings.Secure.getString(appctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                id = null;
            }
        }
        if (!isUsable(id)) {
            // Removing the dashes leaves 32 hex characters, which pass isUsable.
            id = UUID.randomUUID().toString().replace("-", "");
        }
        // Saved before returning, so later launches find the id at the preferences step and do not
        // generate a new one; apply writes asynchronously.
        sp.edit().putString(KEY_DEVICEID, id).apply();
        deviceid = id;
        return deviceid;
    }

    /**
     * 设备品牌，如 "Xiaomi"、"HUAWEI"；取不到时为 ""
     */
    public static String getDeviceBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    /**
     * 标识是否可用：非空、不是全 0、只含字母数字
     */
    private static boolean isUsable(String id) {
        if (StringUtility.isNullOrEmpty(id)) {
            return false;
        }
        // Rejects all-zero values such as "000000000000000".
        if (id.matches("0+")) {
            return false;
        }
        // Accepts letters and digits only, so any id containing dashes or other symbols is
        // rejected.
        return id.matches("[0-9A-Za-z]+");
    }
}
