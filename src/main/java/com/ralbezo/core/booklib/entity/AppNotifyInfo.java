/*
 * Describes one app notification and reports its display and its clicks. The top-level fields have
 * no defaults, so each getter can return null until its setter runs. Callers such as the shelf
 * check NotifyNO before using a notification, and they pick how to show it by NotifyType. The
 * nested NotifyDataInfo and NotifyBannerInfo hold the values a notification type needs, and most
 * of their fields start as "", "0" or 0. The two static reporters share one private routine, which
 * sends the report on its own thread so the caller never waits.
 */
package com.ralbezo.core.booklib.entity;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;

import java.io.Serializable;

/**
 * 应用通知：由推送或服务端下发，按 NotifyType 以弹窗、提示或通知界面显示。
 * PushType "1" marks a message for the notification bar, any other value an in-app message.
 * NotifyData carries the values the notification screen shows for its type, NotifyRecom the op
 * run when the user acts on the notification.
 */
public class AppNotifyInfo implements Serializable {

    /**
     * The ID is fixed, so instances stay readable by Java serialization as long as the fields
     * remain compatible. Changing it makes objects that were serialized earlier unreadable.
     */
    private static final long serialVersionUID = -8094128719453412285L;

    /**
     * 通知编号，用于显示和点击上报
     */
    private String NotifyNO;
    /**
     * 通知类型，例如 footnotify、topnotify、picnotify、message、hongbao
     */
    private String NotifyType;
    /**
     * 推送类型，"1" 为通知栏消息
     */
    private String PushType;
    /**
     * 标题
     */
    private String NotifyTitle;
    /**
     * 内容
     */
    private String NotifyContent;
    /**
     * 通知附带的数据
     */
    private NotifyDataInfo NotifyData;
    /**
     * 点击通知时执行的操作
     */
    private BookShelfTopRecom NotifyRecom;

    public String getNotifyNO() {
        return NotifyNO;
    }

    /**
     * No check is done here. An empty or null number later makes ReportNotification send nothing,
     * and it makes the shelf drop the event.
     */
    public void setNotifyNO(String notifyNO) {
        NotifyNO = notifyNO;
    }

    public String getNotifyType() {
        return NotifyType;
    }

    public void setNotifyType(String notifyType) {
        NotifyType = notifyType;
    }

    public String getPushType() {
        return PushType;
    }

    public void setPushType(String pushType) {
        PushType = pushType;
    }

    public String getNotifyTitle() {
        return NotifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        NotifyTitle = notifyTitle;
    }

    public String getNotifyContent() {
        return NotifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        NotifyContent = notifyContent;
    }

    public NotifyDataInfo getNotifyData() {
        return NotifyData;
    }

    public void setNotifyData(NotifyDataInfo notifyData) {
        NotifyData = notifyData;
    }

    public BookShelfTopRecom getNotifyRecom() {
        return NotifyRecom;
    }

    public void setNotifyRecom(BookShelfTopRecom notifyRecom) {
        NotifyRecom = notifyRecom;
    }

    @Override
    public String toString() {
        // This gives the fastjson text of the object, built from its getters, so the nested data
        // and op appear when it is logged.
        return JSONObject.toJSONString(this);
    }

    /**
     * 上报通知已显示。The report runs on a background thread; an empty notify number sends nothing.
     */
    public static void ReportNotificationDisplay(Context context, String notifyNO) {
        ReportNotification(context, notifyNO, false);
    }

    /**
     * 上报通知被点击。The report runs on a background thread; an empty notify number sends nothing.
     */
    public static void ReportNotificationClick(Context context, String notifyNO) {
        ReportNotification(context, notifyNO, true);
    }

