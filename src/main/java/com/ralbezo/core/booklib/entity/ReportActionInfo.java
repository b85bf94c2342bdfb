/*
 * A plain serializable holder for five string values, each with a getter and a setter and no other
 * logic.
 */
package com.ralbezo.core.booklib.entity;

import java.io.Serializable;

/**
 * 用户阅读行为统计信息
 * 
 */
public class ReportActionInfo implements Serializable {
	/**
	 * None of the fields has an initializer, so each one is null until set, and nothing here
	 * checks or converts the values.
	 */
	private String daibi;

	private String daibirate;

	private String userdaili;

	private String resultstyle;

	private String openvideoad;

	public String getDaibi() {
		return daibi;
	}

	public void setDaibi(String daibi) {
		this.daibi = daibi;
	}

	public String getUserdaili() {
		return userdaili;
	}

	public void setUserdaili(String userdaili) {
		this.userdaili = userdaili;
	}

	public String getDaibirate() {
		return daibirate;
	}

	public void setDaibirate(String daibirate) {
		this.daibirate = daibirate;
	}

	public String getResultstyle() {
		return resultstyle;
	}

	public void setResultstyle(String resultstyle) {
		this.resultstyle = resultstyle;
	}


	public String getOpenvideoad() {
		return openvideoad;
	}

	public void setOpenvideoad(String openvideoad) {
		this.openvideoad = openvideoad;
	}

}
