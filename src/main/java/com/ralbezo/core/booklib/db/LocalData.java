/*
 * Wraps one private SharedPreferences file and exposes typed getters and setters for user
 * identity, splash and shelf recommendations, fonts, app and reading settings, ad payloads, flags
 * and counters. The file is opened once, through an instance created lazily and shared by the
 * whole process. Plain values go in under fixed string keys, while lists and ad objects are stored
 * as fastjson strings and parsed back on read. Reading and app settings move both ways between the
 * file and the CustumApplication object reached through the given context: the Set methods copy
 * into the file, and GetAppSetting and GetReadSetting push stored values back into that object.
 * Every write ends in commit, which blocks until the file is written, and many methods catch every
 * exception, print it and return a default, false or null instead of throwing.
 */
package com.ralbezo.core.booklib.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookReadSetting;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.SplashInfo;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.entity.ad.AppAdInfo;
import com.ralbezo.core.booklib.entity.ad.AppSettingAdInfo;
import com.ralbezo.core.booklib.entity.user.FontItem;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.utility.StringUtility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalData {
    /**
     * Name of the preferences file that every call here reads and writes; changing it points the
     * app at a new, empty store.
     */
    private final static String RESOURCE = "ledu";
    /**
     * Key for the first-open flag; all other keys are string literals written inline in each
     * method, so a rename must change both the getter and the setter.
     */
    private final static String IS_FIRST_OPEN = "isfirstopen";
    /**
     * Lazily created shared instance; once set it is never replaced, so a context passed to a
     * later getInstance call is ignored.
     */
    private static LocalData accessor;
    /**
     * The opened preferences file, public so callers can read or edit it directly; any keys they
     * use share one namespace with the literals in this class.
     */
    public final SharedPreferences RES_TYPE_LIST;

    private LocalData(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        RES_TYPE_LIST = context.getSharedPreferences(RESOURCE, 0);
    }

    /**
     * Returns the instance built from the first context seen; that context is used only to open
     * the file, and getSharedPreferences returns the same file for any context of the app.
     */
    public static LocalData getInstance(Context context) {

        if (accessor == null) {
            accessor = new LocalData(context);
        }
        return accessor;
    }

    /**
     * Uses the key "CreateShortCut"; keys are case-sensitive, so this is a separate entry from the
     * "createshortcut" flag handled by GetHasCreateShortCut and SetHasCreateShortCut.
     */
    public boolean setCreateShortCut(boolean iscreateicon) {
        Editor edit = RES_TYPE_LIST.edit();
        edit.putBoolean("CreateShortCut", iscreateicon);
        return edit.commit();
    }

    public boolean getIsCreateShortCut() {
        return RES_TYPE_LIST.getBoolean("CreateShortCut", false);
    }

    /**
     * Writes the three fields in one commit, so they change together or not at all; a null user
     * throws NullPointerException, which is caught, and false is returned.
     */
    public boolean setUser(UserInfo user) {
        boolean result = false;
        Editor edit;
        try {
            edit = RES_TYPE_LIST.edit();
            edit.putString("UserID", user.getUserID());
            edit.putString("UserPWD", user.getUserPass());
            edit.putString("NickName", user.getNickName());
            result = edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Never returns null: missing keys give ID "0" and an empty password and nickname, so a caller
     * sees ID "0" when no user has been saved.
     */
    public UserInfo getUser() {
        UserInfo userinfo = new UserInfo();
        try {

            String userid = RES_TYPE_LIST.getString("UserID", "0");
            userinfo.setUserID(userid);

            String userpwd = RES_TYPE_LIST.getString("UserPWD", "");
            userinfo.setUserPass(userpwd);

            String nickname = RES_TYPE_LIST.getString("NickName", "");
            userinfo.setNickName(nickname);

        } catch (Exception e) {

            e.printStackTrace();
        }
        return userinfo;
    }

    /**
     * putString with a null value removes that key, so null splash fields clear their stored
     * entries; any exception, such as a null splashinfo, makes the method return false.
     */
    public Boolean SetSplashInfo(SplashInfo splashinfo) {
        try {

            Editor edit = RES_TYPE_LIST.edit();
            edit.putString("SplashImg", splashinfo.getSplashImg());
            edit.putString("BeginTime", splashinfo.getBeginTime());
            edit.putString("EndTime", splashinfo.getEndTime());
            edit.putString("DisplayTime", splashinfo.getDisplayTime());
            if (splashinfo.getSplashRecom() != null) {
                edit.putString("SplashRecomRecomText",
                        splashinfo.getSplashRecom().getRecomText());
                edit.putString("SplashRecomOpPara",
                        splashinfo.getSplashRecom().getOpPara());
                edit.putString("SplashRecomRecomOp",
                        splashinfo.getSplashRecom().getRecomOp());
            } else {
                // Dropping the recommendation keys when none is given stops GetSplashInfo from
                // rebuilding an earlier recommendation alongside the new splash data.
                edit.remove("SplashRecomRecomText");
                edit.remove("SplashRecomOpPara");
                edit.remove("SplashRecomRecomOp");
            }
            return edit.commit();

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Rebuilds the object saved by SetSplashInfo, returning null when none of the seven keys holds
     * a value that passes StringUtility.isNotNull.
     */
    public SplashInfo GetSplashInfo() {
        SplashInfo splashinfo = null;

        BookShelfTopRecom splashrecom = null;
        try {
            // 启动引导信息
            String splashimg = RES_TYPE_LIST.getString("SplashImg", "");
            String begintime = RES_TYPE_LIST.getString("BeginTime", "");
            String endtime = RES_TYPE_LIST.getString("EndTime", "");
            String displaytime = RES_TYPE_LIST.getString("DisplayTime", "");

            // 启动页推荐
            String recomtext = RES_TYPE_LIST.getString("SplashRecomRecomText", "");
            String oppara = RES_TYPE_LIST.getString("SplashRecomOpPara", "");
            String recomop = RES_TYPE_LIST.getString("SplashRecomRecomOp", "");
            // splashinfo is created only here; the setter checks below use the same isNotNull
            // tests, so each splashinfo setter runs only after this branch has created the object.
            if (StringUtility.isNotNull(splashimg)
                    || StringUtility.isNotNull(begintime)
                    || StringUtility.isNotNull(endtime)
                    || StringUtility.isNotNull(displaytime)) {

                splashinfo = new SplashInfo();

            }

            // Same pattern for the recommendation: splashrecom exists only if at least one of its
            // three keys passes the check guarding its setter.
            if (StringUtility.isNotNull(recomtext)
                    || StringUtility.isNotNull(oppara)
                    || StringUtility.isNotNull(recomop)) {

                splashrecom = new BookShelfTopRecom();

            }
            if (StringUtility.isNotNull(splashimg)) {
                splashinfo.setSplashImg(splashimg);
            }
            if (StringUtility.isNotNull(begintime)) {
                splashinfo.setBeginTime(begintime);
            }
            if (StringUtility.isNotNull(endtime)) {
                splashinfo.setEndTime(endtime);
            }
            if (StringUtility.isNotNull(displaytime)) {
                splashinfo.setDisplayTime(displaytime);
            }
            if (StringUtility.isNotNull(recomtext)) {
                splashrecom.setRecomText(recomtext);
            }
            if (StringUtility.isNotNull(oppara)) {
                splashrecom.setOpPara(oppara);
            }
            if (StringUtility.isNotNull(recomop)) {
                splashrecom.setRecomOp(recomop);
            }

            // A recommendation stored with no splash fields still gets a SplashInfo wrapper; for
            // example, if only SplashRecomRecomText is stored, the result is a SplashInfo whose
            // only content is that recommendation.
            if (splashrecom != null) {
                if (splashinfo == null) {
                    splashinfo = new SplashInfo();
                }
                splashinfo.setSplashRecom(splashrecom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return splashinfo;
    }

    // 保存书架顶部的推荐信息
    public Boolean SetBookShelfTopRecomList(List<BookShelfTopRecom> RecomList) {
        try {
            // fastjson turns the whole list into one JSON array string, so each save replaces the
            // previous list under "RecomList" rather than appending to it.
            String strRecomList = JSONObject.toJSONString(RecomList);
            Editor edit = RES_TYPE_LIST.edit();
            edit.putString("RecomList", strRecomList);
            return edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 获取书架顶部的推荐信息
    public List<BookShelfTopRecom> GetBookShelfTopRecomList() {
        List<BookShelfTopRecom> RecomList = new ArrayList<BookShelfTopRecom>();
        try {
            String strRecomList = RES_TYPE_LIST.getString("RecomList", "");
            // The empty list made above survives only if reading or parsing throws; otherwise
            // whatever parseArray returns replaces it.
            RecomList = (List<BookShelfTopRecom>) JSONObject.parseArray(
                    strRecomList, BookShelfTopRecom.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RecomList;
    }

    // 保存阅读字体的字体信息
    public Boolean SetFontItemList(Context context, List<FontItem> FontList) {
        try {
            String strFontList = JSONObject.toJSONString(FontList);
            Editor edit = RES_TYPE_LIST.edit();
            edit.putString("FontList", strFontList);
            return edit.commit();
        } catch (Exception e) {
            return false;
        }
    }

    // 获取阅读字体的字体信息
    public List<FontItem> GetFontItemList(Context context) {
        List<FontItem> FontList = new ArrayList<FontItem>();
        try {
            String strFontList = RES_TYPE_LIST.getString("FontList", "");
            // As with the shelf list, the empty default is returned only when parsing throws.
            FontList = (List<FontItem>) JSONObject.parseArray(strFontList,
                    FontItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FontList;
    }

    // 将程序设置存到本地
    public Boolean SetAppSetting(Context mContext) {
        try {
            CustumApplication appData = (CustumApplication) mContext
                    .getApplicationContext();
            Editor edit = RES_TYPE_LIST.edit();
            edit.putBoolean("playsoundwhenshake",
                    appData.getPlaysoundwhenshake());
            edit.putBoolean("downloadpiconwifi",
                    appData.getDownloadpiconwifi());
            edit.putBoolean("usepictosplash", appData.getUsepictosplash());
            edit.putBoolean("usepictoopenbook", appData.getUsepictoopenbook());

            return edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 将程序设置的存储读取到Application里面
    public void GetAppSetting(Context mContext) {
        try {
            CustumApplication appData = (CustumApplication) mContext
                    .getApplicationContext();
            appData.setPlaysoundwhenshake(RES_TYPE_LIST.getBoolean(
                    "playsoundwhenshake", true));
            appData.setDownloadpiconwifi(RES_TYPE_LIST.getBoolean("downloadpiconwifi",
                    true));
            appData.setUsepictosplash(RES_TYPE_LIST.getBoolean("usepictosplash", true));
            appData.setUsepictoopenbook(RES_TYPE_LIST
                    .getBoolean("usepictoopenbook", true));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 将阅读设置存到本地
    public void SetReadSetting(Context context, BookReadSetting readsetting) {
        try {
            Editor edit = RES_TYPE_LIST.edit();
            edit.putInt("readsetting_pagebackgroundpic",
                    readsetting.getPageBackgroundPic());
            edit.putInt("readsetting_pageturntype",
                    readsetting.getPageTurnType());
            edit.putBoolean("readsetting_issystembrightness",
                    readsetting.getIsSystemBrightness());
            edit.putInt("readsetting_brightness", readsetting.getBrightness());
            edit.putInt("readsetting_displayfontsize",
                    readsetting.getDisplayFontSize(context));
            edit.putInt("readsetting_infofontsize",
                    readsetting.getInfoFontSize());
            edit.putString("readsetting_displayfontpathstring",
                    readsetting.getDisplayFontPathString());
            edit.putInt("readsetting_displaylinegaptype",
                    readsetting.getDisplayLineGapType());
            edit.putBoolean("readsetting_getisbrightwhenread",
                    readsetting.getIsBrightWhenRead());
            edit.putBoolean("readsetting_getisturnpagebyvolume",
                    readsetting.getIsTurnPageByVolume());
            edit.putBoolean("readsetting_isfullscreennextpage",
                    readsetting.getIsFullScreenNextPage());
            edit.putBoolean("readsetting_displaytopreadinfo",
                    readsetting.getDisplayTopReadInfo());
            edit.putBoolean("readsetting_displayfootreadinfo",
                    readsetting.getDisplayFootReadInfo());
            edit.putBoolean("readsetting_displaybatterybypercent",
                    readsetting.getDisplayBatteryByPercent());
            edit.putBoolean("readsetting_isdisplayblankline",
                    readsetting.isDisplayblankline());

            // The marker written last is what GetReadSetting checks before reading any of the keys
            // above.
            edit.putBoolean("readsetting", true);// 标识为已经设置
            edit.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as the two-argument overload, with the full-screen-while-reading flag written as well.
     */
    public void SetReadSetting(Context context, BookReadSetting readsetting,
                               Boolean fullscreenwhenread) {
        try {
            Editor edit = RES_TYPE_LIST.edit();
            edit.putInt("readsetting_pagebackgroundpic",
                    readsetting.getPageBackgroundPic());
            edit.putInt("readsetting_pageturntype",
                    readsetting.getPageTurnType());
            edit.putBoolean("readsetting_issystembrightness",
                    readsetting.getIsSystemBrightness());
            edit.putInt("readsetting_brightness", readsetting.getBrightness());
            edit.putInt("readsetting_displayfontsize",
                    readsetting.getDisplayFontSize(context));
            edit.putInt("readsetting_infofontsize",
                    readsetting.getInfoFontSize());
            edit.putString("readsetting_displayfontpathstring",
                    readsetting.getDisplayFontPathString());
            edit.putInt("readsetting_displaylinegaptype",
                    readsetting.getDisplayLineGapType());
            edit.putBoolean("readsetting_getisbrightwhenread",
                    readsetting.getIsBrightWhenRead());
            edit.putBoolean("readsetting_getisturnpagebyvolume",
                    readsetting.getIsTurnPageByVolume());
            edit.putBoolean("readsetting_isfullscreennextpage",
                    readsetting.getIsFullScreenNextPage());
            // A null fullscreenwhenread throws NullPointerException on unboxing; the exception is
            // caught and nothing from this call is committed.
            edit.putBoolean("readsetting_fullscreenwhenread",
                    fullscreenwhenread);

            edit.putBoolean("readsetting_displaytopreadinfo",
                    readsetting.getDisplayTopReadInfo());
            edit.putBoolean("readsetting_displayfootreadinfo",
                    readsetting.getDisplayFootReadInfo());
            edit.putBoolean("readsetting_displaybatterybypercent",
                    readsetting.getDisplayBatteryByPercent());
            edit.putBoolean("readsetting_isdisplayblankline",
                    readsetting.isDisplayblankline());

            edit.putBoolean("readsetting", true);// 标识为已经设置
            edit.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the marker to false and drops every readsetting_ key, including the full-screen one, so
     * the next GetReadSetting stores null in the application and a later partial save falls back
     * to the defaults there.
     */
    public void ClearReadSetting(Context context) {
        try {
            Editor edit = RES_TYPE_LIST.edit();
            edit.putBoolean("readsetting", false);// 标识为未设置

            edit.remove("readsetting_pagebackgroundpic");
            edit.remove("readsetting_pageturntype");
            edit.remove("readsetting_issystembrightness");
            edit.remove("readsetting_brightness");
            edit.remove("readsetting_displayfontsize");
            edit.remove("readsetting_infofontsize");
            edit.remove("readsetting_displayfontpathstring");
            edit.remove("readsetting_displaylinegaptype");
            edit.remove("readsetting_getisbrightwhenread");
            edit.remove("readsetting_getisturnpagebyvolume");
            edit.remove("readsetting_isfullscreennextpage");
            edit.remove("readsetting_fullscreenwhenread");

            edit.remove("readsetting_displaytopreadinfo");
            edit.remove("readsetting_displayfootreadinfo");
            edit.remove("readsetting_displaybatterybypercent");
            edit.remove("readsetting_isdisplayblankline");

            edit.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 将阅读设置存到Application
    public void GetReadSetting(Context context) {
        // The cast sits outside the try so appData is available to the catch; a failed cast
        // therefore propagates to the caller instead of being swallowed.
        CustumApplication appData = (CustumApplication) context
                .getApplicationContext();
        try {
            // Keys are read only when the marker is true; any single key still missing gets the
            // default below. For example, after a save through the two-argument SetReadSetting,
            // readsetting_fullscreenwhenread is absent and reads as false.
            Boolean isset = RES_TYPE_LIST.getBoolean("readsetting", false);
            if (isset) {
                BookReadSetting bookReadSetting = new BookReadSetting();
                bookReadSetting.setPageBackgroundPic(RES_TYPE_LIST.getInt(
                        "readsetting_pagebackgroundpic", 2));
                bookReadSetting.setPageTurnType(RES_TYPE_LIST.getInt(
                        "readsetting_pageturntype", 1));
                bookReadSetting.setIsSystemBrightness(RES_TYPE_LIST.getBoolean(
                        "readsetting_issystembrightness", false));
                bookReadSetting.setBrightness(RES_TYPE_LIST.getInt(
                        "readsetting_brightness", 60));
                bookReadSetting.setDisplayFontSize(RES_TYPE_LIST.getInt(
                        "readsetting_displayfontsize", 50));
                bookReadSetting.setInfoFontSize(RES_TYPE_LIST.getInt(
                        "readsetting_infofontsize", 30));
                bookReadSetting.setDisplayFontPathString(RES_TYPE_LIST.getString(
                        "readsetting_displayfontpathstring", ""));
                bookReadSetting.SetDisplayLineGapType(RES_TYPE_LIST.getInt(
                        "readsetting_displaylinegaptype", 1));
                bookReadSetting.setIsBrightWhenRead(RES_TYPE_LIST.getBoolean(
                        "readsetting_getisbrightwhenread", true));
                bookReadSetting.setIsTurnPageByVolume(RES_TYPE_LIST.getBoolean(
                        "readsetting_getisturnpagebyvolume", true));
                bookReadSetting.setIsFullScreenNextPage(RES_TYPE_LIST.getBoolean(
                        "readsetting_isfullscreennextpage", false));
                bookReadSetting.setFullscreenwhenread(RES_TYPE_LIST.getBoolean(
                        "readsetting_fullscreenwhenread", false));

                // 阅读信息，电池设置读取
                bookReadSetting.setDisplayTopReadInfo(RES_TYPE_LIST.getBoolean(
                        "readsetting_displaytopreadinfo", true));
                bookReadSetting.setDisplayFootReadInfo(RES_TYPE_LIST.getBoolean(
                        "readsetting_displayfootreadinfo", true));
                bookReadSetting.setDisplayBatteryByPercent(RES_TYPE_LIST.getBoolean(
                        "readsetting_displaybatterybypercent", false));
                bookReadSetting.setDisplayblankline(RES_TYPE_LIST.getBoolean(
                        "readsetting_isdisplayblankline", true));
                bookReadSetting.setIsfromsave(true);

                appData.setReadsetting(bookReadSetting);
            } else {
                appData.setReadsetting(null);
            }
        } catch (Exception ex) {
            // Any failure while reading, such as a key stored under another type, leaves the
            // application with null instead of a partly filled setting.
            appData.setReadsetting(null);
        }
    }

    // 获取桌面图标是否已经创建过
    public Boolean GetHasCreateShortCut(Context context) {
        // False until SetHasCreateShortCut has run once; no method here sets it back to false.
        return RES_TYPE_LIST.getBoolean("createshortcut", false);

    }

    // 设置桌面图标被创建(表示不再创建)
    public void SetHasCreateShortCut(Context context) {
        try {
            Editor edit = RES_TYPE_LIST.edit();
            edit.putBoolean("createshortcut", true);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 安装日期
    public void SetInstallDate() {
        try {
            Boolean hasset = RES_TYPE_LIST.getBoolean("appdate", false);
            if (!hasset) {
                Editor edit = RES_TYPE_LIST.edit();
                // Stored as epoch milliseconds from System.currentTimeMillis.
                edit.putLong("appdate", System.currentTimeMillis());
                edit.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If no install time is stored, the current time is used as the default, so the caller gets
     * now; result starts as now so an exception also yields the current time.
     */
    public Date GetInstallDate() {
        Date result = new Date();
        try {
            Long dateTimeStap = System.currentTimeMillis();
            dateTimeStap = RES_TYPE_LIST.getLong("appdate", dateTimeStap);
            result = new Date(dateTimeStap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 设置是否显示发现入口
    public void setShowDiscover(Boolean showdisocver) {
        try {
            Editor edit = RES_TYPE_LIST.edit();
            edit.putBoolean("showdiscover", showdisocver);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取是否显示发现入口
    public Boolean GetShowDiscover() {
        // Defaults to false both when the key is missing and when reading throws.
        Boolean result = false;
        try {
            result = RES_TYPE_LIST.getBoolean("showdiscover", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 设置是否显示绑定手机入口
    public void setShowBindPhone(Boolean showbindphone) {
        try {
            Editor edit = RES_TYPE_LIST.edit();
            edit.putBoolean("showbindphone", showbindphone);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取是否显示绑定手机入口
    public Boolean GetShowBindPhone() {
        Boolean result = false;
        try {
            result = RES_TYPE_LIST.getBoolean("showbindphone", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 保存用户上一次登录所使用的手机号
    public void setUserLastPhone(String phone) {
        try {
            Editor edit = RES_TYPE_LIST.edit();
            edit.putString("lastphone", phone);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取用户上一次登录所使用的手机号
    public String GetUserLastPhone() {
        String result = "";
        try {
            result = RES_TYPE_LIST.getString("lastphone", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 获取对应key的值
    public boolean GetBoolData(String key, boolean defalutvalue) {
        // Generic access to any boolean key; it shares a namespace with the fixed keys, so passing
        // "showdiscover" reads the same flag as GetShowDiscover.
        boolean result = defalutvalue;
        try {
            result = RES_TYPE_LIST.getBoolean(key, defalutvalue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 设置key的值
    public void SetBoolData(String key, boolean value) {
        try {
            Editor edit = RES_TYPE_LIST.edit();
            edit.putBoolean(key, value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据key值获取对应的值
    public String GetStringData(String key, String defalutvalue) {
        // Generic string read; the caller's default is returned both for a missing key and on an
        // exception.
        String result = defalutvalue;
        try {
            result = RES_TYPE_LIST.getString(key, defalutvalue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 设置key值
    public void SetStringData(String key, String value) {
        try {
            // A null or empty value returns without writing, so the previous value stays; this
            // method cannot clear a key.
            if (value == null || value.equalsIgnoreCase("")) {
                return;
            }
            Editor edit = RES_TYPE_LIST.edit();
            edit.putString(key, value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保存设备号
    public void setImei(String imei) {
        // Stored as given, with no check on null or format; a null value removes the key.
        try {
            Editor edit = RES_TYPE_LIST.edit();
            edit.putString("imei", imei);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取设备号
    public String getImei() {
        // Returns an empty string when nothing has been saved.
        String result = "";
        try {
            result = RES_TYPE_LIST.getString("imei", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 保存广告
    public Boolean SetAdInfo(AppAdInfo adinfo) {
        // The whole AppAdInfo is serialised to JSON under "AppAdInfo", replacing any earlier one;
        // a serialisation failure returns false.
        try {

            Editor edit = RES_TYPE_LIST.edit();
            String strSetting = JSONObject.toJSONString(adinfo);
            edit.putString("AppAdInfo", strSetting);
            return edit.commit();

        } catch (Exception e) {
            return false;
        }

    }

    // 获取广告
    public AppAdInfo GetAdInfo() {
        // Null is returned if reading or parsing throws; otherwise the result is whatever
        // parseObject produces for the stored text.
        AppAdInfo adinfo = null;
        try {
            String strSetting = RES_TYPE_LIST.getString("AppAdInfo", "");
            adinfo = JSONObject.parseObject(strSetting,
                    AppAdInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adinfo;
    }

    // 保存广告(图片)
    public Boolean SetSettingAdInfo(AppSettingAdInfo adinfo) {
        // Same JSON-string storage as SetAdInfo, under its own key "AppSettingAdInfo".
        try {

            Editor edit = RES_TYPE_LIST.edit();
            String strSetting = JSONObject.toJSONString(adinfo);
            edit.putString("AppSettingAdInfo", strSetting);
            return edit.commit();

        } catch (Exception e) {
            return false;
        }

    }

    // 获取广告(图片)
    public AppSettingAdInfo GetSettingAdInfo() {
        // Mirrors GetAdInfo for the AppSettingAdInfo key, with null on any exception.
        AppSettingAdInfo adinfo = null;
        try {
            String strSetting = RES_TYPE_LIST.getString("AppSettingAdInfo", "");
            adinfo = JSONObject.parseObject(strSetting,
                    AppSettingAdInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adinfo;
    }

    public void setIsFirstOpen(Boolean isFirstOpen) {
        // Unlike most setters, this has no try; a null argument throws NullPointerException on
        // unboxing and reaches the caller.
        RES_TYPE_LIST.edit().putBoolean(IS_FIRST_OPEN, isFirstOpen).commit();
    }

    public Boolean getIsFirstOpen() {
        // Defaults to true, so the flag reads true until setIsFirstOpen(false) is stored.
        return RES_TYPE_LIST.getBoolean(IS_FIRST_OPEN, true);
    }

    //设置是否显示书架个性化引导页
    public void setIsShowGuidePage(Boolean isshow) {
        RES_TYPE_LIST.edit().putBoolean("isshowguidepage", isshow).commit();
    }

    //获取是否显示书架个性化引导页
    public Boolean getIsShowGuidePage() {
        // Defaults to true until setIsShowGuidePage(false) has been saved.
        return RES_TYPE_LIST.getBoolean("isshowguidepage", true);
    }

    //设置书架显示方式
    public void setbookshelffirst(Boolean bookShelfFirst) {
        RES_TYPE_LIST.edit().putBoolean("bookshelffirst", bookShelfFirst).commit();
    }

    //获取书架显示方式
    public Boolean getbookshelffirst(Boolean defaultvalue) {
        // The caller supplies the default, so two call sites can disagree on the value when
        // nothing is stored.
        return RES_TYPE_LIST.getBoolean("bookshelffirst", defaultvalue);
    }

    //安装后是否第一次运行
    public void setAppisFirstRun(boolean isFirstRun) {
        RES_TYPE_LIST.edit().putBoolean("isFirstRun", isFirstRun).commit();
    }

    //安装后是否第一次运行
    public Boolean getAppisFirstRun() {
        // Defaults to true until setAppisFirstRun(false) is stored; this key is separate from
        // IS_FIRST_OPEN.
        return RES_TYPE_LIST.getBoolean("isFirstRun", true);
    }

    //保存用户性别
    public void setReadSex(String Sex) {
        RES_TYPE_LIST.edit().putString("readsex", Sex).commit();
    }

    //获取用户性别
    public String getReadSex() {
        // Empty string when no value has been saved.
        return RES_TYPE_LIST.getString("readsex", "");
    }

    /**
     * Three independent integer slots under keys "pro1" to "pro3", each defaulting to 0; nothing
     * here links or limits their values.
     */
    public void setProgress1(int d) {
        RES_TYPE_LIST.edit().putInt("pro1", d).commit();
    }

    public int getProgress1() {
        return RES_TYPE_LIST.getInt("pro1", 0);
    }

    public void setProgress2(int d) {
        RES_TYPE_LIST.edit().putInt("pro2", d).commit();
    }

    public int getProgress2() {
        return RES_TYPE_LIST.getInt("pro2", 0);
    }

    public void setProgress3(int d) {
        RES_TYPE_LIST.edit().putInt("pro3", d).commit();
    }

    public int getProgress3() {
        return RES_TYPE_LIST.getInt("pro3", 0);
    }

    //保存第三方广告
    public Boolean SetThirdAdInfo(AdInfo thirdAdInfo) {
        // Third-party ad object stored as JSON under "ThirdAdInfo"; any exception returns false.
        try {

            Editor edit = RES_TYPE_LIST.edit();
            String strSetting = JSONObject.toJSONString(thirdAdInfo);
            edit.putString("ThirdAdInfo", strSetting);
            return edit.commit();

        } catch (Exception e) {
            return false;
        }

    }

    //获取第三方广告
    public AdInfo GetThirdAdInfo() {
        // Null on any exception; the stored JSON is parsed back into an AdInfo.
        AdInfo adInfo = null;
        try {
            String strSetting = RES_TYPE_LIST.getString("ThirdAdInfo", "");
            adInfo = JSONObject.parseObject(strSetting,
                    AdInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adInfo;
    }

    //保存视频播放次数
    public void setVideoCnt(int cnt) {
        // Stores the count as given; nothing here increments or resets it, so counting is done by
        // callers.
        RES_TYPE_LIST.edit().putInt("videocnt", cnt).commit();
    }

    //获取视频播放次数
    public Integer getVideoCnt() {
        // The int from getInt is boxed, so the result is never null; 0 when unset.
        return RES_TYPE_LIST.getInt("videocnt", 0);
    }

    public void setNewsCnt(int cnt) {
        // Stored as given under "newscnt", defaulting to 0 on read.
        RES_TYPE_LIST.edit().putInt("newscnt", cnt).commit();
    }

    public Integer getNewsCnt() {
        return RES_TYPE_LIST.getInt("newscnt", 0);
    }

    public void setGzhCnt(int cnt) {
        // Stored as given under "gzhcnt", defaulting to 0 on read.
        RES_TYPE_LIST.edit().putInt("gzhcnt", cnt).commit();
    }

    public Integer getGzhCnt() {
        return RES_TYPE_LIST.getInt("gzhcnt", 0);
    }

    public void setCurrentDate(String cd) {
        // Free-form string; no date format is enforced here, so readers must agree on one with
        // writers.
        RES_TYPE_LIST.edit().putString("currentdate", cd).commit();
    }

    public String getCurrentDate() {
        return RES_TYPE_LIST.getString("currentdate", "");
    }

    public void setVideoCountDown(long d) {
        // Stored as a long under "countdown"; no unit is enforced here.
        RES_TYPE_LIST.edit().putLong("countdown", d).commit();
    }

    public Long getVideoCountDown() {
        // The int literal 0 is widened to a long default and the result is boxed, so it is never
        // null.
        return RES_TYPE_LIST.getLong("countdown", 0);
    }

    public void setStarttag(String tag) {
        // Stored as given under "starttag"; reads return an empty string when unset.
        RES_TYPE_LIST.edit().putString("starttag", tag).commit();
    }

    public String getStarttag() {
        return RES_TYPE_LIST.getString("starttag", "");
    }

}
