/*
 * Holds four strings for a single result (qiandaoresult, tomorrowgift, usermoney and goldname),
 * each null until its setter runs and returned unchanged.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 签到数据结果
 *
 */
public class QianDaoResultInfo implements Serializable {

	public QianDaoResultInfo() {

	}

	private String qiandaoresult;

	private String tomorrowgift;

	/**
	 * Held as text, so any caller computing with usermoney must parse it and handle null.
	 */
	private String usermoney;

	private String goldname;

	public String getQiandaoresult() {
		return qiandaoresult;
	}

	public void setQiandaoresult(String qiandaoresult) {
		this.qiandaoresult = qiandaoresult;
	}

	public String getTomorrowgift() {
		return tomorrowgift;
	}

	public void setTomorrowgift(String tomorrowgift) {
		this.tomorrowgift = tomorrowgift;
	}

	public String getUsermoney() {
		return usermoney;
	}

	public void setUsermoney(String usermoney) {
		this.usermoney = usermoney;
	}

	public String getGoldname() {
		return goldname;
	}

	public void setGoldname(String goldname) {
		this.goldname = goldname;
	}
}//end QianDaoResultInfo
