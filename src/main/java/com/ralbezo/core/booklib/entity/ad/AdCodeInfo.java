/*
 * Groups the ad placement settings for the two providers, each an AdConfigInfo.
 */
package com.ralbezo.core.booklib.entity.ad;

import java.io.Serializable;

/**
 * 各广告商的广告位配置
 *
 * Both providers are null until set.
 */
public class AdCodeInfo implements Serializable {

    /**
     * 广点通
     */
    private AdConfigInfo gdt;

    /**
     * 穿山甲
     */
    private AdConfigInfo csj;

    /**
     * Leaves both providers null, so callers must check a provider before reading its IDs.
     */
    public AdCodeInfo() {

    }

    public AdConfigInfo getGdt() {
        return gdt;
    }

    public void setGdt(AdConfigInfo gdt) {
        this.gdt = gdt;
    }

    public AdConfigInfo getCsj() {
        return csj;
    }

    public void setCsj(AdConfigInfo csj) {
        this.csj = csj;
    }
}//end AdCodeInfo
