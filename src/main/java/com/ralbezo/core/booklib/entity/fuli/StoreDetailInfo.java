/*
 * Holds seven string values for one store entry, from id and productname through money and
 * verifyphone, each read and written through its own plain getter and setter. All of them start
 * null, and nothing here checks, trims or converts the text.
 */
package com.ralbezo.core.booklib.entity.fuli;

import java.io.Serializable;

/**
 * 商城详细信息
 *
 */
public class StoreDetailInfo implements Serializable {

	private String id;

	private String productname;

	private String detailimage;

	private String needaccount;

	private String exchangedetail;

	/**
	 * Kept as a String like every other field, so any caller doing arithmetic with it must parse
	 * the text and handle null or non-numeric values.
	 */
	private String money;

	private String verifyphone;

	/**
	 * Sets nothing, so every field reads null until its setter runs.
	 */
	public StoreDetailInfo(){

	}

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

	public String getDetailimage() {
		return detailimage;
	}

	public void setDetailimage(String detailimage) {
		this.detailimage = detailimage;
	}

	public String getNeedaccount() {
		return needaccount;
	}

	public void setNeedaccount(String needaccount) {
		this.needaccount = needaccount;
	}

	public String getExchangedetail() {
		return exchangedetail;
	}

	public void setExchangedetail(String exchangedetail) {
		this.exchangedetail = exchangedetail;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getVerifyphone() {
		return verifyphone;
	}

	public void setVerifyphone(String verifyphone) {
		this.verifyphone = verifyphone;
	}
}//end StoreDetailInfo
