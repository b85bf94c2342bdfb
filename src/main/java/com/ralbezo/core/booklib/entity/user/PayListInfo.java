package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 充值选项
 *
 * Specialpaytype starts as "", the other fields are null until set; amounts are text and are
 * parsed before use.
 */
public class PayListInfo implements Serializable {

    /**
     * 选项名称
     */
    private String payName;

    /**
     * 充值金额（元），数字文本
     */
    private String payMoney;

    /**
     * 赠送说明
     */
    private String sendInfo;

    /**
     * 特殊支付类型，数字文本
     */
    private String specialpaytype = "";

    public PayListInfo() {

    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(String sendInfo) {
        this.sendInfo = sendInfo;
    }

    public String getSpecialpaytype() {
        return specialpaytype;
    }

    public void setSpecialpaytype(String specialpaytype) {
        this.specialpaytype = specialpaytype;
    }
}//end PayListInfo
