/*
 * Groups helpers used across the app. They read the media code, version and package name. They
 * parse separator-delimited key=value strings and look up typed values from the result, and they
 * classify the SIM operator and the phone brand. Others query installed and archived packages,
 * read total memory, format byte sizes and clip strings. Small UI actions cover copying, dialing
 * and moving the caret. The int and boolean GetParaValue overloads both go through the String
 * overload, and the boolean one converts with getBoolValue's rules. Copystr and CallPhoneAction
 * show a centered toast instead of acting when their text is empty.
 */
package com.ralbezo.core.booklib.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.ApkInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 应用公共工具：媒体编码、版本号、参数解析、设备与应用信息等
 */
public class LeDuUtility {

    /**
     * 手机运营商
     */
    public enum MobileOperater {
        /** 中国移动 */
        ChinaMobile,
        /** 中国联通 */
        ChinaUnicom,
        /** 中国电信 */
        ChinaTelecom,
        /** 未知或无 SIM 卡 */
        Unknown
    }

    /** 国内手机号：1 开头的 11 位数字，第二位 3 到 9 */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 媒体编码，由应用（CustumApplication.GetMediaCode）提供
     */
    public static String getMediaCode(Context context) {
        // Requires the application object to be a CustumApplication; any other class makes this
        // cast throw ClassCastException.
        CustumApplication app = (CustumApplication) context.getApplicationContext();
        String mediacode = app.GetMediaCode(context);
        // A null code becomes "", so callers can concatenate without null checks.
        return mediacode == null ? "" : mediacode;
    }

    /**
     * 版本名称，即本应用包的 versionName；读取失败时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for basic package info only, and versionName can be null, which falls
            // through to "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 本应用的包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 把 "a=1&b=2" 形式的参数串按分隔符拆成键值表。每一段在第一个 "=" 处分开，所以值里可以再带 "="；
     * 没有 "=" 的段作为值为 "" 的键。null 或空串得到空表，不会返回 null。
     */
    public static HashMap<String, String> GetPara(String para, String separator) {
        HashMap<String, String> result = new HashMap<String, String>();
        if (para == null || para.length() == 0) {
            return result;
        }
        // Pattern.quote treats the separator as literal text, so "|" or "." split on that
        // character rather than as a regex.
        String[] items = para.split(Pattern.quote(separator));
        for (String item : items) {
            // split drops trailing empty strings but keeps ones in the middle; e.g. the empty
            // segment in "a=1&&b=2" is skipped here.
            if (item == null || item.length() == 0) {
                continue;
            }
            int index = item.indexOf("=");
            if (index < 0) {
                result.put(item, "");
            } else {
                // e.g. "url=x?a=b" gives key "url" and value "x?a=b". When a key repeats, the last
                // value wins because put overwrites.
                result.put(item.substring(0, index), item.substring(index + 1));
            }
        }
        return result;
    }

    /**
     * 取参数值；表为 null、键不存在或值为 null 时返回默认值
     */
    public static String GetParaValue(Map<String, String> paras, String key, String defaultvalue) {
        // A missing key returns the default here, and a key that is present with a null value
        // returns it just below.
        if (paras == null || !paras.containsKey(key)) {
            return defaultvalue;
        }
        String value = paras.get(key);
        return value == null ? defaultvalue : value;
    }

    /**
     * 取整数参数值；键不存在或不是整数时返回默认值
     */
    public static int GetParaValue(Map<String, String> paras, String key, int defaultvalue) {
        // The cast selects the String overload, which gives null when the key is missing.
        String value = GetParaValue(paras, key, (String) null);
        if (value == null) {
            return defaultvalue;
        }
        try {
            // trim lets " 42 " parse as 42. "4.2" or a value past the int range, such as
            // "3000000000", throws and returns the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultvalue;
        }
    }

    /**
     * 取布尔参数值，转换规则同 getBoolValue
     */
    public static boolean GetParaValue(Map<String, String> paras, String key, boolean defaultvalue) {
        // e.g. "1" gives true, and "yes" or a missing key gives defaultvalue.
        return getBoolValue(GetParaValue(paras, key, (String) null), defaultvalue);
    }

