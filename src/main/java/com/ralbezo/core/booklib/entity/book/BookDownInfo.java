/*
 * Serializable result of a book download or purchase step. downType names the next action to take,
 * the price and balance fields carry amounts as strings, and libaoRecom carries an optional
 * gift-pack recommendation as a BookShelfTopRecom. Callers fill it through the setters and read it
 * back; nothing here validates or converts a value.
 */
package com.ralbezo.core.booklib.entity.book;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;

/**
 * 书籍下载购买信息
 *
 * Amounts and counts are text, parse them before arithmetic. DownType starts as "", the other
 * fields are null until set.
 */
public class BookDownInfo implements Serializable {

    /**
     * 下一步：topay、topay10、todown、toselectbuytype、tobuydownticket、tochapterbuy
     */
    private String downType = "";

    /**
     * 书名
     */
    private String bookName;

    /**
     * 封面地址
     */
    private String bookImg;

    /**
     * 书籍原价（阅读币）
     */
    private String bookMoney;

    /**
     * 下载价格（阅读币）
     */
    private String downMoney;

    /**
     * 用户的下载包数量
     */
    private String downTicket = "";

    /**
     * 用户的阅读币余额
     */
    private String userMoney;

    /**
     * 充值金额（元）
     */
    private String payMoney;

    /**
     * 直接支付类型
     */
    private String directPayType;

    /**
     * 支付提示
     */
    private String payTip;

    /**
     * 支付按钮文字
     */
    private String payBTNText;

    /**
     * 礼包推荐操作
     */
    private BookShelfTopRecom libaoRecom;

    public BookDownInfo() {

    }

    public String getDownType() {
        return downType;
    }

    public void setDownType(String downType) {
        this.downType = downType;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookImg() {
        return bookImg;
    }

    public void setBookImg(String bookImg) {
        this.bookImg = bookImg;
    }

    public String getBookMoney() {
        return bookMoney;
    }

    public void setBookMoney(String bookMoney) {
        this.bookMoney = bookMoney;
    }

    /**
     * bookMoney and downMoney are kept apart as two separate prices. Compare them only after
     * parsing: as text, "10" sorts before "9".
     */
    public String getDownMoney() {
        return downMoney;
    }

    public void setDownMoney(String downMoney) {
        this.downMoney = downMoney;
    }

    /**
     * Like downType, downTicket starts as "" and not null. A caller parsing it as a count must
     * handle that empty value, and also null after setDownTicket(null).
     */
    public String getDownTicket() {
        return downTicket;
    }

    public void setDownTicket(String downTicket) {
        this.downTicket = downTicket;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getDirectPayType() {
        return directPayType;
    }

    public void setDirectPayType(String directPayType) {
        this.directPayType = directPayType;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public String getPayBTNText() {
        return payBTNText;
    }

    public void setPayBTNText(String payBTNText) {
        this.payBTNText = payBTNText;
    }

    /**
     * Returns the stored BookShelfTopRecom reference, or null when no gift-pack recommendation was
     * set.
     */
    public BookShelfTopRecom getLibaoRecom() {
        return libaoRecom;
    }

    public void setLibaoRecom(BookShelfTopRecom libaoRecom) {
        this.libaoRecom = libaoRecom;
    }
}//end BookDownInfo
