/*
 * Holds one batch-buy choice as plain text: the buy type passed back on purchase, a label, the
 * original and selling prices, and an optional discount label. ChapterPrice starts as "0" and the
 * rest start as "", so a choice filled only partly still has a price that parses as zero.
 */
package com.ralbezo.core.booklib.entity;

import java.io.Serializable;

/**
 * 批量购买章节的一个价格选项。Prices are whole coin amounts written as text, because the buy
 * screens compare them with the user's balance through Integer.parseInt.
 */
public class ChapterPriceList implements Serializable {

    private static final long serialVersionUID = -5071326424616838716L;

    /**
     * 购买类型，购买时原样提交给服务端
     */
    private String BuyType = "";
    /**
     * 选项名称，例如 "后20章"
     */
    private String PriceName = "";
    /**
     * 原价
     */
    private String OriginPrice = "";
    /**
     * 售价
     */
    private String ChapterPrice = "0";
    /**
     * 折扣文字，为空时不显示
     */
    private String Discount = "";

    public String getBuyType() {
        return BuyType;
    }

    public void setBuyType(String buyType) {
        BuyType = buyType;
    }

    public String getPriceName() {
        return PriceName;
    }

    public void setPriceName(String priceName) {
        PriceName = priceName;
    }

    public String getOriginPrice() {
        return OriginPrice;
    }

    public void setOriginPrice(String originPrice) {
        OriginPrice = originPrice;
    }

    public String getChapterPrice() {
        return ChapterPrice;
    }

    public void setChapterPrice(String chapterPrice) {
        // Not validated: null or non-numeric text is stored as given and only fails later where it
        // is parsed as a number.
        ChapterPrice = chapterPrice;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        // An empty string is the value that hides the discount label, so clear it with "" rather
        // than null.
        Discount = discount;
    }
}
