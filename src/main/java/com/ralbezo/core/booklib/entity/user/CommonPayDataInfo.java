/*
 * Carries payment-related settings in one serializable object: three display and payment switches,
 * a top image and recommendation, a list of PayListInfo options, two default pay strings, a group
 * of Changdu values and a unit price. There is no explicit constructor, so the implicit
 * no-argument one applies only the field initialisers. ShowAccountInfo and OpenWeixinPay start
 * true, OpenAlipay and OpenChangduPay start false, UnitPrice starts empty, and every other
 * reference starts null.
 */
package com.ralbezo.core.booklib.entity.user;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;
import java.util.List;

/**
 * 充值页面信息
 *
 */
public class CommonPayDataInfo implements Serializable {

	/**
	 * 是否显示金额等信息
	 */
	private boolean ShowAccountInfo = true;

	/**
	 * 是否打开微信支付
	 */
	private boolean OpenWeixinPay = true;

	/**
	 * 是否打开支付宝支付
	 */
	private boolean OpenAlipay = false;

	private String TopImage;

	private BookShelfTopRecom TopRecom;

	/**
	 * The setter stores the caller's list reference and the getter returns that same list, which
	 * is null until setPayList runs.
	 */
	private List<PayListInfo> PayList;

	/**
	 * DefaultPayType and DefaultPay are free-form strings. Nothing here checks them against the
	 * entries in PayList.
	 */
	private String DefaultPayType;

	private String DefaultPay;

	/**
	 * A primitive boolean with no initialiser, so it reads false until setOpenChangduPay(true) and
	 * can never be null, unlike the String Changdu fields that follow it.
	 */
	private boolean OpenChangduPay;

	private String ChangduLine1;

	private String ChangduLine2;

	private String ChangduLine3;

	private String ChangduSpecialpaytype;

	/**
	 * Stored as text, like UnitPrice, so any caller computing with it must parse the string and
	 * handle null.
	 */
	private String ChangduPayMoney;

	private String UnitPrice="";

	public boolean isShowAccountInfo() {
		return ShowAccountInfo;
	}

	public void setShowAccountInfo(boolean showAccountInfo) {
		ShowAccountInfo = showAccountInfo;
	}

	public boolean isOpenWeixinPay() {
		return OpenWeixinPay;
	}

	public void setOpenWeixinPay(boolean openWeixinPay) {
		OpenWeixinPay = openWeixinPay;
	}

	public boolean isOpenAlipay() {
		return OpenAlipay;
	}

	public void setOpenAlipay(boolean openAlipay) {
		OpenAlipay = openAlipay;
	}

	public String getTopImage() {
		return TopImage;
	}

	public void setTopImage(String topImage) {
		TopImage = topImage;
	}

	public BookShelfTopRecom getTopRecom() {
		return TopRecom;
	}

	public void setTopRecom(BookShelfTopRecom topRecom) {
		TopRecom = topRecom;
	}

	public List<PayListInfo> getPayList() {
		return PayList;
	}

	public void setPayList(List<PayListInfo> payList) {
		PayList = payList;
	}

	public String getDefaultPayType() {
		return DefaultPayType;
	}

	public void setDefaultPayType(String defaultPayType) {
		DefaultPayType = defaultPayType;
	}

	public String getDefaultPay() {
		return DefaultPay;
	}

	public void setDefaultPay(String defaultPay) {
		DefaultPay = defaultPay;
	}

	public boolean isOpenChangduPay() {
		return OpenChangduPay;
	}

	public void setOpenChangduPay(boolean openChangduPay) {
		OpenChangduPay = openChangduPay;
	}

	public String getChangduLine1() {
		return ChangduLine1;
	}

	public void setChangduLine1(String changduLine1) {
		ChangduLine1 = changduLine1;
	}

	public String getChangduLine2() {
		return ChangduLine2;
	}

	public void setChangduLine2(String changduLine2) {
		ChangduLine2 = changduLine2;
	}

	public String getChangduLine3() {
		return ChangduLine3;
	}

	public void setChangduLine3(String changduLine3) {
		ChangduLine3 = changduLine3;
	}

	public String getChangduSpecialpaytype() {
		return ChangduSpecialpaytype;
	}

	public void setChangduSpecialpaytype(String changduSpecialpaytype) {
		ChangduSpecialpaytype = changduSpecialpaytype;
	}

	public String getChangduPayMoney() {
		return ChangduPayMoney;
	}

	public void setChangduPayMoney(String changduPayMoney) {
		ChangduPayMoney = changduPayMoney;
	}

	public String getUnitPrice() {
		return UnitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}
}
