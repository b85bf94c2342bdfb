package com.ralbezo.core.booklib.entity;

import java.io.Serializable;

/**
 * 启动页信息。The splash image is shown only between BeginTime and EndTime, for DisplayTime
 * seconds; SplashRecom is the op run when the image is tapped and may be null.
 */
public class SplashInfo implements Serializable {

    private static final long serialVersionUID = -2284163604736436018L;

    /**
     * 启动图片地址
     */
    private String SplashImg = "";
    /**
     * 开始显示时间，由 DateUtility.DateStringToDate 解析
     */
    private String BeginTime = "";
    /**
     * 结束显示时间，由 DateUtility.DateStringToDate 解析
     */
    private String EndTime = "";
    /**
     * 显示秒数
     */
    private String DisplayTime = "";
    /**
     * 点击启动图片时执行的操作
     */
    private BookShelfTopRecom SplashRecom = null;

    public String getSplashImg() {
        return SplashImg;
    }

    public void setSplashImg(String splashImg) {
        SplashImg = splashImg;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getDisplayTime() {
        return DisplayTime;
    }

    public void setDisplayTime(String displayTime) {
        DisplayTime = displayTime;
    }

    public BookShelfTopRecom getSplashRecom() {
        return SplashRecom;
    }

    public void setSplashRecom(BookShelfTopRecom splashRecom) {
        SplashRecom = splashRecom;
    }
}