    /**
     * "true"/"1" 为 true，"false"/"0" 为 false（不分大小写，忽略首尾空格），其余（含 null）返回默认值
     */
    public static Boolean getBoolValue(String value, Boolean defaultvalue) {
        if (value == null) {
            return defaultvalue;
        }
        String v = value.trim();
        // "1" is compared exactly after trimming, so "01" falls through to the default.
        if (v.equalsIgnoreCase("true") || v.equals("1")) {
            return true;
        }
        if (v.equalsIgnoreCase("false") || v.equals("0")) {
            return false;
        }
        return defaultvalue;
    }

    /**
     * 生成新的启动标记（32 位十六进制串），每次调用都不同
     */
    public static String getstarttag() {
        // A random UUID has 36 characters; removing its 4 dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 根据 SIM 卡运营商编码判断运营商，无法判断时为 Unknown
     */
    public static MobileOperater getMobileOperater(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return MobileOperater.Unknown;
            }
            // The SIM operator code is compared exactly against the three lists below. It is empty
            // when no SIM is ready, and any code not in a list ends at Unknown.
            String operator = tm.getSimOperator();
            if (operator == null || operator.length() == 0) {
                return MobileOperater.Unknown;
            }
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46004")
                    || operator.equals("46007") || operator.equals("46008")) {
                return MobileOperater.ChinaMobile;
            }
            if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
                return MobileOperater.ChinaUnicom;
            }
            if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
                return MobileOperater.ChinaTelecom;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MobileOperater.Unknown;
    }

    /**
     * 由设备品牌得到推送通道："huawei"、"xiaomi"、"vivo"、"oppo"，其他品牌为 "getui"
     */
    public static String getpushprovider(String brand) {
        if (brand == null) {
            return "getui";
        }
        // Trimmed and lowercased, so "HUAWEI " and "Honor" both match. Sub-brands share a channel;
        // e.g. "Redmi" gives "xiaomi".
        String b = brand.trim().toLowerCase();
        if (b.equals("huawei") || b.equals("honor")) {
            return "huawei";
        }
        if (b.equals("xiaomi") || b.equals("redmi")) {
            return "xiaomi";
        }
        if (b.equals("vivo")) {
            return "vivo";
        }
        if (b.equals("oppo") || b.equals("realme") || b.equals("oneplus")) {
            return "oppo";
        }
        return "getui";
    }

    /**
     * 是否为手机号（国内 11 位）
     */
    public static boolean isMobile(String mobile) {
        if (mobile == null) {
            return false;
        }
        // The input is trimmed first. A "+86" prefix, spaces inside the number, or a second digit
        // of 0–2 all fail the pattern.
        return MOBILE_PATTERN.matcher(mobile.trim()).matches();
    }

    /**
     * 指定包名的应用是否已安装
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        return getApkInfoByPackageName(context, packagename) != null;
    }

    /**
     * 已安装应用的信息；未安装时返回 null
     */
    public static ApkInfo getApkInfoByPackageName(Context context, String packagename) {
        if (packagename == null || packagename.length() == 0) {
            return null;
        }
        try {
            // Throws NameNotFoundException when the package is not installed, and the catch below
            // turns that into null.
            PackageInfo info = context.getPackageManager().getPackageInfo(packagename, 0);
            if (info == null) {
                return null;
            }
            ApkInfo apkInfo = new ApkInfo();
            // Only the package name is copied into the ApkInfo.
            apkInfo.setPackageName(info.packageName);
            return apkInfo;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取 apk 文件中的包信息；文件不是有效安装包时返回 null
     */
    public static ApkInfo getApkInfo(Context context, String apkpath) {
        try {
            // Returns null for a file it cannot parse; flags 0 reads basic info only.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkpath, 0);
            if (info == null) {
                return null;
            }
            ApkInfo apkInfo = new ApkInfo();
            apkInfo.setPackageName(info.packageName);
            return apkInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 本应用是否在前台（有前台进程）
     */
    public static boolean isRunningForeground(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }
            // Can be null when no process list is available, which is treated as not in the
            // foreground.
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            String packagename = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a process named exactly after the package counts, so a process with a
                // suffix such as ":push" does not. Only IMPORTANCE_FOREGROUND counts, and any
                // other importance returns false.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName != null && process.processName.equals(packagename)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 系统 SDK 版本号（字符串形式）
     */
    public static String getAndroidSDKVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * 设备总内存（KB，取自 /proc/meminfo 的 MemTotal）；读取失败返回 ""
     */
    public static String getTotalMemory() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // A line looks like "MemTotal:  3882384 kB". The first token after the label
                    // is the number, and the unit is dropped.
                    String[] parts = line.substring("MemTotal:".length()).trim().split("\\s+");
                    if (parts.length > 0 && parts[0].matches("\\d+")) {
                        return parts[0];
                    }
                    // Stops at the first MemTotal line even if its value is not a number, and
                    // returns "".
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, which also covers the early return above.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 把以字节计的大小转成易读文字，如 "3500000" 得到 "3.34M"；不是数字时原样返回
     */
    public static String countTxtNub(String size) {
        if (size == null) {
            return "";
        }
        long bytes;
        try {
            bytes = Long.parseLong(size.trim());
        } catch (NumberFormatException e) {
            return size;
        }
        DecimalFormat df = new DecimalFormat("0.##");
        // The thresholds are powers of 1024; e.g. 3,500,000 / 1,048,576 = 3.338, which gives
        // "3.34M". "0.##" drops trailing zeros, so 2048 gives "2K", while 1023 gives "1023B".
        if (bytes >= 1024L * 1024L * 1024L) {
            return df.format(bytes / (1024.0 * 1024.0 * 1024.0)) + "G";
        }
        if (bytes >= 1024L * 1024L) {
            return df.format(bytes / (1024.0 * 1024.0)) + "M";
        }
        if (bytes >= 1024L) {
            return df.format(bytes / 1024.0) + "K";
        }
        return bytes + "B";
    }

    /**
     * 安全截取 [start, end)，越界部分自动收拢；null 得到 ""
     */
    public static String GetSubString(String str, int start, int end) {
        if (str == null) {
            return "";
        }
        int len = str.length();
        // e.g. "hello" with start -2 and end 10 gives s = 0 and e = 5, so "hello". When start is
        // past end, e is raised to s and the result is "".
        int s = Math.max(0, Math.min(start, len));
        int e = Math.max(s, Math.min(end, len));
        return str.substring(s, e);
    }

    /**
     * 超过 length 个字符时截取前 length 个并加 "..."
     */
    public static String subString(String str, int length) {
        if (str == null) {
            return "";
        }
        if (str.length() <= length) {
            return str;
        }
        // The result can be length + 3 characters long, and a negative length makes substring
        // throw.
        return str.substring(0, length) + "...";
    }

    /**
     * 复制文字到剪贴板并提示"复制成功"；文字为空时提示没有可复制的内容
     */
    public static void Copystr(Context context, String str) {
        if (StringUtility.isNullOrEmpty(str)) {
            CustomToAst.showCentreToast(context, "暂无可复制的内容", 0);
            return;
        }
        // The copying is done by CommandHelper, which is given the success message text.
        new CommandHelper(context, null).Copystr(str, "复制成功");
    }

    /**
     * 打开拨号界面并填入号码；号码为空时只提示
     */
    public static void CallPhoneAction(Activity activity, String tel) {
        if (StringUtility.isNullOrEmpty(tel)) {
            CustomToAst.showCentreToast(activity, "暂无客服电话", 0);
            return;
        }
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. The catch covers a device with no app that handles the intent.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.trim()));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 随机打乱数组顺序（原数组被打乱并返回）
     */
    public static Integer[] RandomSort(Integer[] array) {
        if (array == null) {
            return null;
        }
        // Fisher–Yates shuffle: each position i swaps with a random index in [0, i], which makes
        // every order equally likely. For length 3, i = 2 picks from 0–2, then i = 1 picks from
        // 0–1.
        Random random = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            Integer temp = array[i];
            array[i] = array[j];
            array[j] = temp;
        }
        return array;
    }

    /**
     * 光标移到输入框文字末尾
     */
    public static void Set_EditTextSelection(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        if (text != null) {
            // Setting the selection to the text length puts the caret after the last character;
            // e.g. with 5 characters it goes to position 5.
            editText.setSelection(text.length());
        }
    }

    /**
     * 生成一个不与资源 id 冲突的唯一正整数 id，用于动态创建的 View
     */
    public static int GetUniqueInt(Context context) {
        // View.generateViewId returns ids that do not collide with the resource ids generated at
        // build time.
        return View.generateViewId();
    }
}
