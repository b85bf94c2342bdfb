/*
 * Persists the reader's display and control preferences in one private SharedPreferences file
 * through a lazily created singleton. Every getter reads straight from the preferences and falls
 * back to a default when the key is absent, and no value is held in fields, so a value written by
 * any setter is seen by the next read anywhere. Setters write with apply. createConfig has to run
 * once before getInstance can return the instance.
 */
package com.ralbezo.core.booklib.read;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.util.TypedValue;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.utility.DisplayUtility;

/**
 * 阅读设置：字号、行距、背景主题、翻页方式、亮度、字体、阅读信息显示等，保存在 SharedPreferences 中。
 * createConfig 建立唯一实例，之后各处通过 getInstance 读写同一份设置。
 */
public class Config {
    /**
     * All keys below share this one file; changing a key string leaves the value stored under the
     * old key unread.
     */
    private static final String SP_NAME = "readconfig";

    private static final String KEY_FONTSIZE = "fontsize";
    private static final String KEY_LINESPACE = "linespace";
    private static final String KEY_BOOKBG = "bookbg";
    private static final String KEY_PAGEMODE = "pagemode";
    private static final String KEY_LIGHT = "light";
    private static final String KEY_SYSTEMLIGHT = "systemlight";
    private static final String KEY_TYPEFACE = "typefacepath";
    private static final String KEY_SYSTEMVOLUME = "systemvolume";
    private static final String KEY_BRIGHTWHENREAD = "brightwhenread";
    private static final String KEY_TURNPAGEBYVOLUME = "turnpagebyvolume";
    private static final String KEY_DISPLAYTOP = "displaytopreadinfo";
    private static final String KEY_DISPLAYFOOT = "displayfootreadinfo";
    private static final String KEY_BATTERYPERCENT = "displaybatterybypercent";
    private static final String KEY_BLANKLINE = "displayblankline";

    /**
     * 未下载或未选择字体时的字体路径，字体下载完成后会被替换为下载的字体
     */
    private static final String DEFAULT_TYPEFACE = "default";

    /**
     * Built at most once, because both accessors are synchronized on the class.
     */
    private static Config config;

    private final Context mContext;
    private final SharedPreferences sp;