    /**
     * Both public reporters end up here, and click picks which UserDataService call runs: true
     * reports a click, false reports a display.
     */
    private static void ReportNotification(final Context context, final String notifyNO, final boolean click) {
        // A null context or an empty number returns before any thread is started, so no request is
        // made.
        if (context == null || !StringUtility.isNotNull(notifyNO)) {
            return;
        }
        // Only the application context goes into the thread, so an Activity that is passed in and
        // then finished is not held while the report runs.
        final Context appcontext = context.getApplicationContext();
        // Each report gets a plain new thread, with no pool and no retry, and the caller is never
        // told the outcome.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any exception from the service call is printed and swallowed, so a failed report
                // neither crashes the app nor runs again.
                try {
                    if (click) {
                        UserDataService.ReportNotifyClick(appcontext, notifyNO);
                    } else {
                        UserDataService.ReportNotifyDisplay(appcontext, notifyNO);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 通知附带的数据，各通知类型只使用其中与自己有关的字段。
     */
    public static class NotifyDataInfo implements Serializable {

        /**
         * This ID is separate from the outer class's ID, because the nested class is serialized as
         * its own type.
         */
        private static final long serialVersionUID = 5436230471863549213L;

        /**
         * 道具赠送结果是否显示横幅，"1" 显示
         */
        private String showbanner = "0";
        /**
         * 赠送的阅读币
         */
        private String yuedubi = "";
        /**
         * 赠送的畅读
         */
        private String changdu = "";
        /**
         * 赠送的下载包
         */
        private String xiazaibao = "";
        /**
         * 赠送的抽奖券
         */
        private String luckticket = "";
        /**
         * 赠送的积分
         */
        private String jifen = "";
        /**
         * Both banners start as empty objects, and their setters turn null into a new empty
         * banner, so values set through them are never null.
         */
        private NotifyBannerInfo banner1 = new NotifyBannerInfo();
        private NotifyBannerInfo banner2 = new NotifyBannerInfo();
        /**
         * 已读章节数
         */
        private int readchapters = 0;
        /**
         * 已读字数
         */
        private int readwords = 0;
        /**
         * 节省的金额
         */
        private String savemoney = "0";
        /**
         * 畅读截止日期
         */
        private String changduendtime = "";
        /**
         * 下载的书名
         */
        private String bookname = "";
        /**
         * 下载的总字数
         */
        private int totalwords = 0;
        /**
         * 下载的书数
         */
        private int downbooks = 0;
        /**
         * 领取礼包编号
         */
        private String giftno = "";
        /**
         * 红包图片
         */
        private String hongbaoimage = "";
        /**
         * 红包类型，1 为领取礼包，其它值执行通知的操作
         */
        private int hongbaotype = 0;
        /**
         * 红包礼包编号
         */
        private String hongbaono = "";
        /**
         * 图片通知的图片地址
         */
        private String picurl = "";
        /**
         * 提示显示秒数
         */
        private String displaytime = "";

        public String getShowbanner() {
            return showbanner;
        }

        public void setShowbanner(String showbanner) {
            // Null becomes "0", the same as the default, so a missing value reads as "no banner".
            this.showbanner = showbanner == null ? "0" : showbanner;
        }

        public String getYuedubi() {
            return yuedubi;
        }

        public void setYuedubi(String yuedubi) {
            // Unlike showbanner and the banners, the plain string setters keep null as given, so
            // these getters can return null after a null is set.
            this.yuedubi = yuedubi;
        }

        public String getChangdu() {
            return changdu;
        }

        public void setChangdu(String changdu) {
            this.changdu = changdu;
        }

        public String getXiazaibao() {
            return xiazaibao;
        }

        public void setXiazaibao(String xiazaibao) {
            this.xiazaibao = xiazaibao;
        }

        public String getLuckticket() {
            return luckticket;
        }

        public void setLuckticket(String luckticket) {
            this.luckticket = luckticket;
        }

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public NotifyBannerInfo getBanner1() {
            return banner1;
        }

        public void setBanner1(NotifyBannerInfo banner1) {
            this.banner1 = banner1 == null ? new NotifyBannerInfo() : banner1;
        }

        public NotifyBannerInfo getBanner2() {
            return banner2;
        }

        public void setBanner2(NotifyBannerInfo banner2) {
            this.banner2 = banner2 == null ? new NotifyBannerInfo() : banner2;
        }

        public int getReadchapters() {
            return readchapters;
        }

        public void setReadchapters(int readchapters) {
            // The int counters start at 0 and accept any value, including negatives, without a
            // check.
            this.readchapters = readchapters;
        }

        public int getReadwords() {
            return readwords;
        }

        public void setReadwords(int readwords) {
            this.readwords = readwords;
        }

        public String getSavemoney() {
            return savemoney;
        }

        public void setSavemoney(String savemoney) {
            this.savemoney = savemoney;
        }

        public String getChangduendtime() {
            return changduendtime;
        }

        public void setChangduendtime(String changduendtime) {
            this.changduendtime = changduendtime;
        }

        public String getBookname() {
            return bookname;
        }

        public void setBookname(String bookname) {
            this.bookname = bookname;
        }

        public int getTotalwords() {
            return totalwords;
        }

        public void setTotalwords(int totalwords) {
            this.totalwords = totalwords;
        }

        public int getDownbooks() {
            return downbooks;
        }

        public void setDownbooks(int downbooks) {
            this.downbooks = downbooks;
        }

        public String getGiftno() {
            return giftno;
        }

        public void setGiftno(String giftno) {
            this.giftno = giftno;
        }

        public String getHongbaoimage() {
            return hongbaoimage;
        }

        public void setHongbaoimage(String hongbaoimage) {
            this.hongbaoimage = hongbaoimage;
        }

        public int getHongbaotype() {
            return hongbaotype;
        }

        public void setHongbaotype(int hongbaotype) {
            // Only 1 has its own meaning in the field note, and any other value, including 0,
            // falls through to the notification's op.
            this.hongbaotype = hongbaotype;
        }

        public String getHongbaono() {
            return hongbaono;
        }

        public void setHongbaono(String hongbaono) {
            this.hongbaono = hongbaono;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getDisplaytime() {
            return displaytime;
        }

        public void setDisplaytime(String displaytime) {
            // The shelf multiplies this value by 1000 after Integer.parseInt, so "3" becomes 3000
            // ms. A value that is not a number throws there, and the shelf's try block catches it.
            this.displaytime = displaytime;
        }
    }

    /**
     * 通知界面上的横幅：图片和点击后的购买参数
     */
    public static class NotifyBannerInfo implements Serializable {

        /**
         * As with the other nested class, this ID keeps serialized banners readable while the
         * fields stay compatible.
         */
        private static final long serialVersionUID = -1842093367405318370L;

        /**
         * 横幅图片地址
         */
        private String bannerimg = "";
        /**
         * 购买参数，例如 paytype=1&paymoney=30&specialpaytype=0
         */
        private String bannerpaypara = "";

        public String getBannerimg() {
            return bannerimg;
        }

        public void setBannerimg(String bannerimg) {
            // The image address is stored as given, and null is not replaced.
            this.bannerimg = bannerimg;
        }

        public String getBannerpaypara() {
            return bannerpaypara;
        }

        public void setBannerpaypara(String bannerpaypara) {
            // The pay text stays raw, such as paytype=1&paymoney=30, and nothing here splits it
            // into pairs.
            this.bannerpaypara = bannerpaypara;
        }
    }
}
