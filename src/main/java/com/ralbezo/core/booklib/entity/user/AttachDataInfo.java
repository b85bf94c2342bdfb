/*
 * Serializable wrapper holding one CommonPayDataInfo reference for the top-up page. It is null
 * until setCommonpaydata runs and is returned exactly as stored.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 充值附加数据
 */
public class AttachDataInfo implements Serializable {

    /**
     * 充值页面信息
     */
    private CommonPayDataInfo commonpaydata;

    public AttachDataInfo() {

    }

    public CommonPayDataInfo getCommonpaydata() {
        return commonpaydata;
    }

    public void setCommonpaydata(CommonPayDataInfo commonpaydata) {
        this.commonpaydata = commonpaydata;
    }
}//end AttachDataInfo
