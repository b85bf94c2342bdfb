/*
 * Holds the reader's display preferences and turns them into pixel layout values for a page.
 * SetDefault, or SetPagePara followed by UpdateSetting, must run first. Those methods store the
 * page size, scale the margin from it, load a typeface through setDisplayFont, measure one sample
 * glyph at the body and info sizes, and pick a word gap and a words-per-line count. The margin,
 * line-count and line-gap getters then compute from those stored measurements on each call, while
 * the colour getters map the background number to colour strings. ClearSetting resets the stored
 * choices and recomputes everything through SetDefault.
 */
package com.ralbezo.core.booklib.entity;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.utility.FileUtility;

import java.io.File;

/**
 * Mutable state shared by its callers: the measured widths and heights, the margin, the word gap
 * and the words per line keep their initial field values until UpdateSetting or SetDefault runs,
 * so layout getters called earlier work from those values.
 */
public class BookReadSetting {
    //页面宽度
    private Integer pagewidth = 0;
    //页面高度
    private Integer pageheight = 0;
    //页面边框
    private Integer topmargin = 20;
    /**
     * 页面方式
     * 默认：1
     * 0:none 1:horizontal 2:vertical 3:curl
     */
    private Integer pageTurnType = 1;
    /**
     * 页面背景
     */
    private Integer pageBackgroundPic = 3;
    /**
     * 行距类型
     * 默认：1
     * 0:none 1:simple 2:medium 3:much
     */
    private Integer displayLineGapType = 1;
    /**
     * 字间距
     */
    private Integer displayWordGap = 0;
    /**
     * 行字数
     */
    private Integer lineWordCount = 0;
    /**
     * 只按第一页判断页面
     */
    private boolean pageTypeOnlyByFirstPos = true;
    /**
     * 仿真翻页 中间点击翻页为上下翻页
     */
    private boolean pageTurnVerticalWhenCurlAndMidClick = true;
    /**
     * 显示字体名称
     */
    private String displayFontName = "";
    /**
     * 显示字体路径
     */
    private String displayFontPathString = "";
    /**
     * 显示字体大小
     */
    private Integer displayFontSize = 0;
    /**
     * 信息字体大小
     */
    private Integer infoFontSize = 0;
    /**
     * 显示字体宽度
     */
    private float displayFontWidth = 0;
    /**
     * 显示字体高度
     */
    private float displayFontHeight = 0;
    /**
     * 信息字体宽度
     */
    private float infoFontWidth = 0;
    /**
     * 信息字体高度
     */
    private float infoFontHeight = 0;
    /**
     * 是否显示换行符
     */
    private boolean displayblankline = true;
    /**
     * 按百分比显示电池
     */
    private Boolean displayBatteryByPercent = false;
    /**
     * 阅读时全屏
     */
    private Boolean fullscreenwhenread = false;
    /**
     * 显示顶部阅读信息
     */
    private Boolean displayTopReadInfo = true;
    /**
     * 显示底部阅读信息
     */
    private Boolean displayFootReadInfo = true;
    /**
     * 显示行数量
     */
    private Integer displayLineCount = 0;

    /**
     * 空白行数量倍数
     */
    private float displayBlankLineSetting = 1.5f;
    /**
     * 是否使用系统亮度
     */
    private Boolean isSystemBrightness = false;
    /**
     * 亮度自定义
     */
    private int brightness = 60;
    /**
     * 是否进入阅读界面时改变LIANGDU
     */
    private Boolean isBrightWhenRead = true;
    /**
     * 是否音量键翻页
     */
    private Boolean isTurnPageByVolume = true;
    /**
     * 是否全屏后进入下一页
     */
    private Boolean isFullScreenNextPage = false;
    /**
     * 是否从保存恢复
     */
    private Boolean isfromsave = false;


