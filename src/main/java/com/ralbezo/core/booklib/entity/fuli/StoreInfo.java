/*
 * Serializable store product record holding an id, a name, an image and a price, all kept as
 * strings and passed through the setters and getters unchanged. money is a String, so any
 * arithmetic on it needs parsing by the caller.
 */
package com.ralbezo.core.booklib.entity.fuli;

import java.io.Serializable;

/**
 * 商城商品
 *
 * Every field is null until set.
 */
public class StoreInfo implements Serializable {

    /**
     * 商品ID
     */
    private String id;

    /**
     * 商品名称
     */
    private String productname;

    /**
     * 商品图片
     */
    private String productimg;

    /**
     * 价格文字
     */
    private String money;

    public StoreInfo() {

    }

    /**
     * id is a String, so comparing two products needs equals, not ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductimg() {
        return productimg;
    }

    public void setProductimg(String productimg) {
        this.productimg = productimg;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}//end StoreInfo
