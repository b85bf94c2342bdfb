/*
 * Identifies the phone's ROM from system properties and the build display string. It also switches
 * the status bar icons between dark and light on MIUI and Flyme, using hidden platform fields and
 * methods reached by reflection. Every reflective step is wrapped, so a missing class, field or
 * method gives "sys_other", false or null instead of an exception.
 */
package com.ralbezo.core.booklib.utility;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 手机系统（ROM）识别与厂商状态栏设置
 */
public class SystemUtility {

    private static final String SYS_MIUI = "sys_miui";
    private static final String SYS_FLYME = "sys_flyme";
    private static final String SYS_EMUI = "sys_emui";
    private static final String SYS_OTHER = "sys_other";

    /**
     * 当前 ROM："sys_miui"、"sys_flyme"、"sys_emui"，其余为 "sys_other"；不会返回 null
     */
    public static String getPhoneSystem() {
        try {
            // Order matters: MIUI is tested first, by either of two properties, then EMUI. Flyme
            // comes last, found by looking for "flyme" in the display string and then in
            // ro.build.display.id.
            if (StringUtility.isNotNull(getSystemProperty("ro.miui.ui.version.name"))
                    || StringUtility.isNotNull(getSystemProperty("ro.miui.ui.version.code"))) {
                return SYS_MIUI;
            }
            if (StringUtility.isNotNull(getSystemProperty("ro.build.version.emui"))) {
                return SYS_EMUI;
            }
            String display = Build.DISPLAY;
            if (display != null && display.toLowerCase().contains("flyme")) {
                return SYS_FLYME;
            }
            String flyme = getSystemProperty("ro.build.display.id");
            if (flyme != null && flyme.toLowerCase().contains("flyme")) {
                return SYS_FLYME;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SYS_OTHER;
    }

    /**
     * MIUI 状态栏深色图标（dark 为 true）或浅色图标；设置成功返回 true
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            Class<?> clazz = window.getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            // The mask argument is the dark-mode flag in both branches; the value argument is the
            // flag to turn dark icons on and 0 to turn them off.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Flyme 状态栏深色图标（dark 为 true）或浅色图标；设置成功返回 true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The dark-icon constant is static, hence getInt(null); the flag word is read from the
            // window's current attributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                // Only the dark-icon bit changes. If it were 4, flags 5 would become 1 when
                // clearing and stay 5 when setting.
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed attributes take effect only once they are handed back to the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 读系统属性；读不到时为 null
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // This is a static method, so the receiver is null; any failure, such as the class
            // being absent, gives null.
            Object value = get.invoke(null, key);
            return value == null ? null : value.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
