package com.ralbezo.core.booklib.entity.ad;

import java.io.Serializable;

/**
 * 第三方广告商的展示比例
 *
 * The rates are text and null until set; ThirdAdUtility parses them with Integer.parseInt.
 */
public class AdProviderInfo implements Serializable {

    /**
     * 广点通的展示比例，数字文本
     */
    private String gdt;

    /**
     * 穿山甲的展示比例，数字文本
     */
    private String csj;

    public AdProviderInfo() {

    }

    public String getGdt() {
        return gdt;
    }

    public void setGdt(String gdt) {
        this.gdt = gdt;
    }

    public String getCsj() {
        return csj;
    }

    public void setCsj(String csj) {
        this.csj = csj;
    }
}//end AdProviderInfo
