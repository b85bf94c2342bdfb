/*
 * Gathers payment values in one serializable object: a gift type, several integer pay-type codes,
 * the amount, a book id, extra parameters and tip texts, gateway and merchant strings, three price
 * strings with three default strings, an AttachDataInfo and a few display strings. Most fields
 * start with non-null defaults, such as GiftType "none", PayMoney 10 and the pay-type codes 0. The
 * lowercase price fields, gold, changdutime, paytitle and AttachData start null. Apart from two
 * public fields, every value goes through a plain getter and setter that does no checking.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 用户充值礼包信息
 *
 */
public class UserPayGiftInfo implements Serializable {

	/**
	 * Adds nothing, so every default comes from the field initialisers.
	 */
	public UserPayGiftInfo() {

	}

    //礼包类型
    private String GiftType="none";

    //直接支付类型
    private Integer DirectPayType=0;

    /**
     * WeixinPayType and AliPayType are public, unlike the other pay-type codes, so code can change
     * them directly without calling setWeixinPayType or setAliPayType. Both routes write the same
     * field.
     */
    public Integer WeixinPayType=0;

    public Integer AliPayType=0;

    /**
     * Boxed like the other codes, so setBankPayType(null) is stored and getBankPayType returns
     * null, which throws NullPointerException if unboxed.
     */
    private Integer BankPayType=0;

    //充值金额
    private Integer PayMoney=10;

    //特殊支付类型
    private Integer SpecialPayType=0;

    //书籍ID
    private int BookID=0;

    //支付附加参数
    private String PlusPara="";

    //支付提示信息
    private String PayTip="";

    //支付提示图片
    private String PayTipImage="";

    //支付附加数据
    private String PayPlusData="";

    //商户号
    private String IPayNowAppID="";

    //商户KEY
    private String IPayNowAppKey="";

    //网关指定
    private String PayGate="";

    /**
     * The three lowercase price fields have no initialiser and stay null until set, unlike the
     * capitalised Default fields that follow them.
     */
    private String changdubaoprice;

    private String xiazaibaoprice;

    private String yuedubiprice;

    /**
     * These defaults are Strings holding digits, not Integers, so comparing them with the Integer
     * pay fields requires parsing first.
     */
    private String ChangdubaoDefault="2";

    private String XiazaibaoDefault="3";

    private String YuedubiDefault="3";

    /**
     * Starts empty rather than null, like the other capitalised String fields.
     */
    private String PayReferer="";

    /**
     * The only nested object. It is null until setAttachData runs, and the getter returns the
     * stored reference.
     */
    private AttachDataInfo AttachData;

    /**
     * goldname starts empty but gold starts null, so the two need different checks before use.
     */
    private String goldname="";

    private String gold;

    /**
     * changdutime and paytitle have no initialiser and read null until set.
     */
    private String changdutime;

    private String paytitle;

    public String getGiftType() {
        return GiftType;
    }

    public void setGiftType(String giftType) {
        GiftType = giftType;
    }

    public Integer getDirectPayType() {
        return DirectPayType;
    }

    public void setDirectPayType(Integer directPayType) {
        DirectPayType = directPayType;
    }

    /**
     * Returns the boxed amount, 10 by default. Unboxing it after setPayMoney(null) throws
     * NullPointerException.
     */
    public Integer getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(Integer payMoney) {
        PayMoney = payMoney;
    }

    public Integer getSpecialPayType() {
        return SpecialPayType;
    }

    public void setSpecialPayType(Integer specialPayType) {
        SpecialPayType = specialPayType;
    }

    /**
     * BookID is a primitive int, so unlike the boxed Integer fields it cannot hold null and reads
     * 0 until set.
     */
    public int getBookID() {
        return BookID;
    }

    public void setBookID(int bookID) {
        BookID = bookID;
    }

    public String getPayTip() {
        return PayTip;
    }

    public void setPayTip(String payTip) {
        PayTip = payTip;
    }

    public String getPayTipImage() {
        return PayTipImage;
    }

    public void setPayTipImage(String payTipImage) {
        PayTipImage = payTipImage;
    }

    public String getPayPlusData() {
        return PayPlusData;
    }

    public void setPayPlusData(String payPlusData) {
        PayPlusData = payPlusData;
    }

    public String getIPayNowAppID() {
        return IPayNowAppID;
    }

    /**
     * The parameter has the same name as the field and hides it, so the assignment needs "this."
     * to reach the field.
     */
    public void setIPayNowAppID(String IPayNowAppID) {
        this.IPayNowAppID = IPayNowAppID;
    }

    public String getIPayNowAppKey() {
        return IPayNowAppKey;
    }

    public void setIPayNowAppKey(String IPayNowAppKey) {
        this.IPayNowAppKey = IPayNowAppKey;
    }

    public String getPlusPara() {
        return PlusPara;
    }

    public void setPlusPara(String plusPara) {
        PlusPara = plusPara;
    }

    public Integer getWeixinPayType() {
        return WeixinPayType;
    }

    public void setWeixinPayType(Integer weixinPayType) {
        WeixinPayType = weixinPayType;
    }

    public Integer getAliPayType() {
        return AliPayType;
    }

    public void setAliPayType(Integer aliPayType) {
        AliPayType = aliPayType;
    }

    public Integer getBankPayType() {
        return BankPayType;
    }

    public void setBankPayType(Integer bankPayType) {
        BankPayType = bankPayType;
    }

    public String getPayGate() {
        return PayGate;
    }

    public void setPayGate(String payGate) {
        PayGate = payGate;
    }

    public String getChangdubaoprice() {
        return changdubaoprice;
    }

    public void setChangdubaoprice(String changdubaoprice) {
        this.changdubaoprice = changdubaoprice;
    }

    public String getXiazaibaoprice() {
        return xiazaibaoprice;
    }

    public void setXiazaibaoprice(String xiazaibaoprice) {
        this.xiazaibaoprice = xiazaibaoprice;
    }

    public String getYuedubiprice() {
        return yuedubiprice;
    }

    public void setYuedubiprice(String yuedubiprice) {
        this.yuedubiprice = yuedubiprice;
    }

    public String getChangdubaoDefault() {
        return ChangdubaoDefault;
    }

    public void setChangdubaoDefault(String changdubaoDefault) {
        ChangdubaoDefault = changdubaoDefault;
    }

    public String getXiazaibaoDefault() {
        return XiazaibaoDefault;
    }

    public void setXiazaibaoDefault(String xiazaibaoDefault) {
        XiazaibaoDefault = xiazaibaoDefault;
    }

    public String getYuedubiDefault() {
        return YuedubiDefault;
    }

    public void setYuedubiDefault(String yuedubiDefault) {
        YuedubiDefault = yuedubiDefault;
    }

    public String getPayReferer() {
        return PayReferer;
    }

    public void setPayReferer(String payReferer) {
        PayReferer = payReferer;
    }

    public AttachDataInfo getAttachData() {
        return AttachData;
    }

    public void setAttachData(AttachDataInfo attachData) {
        AttachData = attachData;
    }

    public String getGoldname() {
        return goldname;
    }

    public void setGoldname(String goldname) {
        this.goldname = goldname;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getChangdutime() {
        return changdutime;
    }

    public void setChangdutime(String changdutime) {
        this.changdutime = changdutime;
    }

    public String getPaytitle() {
        return paytitle;
    }

    public void setPaytitle(String paytitle) {
        this.paytitle = paytitle;
    }
}//end UserPayGiftInfo