    /**
     * Sets a typeface on the given paint and returns that same paint object. An empty font path
     * means the app folder's bundled font file is probed: if the file exists, its path is stored
     * so later calls load it directly; if it is absent, the path stays empty and the named system
     * face is kept. The value "default" also keeps the named face, and any other path is loaded as
     * a font file.
     */
    public Paint setDisplayFont(Context context, Paint p) {
        //获取字体
        Typeface tf = Typeface.create("宋体", Typeface.NORMAL);
        // A failure while loading from a custom path is printed and swallowed. Because setTypeface
        // only runs after a successful load, the paint keeps whatever typeface it had before.
        try {
            if (displayFontPathString.equalsIgnoreCase("")) {
                try {//默认
                    String fontString = FileUtility.GetAppFold(context) + "/font/ycqh.ttf";
                    File f = new File(fontString);
                    if (f.exists()) {
                        displayFontPathString = fontString;
                        tf = Typeface.createFromFile(displayFontPathString); // 根据路径加载字体文件
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            } else if (!displayFontPathString.equalsIgnoreCase("default")) {
                tf = Typeface.createFromFile(displayFontPathString); // 根据路径加载字体文件
            }
            if (tf != null) {
                p.setTypeface(tf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * 颜色调整1:简洁灰
     * 2:保护绿
     * 3:羊皮纸
     * 4:鸡蛋黄
     * 5:冷雾蓝
     * 6:水青
     * 7:水蓝
     * 8:水紫
     * 9:水绿
     * 10:牧场绿
     * 11:水黄
     */
    public String GetDisplayTextColor() {
        // Black is the fallback for background numbers without a case, such as 2 and 11. Cases 6
        // to 9 return a resource-style string rather than a hex value, so whatever parses the
        // result has to accept both forms.
        String tempString = "#000000";
        switch (pageBackgroundPic) {
            case 1:
                tempString = "#57574F";
                break;
            case 3:
                tempString = "#513E1E";
                break;
            case 4:
                tempString = "#684B45";
                break;
            case 5:
                tempString = "#869599";
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                tempString = "@color/white_color";
                break;
            case 10:
                tempString = "#3B3427";
                break;
        }
        return tempString;
    }

    public Integer getDisplayWordGap() {
        return displayWordGap;
    }

    public Integer getLineWordCount() {
        return lineWordCount;
    }

    public float getDisplayFontWidth() {
        return displayFontWidth;
    }

    public float getDisplayFontHeight() {
        return displayFontHeight;
    }

    public Integer getDisplayLineGapType() {
        return displayLineGapType;
    }

    public float getDisplayBlankLineSetting() {
        return displayBlankLineSetting;
    }

    public void SetDisplayLineGapType(int displayLineGapSetting) {
        this.displayLineGapType = displayLineGapSetting;
    }

    /**
     * Returns a multiplier of the font height used as the gap between lines; gap types outside 0
     * to 3 fall back to 1. With displayblankline set, type 1 gives 0.6 and type 2 the tightest
     * value of 0.3, so with a 36 px glyph the gap is 21.6 px or 10.8 px.
     */
    public float getDisplayLineGapSetting() {
        float lineGapHeight = 1;
        // Two tables are chosen by displayblankline. With it off, the same types map to larger
        // gaps; for example, type 1 becomes a full font height.
        if (displayblankline) {
            switch (displayLineGapType) {
                case 0:
                    lineGapHeight = 1.0f;
                    break;
                case 1:
                    lineGapHeight = 0.6f;
                    break;
                case 2:
                    lineGapHeight = 0.3f;
                    break;
                case 3:
                    lineGapHeight = 0.8f;
                    break;
            }
        } else {
            switch (displayLineGapType) {
                case 0:
                    lineGapHeight = 1.0f;
                    break;
                case 1:
                    lineGapHeight = 1.0f;
                    break;
                case 2:
                    lineGapHeight = 0.7f;
                    break;
                case 3:
                    lineGapHeight = 1.2f;
                    break;
            }
        }

        return lineGapHeight;
    }

    public float getDisplayLineGap() {
        // Absolute gap in pixels. displayFontHeight stays zero until a measuring method has run,
        // so until then the gap is zero too.
        return getDisplayLineGapSetting() * displayFontHeight;
    }

    public float getInfoFontWidth() {
        return infoFontWidth;
    }

    public float getInfoFontHeight() {
        return infoFontHeight;
    }

    public Integer getInfoFontSize() {
        return infoFontSize;
    }

    public void setInfoFontSize(int infoFontSize) {
        this.infoFontSize = infoFontSize;
    }

    public float getTopMargin() {
        return topmargin;
    }

    /**
     * 获取横向页面边框
     */
    public float getSideMargin() {
        // The side margin grows with the page's aspect ratio: topmargin 20 on a 720 by 1280 page
        // gives 20 × 2.5 × 720 / 1280 = 28.125. The arithmetic is in double, so a pageheight still
        // at 0 yields infinity or NaN rather than an exception; the page size has to be set first.
        return (float) ((topmargin * 2.5 * pagewidth / pageheight));
    }

    /**
     * 获取上页面边框
     */
    public float getUpMargin() {
        // With the top info line shown, the top reserve is three margins plus the info text
        // height, e.g. 20 × 3 + 22 = 82; without it, the reserve is two margins.
        if (displayTopReadInfo) {
            return topmargin + infoFontHeight + topmargin * 2;
        } else {
            return topmargin * 2;
        }
    }

    /**
     * 获取下页面边框
     */
    public float getDownMargin() {
        // With the footer line shown, the bottom reserve is two margins plus the info height, one
        // margin less than the top; without it, both sides reserve the same two margins.
        if (displayFootReadInfo) {
            return topmargin + infoFontHeight + topmargin;
        } else {
            return topmargin * 2;
        }
    }

    /**
     * Maps the background number to a draw type: 3 and 4 give 2, and every other value, including
     * unknown ones, gives 1.
     */
    public int GetBackgroundDrawType() {
        switch (pageBackgroundPic) {
            case 3:
            case 4:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * 根据页面背景取顶部阅读信息颜色
     */
    public String GetBannerTextColor() {

        // Most backgrounds get the resource-style white string; 5 and 10 get their own hex values,
        // and any number outside the cases falls back to black.
        String tempString = "#000000";
        switch (pageBackgroundPic) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
                tempString = "@color/white_color";
                break;
            case 5:
                tempString = "#384042";
                break;
            case 10:
                tempString = "#87A483";
                break;
        }
        return tempString;
    }

    /**
     * 根据背景取顶部信息背景颜色
     */
    public String GetBannerBackgroundColor() {
        // Each background from 1 to 10 has its own banner colour; 11 and unknown numbers fall back
        // to black.
        String tempString = "#000000";
        switch (pageBackgroundPic) {
            case 1:
                tempString = "#57574F";
                break;
            case 2:
                tempString = "#829373";
                break;
            case 3:
                tempString = "#513E1E";
                break;
            case 4:
                tempString = "#684B45";
                break;
            case 5:
                tempString = "#869599";
                break;
            case 6:
                tempString = "#3CB49C";
                break;
            case 7:
                tempString = "#21727D";
                break;
            case 8:
                tempString = "#8EB2DB";
                break;
            case 9:
                tempString = "#187C63";
                break;
            case 10:
                tempString = "#3B3427";
                break;
        }
        return tempString;
    }

    /**
     * 根据页面背景，取消息颜色
     */
    public String GetDispayInfoColor() {
        // Same table as GetDisplayTextColor, so the info text matches the body text for every
        // background.
        String tempString = "#000000";
        switch (pageBackgroundPic) {
            case 1:
                tempString = "#57574F";
                break;
            case 3:
                tempString = "#513E1E";
                break;
            case 4:
                tempString = "#684B45";
                break;
            case 5:
                tempString = "#869599";
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                tempString = "@color/white_color";
                break;
            case 10:
                tempString = "#3B3427";
                break;
        }
        return tempString;
    }

    /**
     * 获取行数n
     */
    public Integer getDisplayLineCount() {
        // Subtracts margin and info-line reserves from the page height. This reserve is computed
        // here on its own, not through getUpMargin or getDownMargin, so changing those methods
        // does not change the line count.
        float readableArea = 0;
        if (displayTopReadInfo && displayFootReadInfo) {
            // Example with both info lines shown: pageheight 1280, topmargin 20 and info height 22
            // give 1280 − 100 − 26.4 = 1153.6 px.
            readableArea = pageheight - topmargin * 5 - getInfoFontHeight() * 6 / 5;
        } else if (displayTopReadInfo || displayFootReadInfo) {
            readableArea = pageheight;
            // Only one flag is true in this branch, so exactly one of the two assignments replaces
            // the initial full page height.
            if (displayTopReadInfo) {
                readableArea = pageheight - topmargin * 5 - (getInfoFontHeight() * 3) / 5;
            }
            if (displayFootReadInfo) {
                readableArea = pageheight - topmargin * 4 - (getInfoFontHeight() * 3) / 5;
            }
        } else {
            readableArea = pageheight - topmargin * 4;
        }
        // 可读区域加一个行间距，再除以单行高度（字高 + 行间距）
        double line = ((double) readableArea + (double) (getDisplayLineGapSetting() * displayFontHeight) * 1)
                / (double) (displayFontHeight + getDisplayLineGapSetting() * displayFontHeight);
        // Continuing the example with a 36 px glyph and gap multiplier 0.6: (1153.6 + 21.6) / 57.6
        // = 20.4, floored to 20 lines. A zero font height makes the divisor zero, and the double
        // result is infinity or NaN before the cast.
        return (int) Math.floor(line);
    }

    public void setPageTurnType(Integer pageTurnType) {
        this.pageTurnType = pageTurnType;
    }

    public Integer getPageTurnType() {
        return pageTurnType;
    }

    public void setPageBackgroundPic(Integer pageBackgroundPic) {
        this.pageBackgroundPic = pageBackgroundPic;
    }

    public Integer getPageBackgroundPic() {
        return pageBackgroundPic;
    }

    public void setPageTypeOnlyByFirstPos(boolean pageTypeOnlyByFirstPos) {
        this.pageTypeOnlyByFirstPos = pageTypeOnlyByFirstPos;
    }

    public boolean isPageTypeOnlyByFirstPos() {
        return pageTypeOnlyByFirstPos;
    }

    public void setPageTurnVerticalWhenCurlAndMidClick(boolean pageTurnVerticalWhenCurlAndMidClick) {
        this.pageTurnVerticalWhenCurlAndMidClick = pageTurnVerticalWhenCurlAndMidClick;
    }

    public boolean isPageTurnVerticalWhenCurlAndMidClick() {
        return pageTurnVerticalWhenCurlAndMidClick;
    }

    public void setDisplayFontName(String displayFontName) {
        this.displayFontName = displayFontName;
    }

    public String getDisplayFontName() {
        return displayFontName;
    }

    public void setDisplayFontPathString(String displayFontPathString) {
        this.displayFontPathString = displayFontPathString;
    }

    public String getDisplayFontPathString() {
        return displayFontPathString;
    }

    public void setDisplayFontSize(Integer displayFontSize) {
        this.displayFontSize = displayFontSize;//检查范围,未写
    }

    public Integer getDisplayFontSize(Context context) {
        return displayFontSize;
    }

    public void setDisplayblankline(boolean displayblankline) {
        this.displayblankline = displayblankline;
    }

    public boolean isDisplayblankline() {
        return displayblankline;
    }

    public void setDisplayBatteryByPercent(Boolean displayBatteryByPercent) {
        this.displayBatteryByPercent = displayBatteryByPercent;
    }

    public Boolean getDisplayBatteryByPercent() {

        return displayBatteryByPercent;
    }

    public void setFullscreenwhenread(Boolean fullscreenwhenread) {
        this.fullscreenwhenread = fullscreenwhenread;
    }

    public Boolean getFullscreenwhenread() {
        return fullscreenwhenread;
    }

    public void setDisplayTopReadInfo(Boolean displayTopReadInfo) {
        this.displayTopReadInfo = displayTopReadInfo;
    }

    public Boolean getDisplayTopReadInfo() {
        return displayTopReadInfo;
    }

    public Boolean getDisplayFootReadInfo() {
        return displayFootReadInfo;
    }

    public void setDisplayFootReadInfo(Boolean displayFootReadInfo) {
        this.displayFootReadInfo = displayFootReadInfo;
    }

    public void setIsSystemBrightness(Boolean isSystemBrightness) {
        this.isSystemBrightness = isSystemBrightness;
    }

    public Boolean getIsSystemBrightness() {
        return isSystemBrightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setIsBrightWhenRead(Boolean isBrightWhenRead) {
        this.isBrightWhenRead = isBrightWhenRead;
    }

    public Boolean getIsBrightWhenRead() {
        return isBrightWhenRead;
    }

    public void setIsTurnPageByVolume(Boolean isTurnPageByVolume) {
        this.isTurnPageByVolume = isTurnPageByVolume;
    }

    public Boolean getIsTurnPageByVolume() {
        return isTurnPageByVolume;
    }

    public void setIsFullScreenNextPage(Boolean isFullScreenNextPage) {
        this.isFullScreenNextPage = isFullScreenNextPage;
    }

    public Boolean getIsFullScreenNextPage() {
        return isFullScreenNextPage;
    }

    /**
     * Returns the baseline y that centres the font's top-to-bottom box inside a row of height
     * fontheight starting at startpoint; the offset reduces to −(top + bottom) / 2. Example: top
     * −40, bottom 10, startpoint 100 and fontheight 36 give 100 + 15 + 18 = 133. fontheight is
     * unboxed, so it cannot be null.
     */
    public static float GetFontDisplayPoint(Paint paint, float startpoint, Float fontheight) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float currentPoint = (float) (startpoint + (-fm.bottom + (fm.bottom - fm.top) / 2) + fontheight / 2);
        return currentPoint;
    }

    public void setIsfromsave(Boolean isfromsave) {
        this.isfromsave = isfromsave;
    }

    public Boolean getIsfromsave() {
        return isfromsave;
    }

    /**
     * Stores the page size only; margins and measurements are not recomputed until UpdateSetting
     * runs.
     */
    public void SetPagePara(Integer pagewidth, Integer pageheight) {
        this.pagewidth = pagewidth;
        this.pageheight = pageheight;

    }

    /**
     * 设置由后台保存的信息变为数据
     */
    public void UpdateSetting(Context context) {
        // The cast requires the application object to be a CustumApplication; any other type
        // throws ClassCastException.
        CustumApplication _application = (CustumApplication) context.getApplicationContext();
        // Integer arithmetic scales the 20 px margin to the page height: a height of 1920 gives
        // 30, and 600 gives 12000 / 1280 = 9.
        topmargin = 20 * pageheight / 1280;
        // The typeface is set before the sizes below because the glyph measurements depend on it.
        Paint p = setDisplayFont(context, new Paint());
        p.setAntiAlias(true);
        p.setTextSize(displayFontSize);
        Rect bounds = new Rect();
        // A single sample character stands in for every glyph: its advance becomes the character
        // width and its bounding-box height the font height, so all later layout uses one fixed
        // width per character.
        String fontsString = "乐";
        p.getTextBounds(fontsString, 0, fontsString.length(), bounds);
        displayFontWidth = p.measureText(fontsString);
        displayFontHeight = bounds.height();


        // The same Rect is reused; getTextBounds overwrites it, so the info measurement does not
        // mix with the body one.
        p.setTextSize(infoFontSize);
        p.getTextBounds(fontsString, 0, fontsString.length(), bounds);
        infoFontWidth = p.measureText(fontsString);
        infoFontHeight = bounds.height();

        // The starting gap comes from a quadratic in the font size, evaluated with integer
        // division before 6.5 is subtracted; SetDefault shows a worked value.
        displayWordGap = (int) ((double) (displayFontSize.intValue() * -4 * displayFontSize.intValue() / 2400 + displayFontSize.intValue() / 3) - 6.5);
        // The search window starts at no less than 2 px, and its upper bound is capped at 10. When
        // that cap falls below the floor, upGap becomes downGap + 2; if the two bounds are equal,
        // the loop tries nothing and the starting gap is kept.
        int downGap = Math.max(displayWordGap - 2, 2);
        int upGap = Math.min(10, displayWordGap + 2);
        if (upGap < downGap) {
            upGap = downGap + 2;
        }

        // The usable line width is the page width minus both side margins.
        float usefullwidth = pagewidth - getSideMargin() * 2;
        // 与初始字间距的行尾余量比较，取最后一个余量更小的字间距
        int minecess = (int) ((usefullwidth + displayWordGap) % (displayFontWidth + displayWordGap));
        int rightGap = displayWordGap;
        for (int i = downGap; i < upGap; i++) {
            // Takes the glyph width from the read-setting object held by the application, not from
            // this instance's displayFontWidth.
            int tempcess = (int) ((usefullwidth + i) % (_application.getReadsetting().getDisplayFontWidth() + i));
            if (tempcess < minecess) {
                rightGap = i;
            }
        }
        displayWordGap = rightGap;

        // n glyphs take n·w + (n − 1)·gap px, so the largest n that fits is floor((usable + gap) /
        // (w + gap)); with 663.75, w 50 and gap 5 that gives floor(668.75 / 55) = 12.
        lineWordCount = (int) (Math.floor((pagewidth - getSideMargin() * 2 + displayWordGap) / (displayFontWidth + displayWordGap)));
    }

    /**
     * 重置阅读信息至默认
     */
    public void ClearSetting(Context context) {
        // Resets the stored preferences; the font sizes 50 and 30 set here are replaced when
        // SetDefault recomputes them from the page height.
        setPageBackgroundPic(3);
        setPageTurnType(1);
        setIsSystemBrightness(false);
        setBrightness(60);
        setDisplayFontSize(50);
        setInfoFontSize(30);
        // Clearing the path before SetDefault makes setDisplayFont probe the bundled font file
        // again.
        setDisplayFontPathString("");
        SetDisplayLineGapType(1);
        setIsBrightWhenRead(true);
        setIsTurnPageByVolume(true);
        setIsFullScreenNextPage(false);
        setFullscreenwhenread(false);
        // These flags and the gap type are set before SetDefault because its target line count
        // reads them.
        setDisplayTopReadInfo(true);
        setDisplayFootReadInfo(true);
        setDisplayBatteryByPercent(false);
        setDisplayblankline(true);
        setIsfromsave(false);
        // Reuses the page size already stored, so that size must have been set beforehand.
        SetDefault(context, pagewidth, pageheight);
    }

    /**
     * 设置默认阅读信息
     * 适用于获取一次
     *
     * @param pagewidth  实际阅读页面宽度
     * @param pageheight 实际阅读页面高度
     */
    public void SetDefault(Context context, Integer pagewidth, Integer pageheight) {
        CustumApplication _application = (CustumApplication) context.getApplicationContext();
        this.pagewidth = pagewidth;
        this.pageheight = pageheight;
        topmargin = 20 * this.pageheight / 1280;//topmargin 20 /1280
        // 以下是以竖向排满行数来确定默认字号
        //计算行数
        float readableArea = 0;
        int targetLineNum = 0;
        // The target line count is the reserved height divided by an assumed per-line height of 16
        // or 17 px plus the line-gap multiplier times 15. Example: pageheight 1280 with both info
        // lines and multiplier 0.6 gives 1180 / (17 + 9) = 45.38, truncated to 45.
        if (displayFootReadInfo && displayTopReadInfo) {
            readableArea = this.pageheight - topmargin * 5;
            //多留的行间距
            targetLineNum = (int) (readableArea / (17 + getDisplayLineGapSetting() * 15));
        } else if (displayFootReadInfo || displayTopReadInfo) {
            // With only one flag true, exactly one of these two blocks runs; the top-only case
            // reserves five margins, the foot-only case four.
            if (displayFootReadInfo) {
                readableArea = this.pageheight - topmargin * 4;
                //多留的行间距
                targetLineNum = (int) (readableArea / (16 + getDisplayLineGapSetting() * 15));
            }
            if (displayTopReadInfo) {
                readableArea = this.pageheight - topmargin * 5;
                //多留的行间距
                targetLineNum = (int) (readableArea / (16 + getDisplayLineGapSetting() * 15));
            }
        } else {
            readableArea = this.pageheight - topmargin * 4;
            //多留的行间距
            targetLineNum = (int) (readableArea / (16 + getDisplayLineGapSetting() * 15));
        }

        //读数
        int up = 90, down = 30;
        // Scans sizes from 90 down to 30 and keeps the one whose sample glyph height in pixels is
        // closest to targetLineNum. Because the comparison is strict, a tie keeps the larger size
        // found first, and if no size comes within 90 of the target, the size stays 90.
        int mincm = 90;
        int fontSize = 90;
        Paint p = setDisplayFont(context, new Paint());
        p.setAntiAlias(true);

        for (int i = up; i >= down; i--) {
            p.setTextSize(i);
            String testString = "乐";
            Rect bounds = new Rect();
            p.getTextBounds(testString, 0, testString.length(), bounds);
            Integer heightString = bounds.height();
            if (Math.abs(heightString - targetLineNum) < mincm) {
                mincm = Math.abs(heightString - targetLineNum);
                fontSize = i;
            }
        }
        displayFontSize = fontSize;//检查范围,未写~!!!
        //根据字号设置字宽度
        p.setTextSize(displayFontSize);
        String fontsString = "乐";
        Rect bounds = new Rect();
        p.getTextBounds(fontsString, 0, fontsString.length(), bounds);
        displayFontWidth = p.measureText(fontsString);
        displayFontHeight = bounds.height();
        //信息字号设置
        infoFontSize = displayFontSize * 3 / 5;
        p.setTextSize(infoFontSize);
        p.getTextBounds(fontsString, 0, fontsString.length(), bounds);
        infoFontWidth = p.measureText(fontsString);
        infoFontHeight = bounds.height();

        // Worked value for size 50: 50 × −4 × 50 / 2400 truncates to −4 and 50 / 3 is 16, so 12 −
        // 6.5 = 5.5, which casts to 5. The search window then runs i from 3 to 6.
        displayWordGap = (int) ((double) (displayFontSize * -4 * displayFontSize / 2400 + displayFontSize / 3) - 6.5);
        int downGap = Math.max(displayWordGap - 2, 2);
        int upGap = Math.min(10, displayWordGap + 2);
        if (upGap < downGap) {
            upGap = downGap + 2;
        }
        // Uses the pagewidth parameter, which equals the field stored just above.
        float usefullwidth = pagewidth - getSideMargin() * 2;
        // 与初始字间距的行尾余量比较，取最后一个余量更小的字间距
        int minecess = (int) ((usefullwidth + displayWordGap) % (displayFontWidth + displayWordGap));
        int rightGap = displayWordGap;
        for (int i = downGap; i < upGap; i++) {
            int tempcess = (int) ((usefullwidth + i) % (_application.getReadsetting().getDisplayFontWidth() + i));
            if (tempcess < minecess) {
                rightGap = i;
            }
        }
        displayWordGap = rightGap;
        // Same fit rule as in UpdateSetting: the result is how many sample-width glyphs with the
        // chosen gap fit between the side margins.
        lineWordCount = (int) (Math.floor((pagewidth - getSideMargin() * 2 + displayWordGap) / (displayFontWidth + displayWordGap)));
    }


}
