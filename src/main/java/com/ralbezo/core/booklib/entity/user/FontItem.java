/*
 * Describes one font with six string fields and two boxed Boolean flags, each with a plain getter
 * and setter. The string fields start non-null: DisplayName with a fixed label, FontSize as "0"
 * and the rest empty, so callers get usable values before any setter runs.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 字体信息
 *
 */
public class FontItem implements Serializable {

    public FontItem()
    {

    }

    /**
     * 显示的字体名称
     */
    private String DisplayName = "默认字体";

    /**
     * 字体字型名称
     */
    private String FontName = "";

    /**
     * 字体大小
     */
    private String FontSize = "0";

    /**
     * 字体截图
     */
    private String FontImg = "";

    /**
     * 字体文件下载地址
     */
    private String FontUrl = "";

    /**
     * 字体文件原始名称
     */
    private String OriginName = "";

    /**
     * Both flags share one declaration and start false. Because they are boxed, their setters
     * accept null, and unboxing that null in a condition throws NullPointerException.
     */
    private Boolean isInUse = false, hasDown = false;


    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getFontName() {
        return FontName;
    }

    public void setFontName(String fontName) {
        FontName = fontName;
    }

    public String getFontSize() {
        return FontSize;
    }

    public void setFontSize(String fontSize) {
        FontSize = fontSize;
    }

    public String getFontImg() {
        return FontImg;
    }

    public void setFontImg(String fontImg) {
        FontImg = fontImg;
    }

    public String getFontUrl() {
        return FontUrl;
    }

    public void setFontUrl(String fontUrl) {
        FontUrl = fontUrl;
    }

    public String getOriginName() {
        return OriginName;
    }

    public void setOriginName(String originName) {
        OriginName = originName;
    }

    /**
     * The accessor pair for isInUse drops the "is" prefix, so it is named getInUse and setInUse
     * rather than after the field itself.
     */
    public Boolean getInUse() {
        return isInUse;
    }

    public void setInUse(Boolean inUse) {
        isInUse = inUse;
    }

    public Boolean getHasDown() {
        return hasDown;
    }

    public void setHasDown(Boolean hasDown) {
        this.hasDown = hasDown;
    }
}//end FontItem