    private Config(Context context) {
        // The instance outlives any screen, so it keeps the application context when one exists
        // rather than an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 建立（或返回已建立的）阅读设置实例
     */
    public static synchronized Config createConfig(Context context) {
        // Only the first call's context is used; later calls return the existing instance and
        // ignore their argument.
        if (config == null) {
            config = new Config(context);
        }
        return config;
    }

    /**
     * 返回 createConfig 建立的实例，之前未建立时为 null
     */
    public static synchronized Config getInstance() {
        return config;
    }

    // ------------------------------ 字号、行距 ------------------------------

    /**
     * 正文字号（像素），默认 reading_default_text_size
     */
    public float getFontSize() {
        // defaultFontSize is consulted on every read until a size has been stored, so the default
        // follows the resource value until the user picks a size.
        return sp.getFloat(KEY_FONTSIZE, defaultFontSize());
    }

    public void setFontSize(float fontSize) {
        // apply updates the in-memory copy at once and writes to disk in the background, so
        // getFontSize sees the new size immediately.
        sp.edit().putFloat(KEY_FONTSIZE, fontSize).apply();
    }

    /**
     * 行间距（像素），默认 10dp，与设置面板的“中”档一致
     */
    public int getLinespace() {
        // The 10dp default is converted with the current display metrics on each read until
        // setLinespace stores a pixel value.
        return sp.getInt(KEY_LINESPACE, DisplayUtility.dip2px(mContext, 10));
    }

    public void setLinespace(int linespace) {
        sp.edit().putInt(KEY_LINESPACE, linespace).apply();
    }

    // ------------------------------ 主题、翻页方式 ------------------------------

    /**
     * 背景主题 1..11，0 表示尚未选择
     */
    public int getBookBgType() {
        return sp.getInt(KEY_BOOKBG, 0);
    }

    public void setBookBg(int type) {
        sp.edit().putInt(KEY_BOOKBG, type).apply();
    }

    /**
     * 翻页方式 0:仿真 1:覆盖 2:平移 3:无
     */
    public int getPageMode() {
        // Defaults to PageWidget's simulation mode (0); PageWidget.setPageMode also maps any value
        // outside 0..3 back to simulation.
        return sp.getInt(KEY_PAGEMODE, PageWidget.PAGE_MODE_SIMULATION);
    }

    public void setPageMode(int pageMode) {
        sp.edit().putInt(KEY_PAGEMODE, pageMode).apply();
    }

    // ------------------------------ 亮度 ------------------------------

    /**
     * 亮度，0..1 的比例
     */
    public float getLight() {
        // The default of 0.6 is 60% of full brightness.
        return sp.getFloat(KEY_LIGHT, 0.6f);
    }

    public void setLight(float light) {
        sp.edit().putFloat(KEY_LIGHT, light).apply();
    }

    /**
     * 是否跟随系统亮度，默认跟随
     */
    public boolean isSystemLight() {
        return sp.getBoolean(KEY_SYSTEMLIGHT, true);
    }

    public void setSystemLight(boolean isSystemLight) {
        sp.edit().putBoolean(KEY_SYSTEMLIGHT, isSystemLight).apply();
    }

    // ------------------------------ 字体 ------------------------------

    /**
     * 字体：DEFAULT_TYPEFACE、"mobiledefault"（系统字体）、字体文件名或完整路径
     */
    public String getTypefacePath() {
        return sp.getString(KEY_TYPEFACE, DEFAULT_TYPEFACE);
    }

    public void setTypefacePath(String typefacePath) {
        sp.edit().putString(KEY_TYPEFACE, typefacePath).apply();
    }

    // ------------------------------ 音量 ------------------------------

    /**
     * 记录的系统铃声音量，未记录时取当前铃声音量
     */
    public int getSystemVolume() {
        // Presence is tested instead of relying on a sentinel default, because 0 is a valid stored
        // volume.
        if (sp.contains(KEY_SYSTEMVOLUME)) {
            return sp.getInt(KEY_SYSTEMVOLUME, 0);
        }
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // With no AudioManager available the result is 0.
        return am != null ? am.getStreamVolume(AudioManager.STREAM_RING) : 0;
    }

    public void setSystemVolume(int systemVolume) {
        sp.edit().putInt(KEY_SYSTEMVOLUME, systemVolume).apply();
    }

    // ------------------------------ 更多设置 ------------------------------

    /**
     * 阅读时保持屏幕常亮，默认是
     */
    public Boolean getIsBrightWhenRead() {
        // The boxed result is never null, since getBoolean is given a primitive default.
        return sp.getBoolean(KEY_BRIGHTWHENREAD, true);
    }

    public void setIsBrightWhenRead(Boolean isBrightWhenRead) {
        // A null argument is stored as false instead of throwing on unboxing; the other Boolean
        // setters below follow the same rule.
        sp.edit().putBoolean(KEY_BRIGHTWHENREAD, isBrightWhenRead != null && isBrightWhenRead).apply();
    }

    /**
     * 音量键翻页，默认是
     */
    public Boolean getIsTurnPageByVolume() {
        return sp.getBoolean(KEY_TURNPAGEBYVOLUME, true);
    }

    public void setIsTurnPageByVolume(Boolean isTurnPageByVolume) {
        sp.edit().putBoolean(KEY_TURNPAGEBYVOLUME, isTurnPageByVolume != null && isTurnPageByVolume).apply();
    }

    /**
     * 顶部显示章节名，默认是
     */
    public Boolean getDisplayTopReadInfo() {
        return sp.getBoolean(KEY_DISPLAYTOP, true);
    }

    public void setDisplayTopReadInfo(Boolean displayTopReadInfo) {
        sp.edit().putBoolean(KEY_DISPLAYTOP, displayTopReadInfo != null && displayTopReadInfo).apply();
    }

    /**
     * 底部显示进度、时间、电量，默认是
     */
    public Boolean getDisplayFootReadInfo() {
        return sp.getBoolean(KEY_DISPLAYFOOT, true);
    }

    public void setDisplayFootReadInfo(Boolean displayFootReadInfo) {
        sp.edit().putBoolean(KEY_DISPLAYFOOT, displayFootReadInfo != null && displayFootReadInfo).apply();
    }

    /**
     * 电量以数字百分比显示，默认否（显示电池图形）
     */
    public Boolean getDisplayBatteryByPercent() {
        return sp.getBoolean(KEY_BATTERYPERCENT, false);
    }

    public void setDisplayBatteryByPercent(Boolean displayBatteryByPercent) {
        sp.edit().putBoolean(KEY_BATTERYPERCENT, displayBatteryByPercent != null && displayBatteryByPercent).apply();
    }

    /**
     * 段落之间显示空行，默认是
     */
    public boolean isDisplayblankline() {
        return sp.getBoolean(KEY_BLANKLINE, true);
    }

    public void setDisplayblankline(Boolean displayblankline) {
        sp.edit().putBoolean(KEY_BLANKLINE, displayblankline != null && displayblankline).apply();
    }

    /**
     * 默认字号取 reading_default_text_size，资源缺失时用 18sp
     */
    private float defaultFontSize() {
        try {
            // Any failure to resolve the dimension, such as a missing resource, falls back to 18sp
            // converted with the display metrics: at a scaled density of 2.0 that is 36 pixels.
            return mContext.getResources().getDimension(R.dimen.reading_default_text_size);
        } catch (Exception e) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                    mContext.getResources().getDisplayMetrics());
        }
    }
}
