/*
 * Holds six strings and a list of DayDataInfo entries. Each is null until its setter runs and is
 * returned unchanged by its getter.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;
import java.util.List;

/**
 * 用户签到信息
 *
 */
public class UserQianDaoInfo implements Serializable {

	public UserQianDaoInfo(){

	}

	private String signdays;

	/**
	 * Every value except daydata is a String, so callers that compare or compute with these values
	 * must work on the text and handle null.
	 */
	private String todaysign;

	private String bigdays;

	private String todaygift;

	private String tomorrowgift;

	/**
	 * Stored by reference and null until setDaydata runs, so callers that iterate it must check
	 * for null first.
	 */
	private List<DayDataInfo> daydata;

	private String rule;

	public String getSigndays() {
		return signdays;
	}

	public void setSigndays(String signdays) {
		this.signdays = signdays;
	}

	public String getTodaysign() {
		return todaysign;
	}

	public void setTodaysign(String todaysign) {
		this.todaysign = todaysign;
	}

	public String getBigdays() {
		return bigdays;
	}

	public void setBigdays(String bigdays) {
		this.bigdays = bigdays;
	}

	public String getTodaygift() {
		return todaygift;
	}

	public void setTodaygift(String todaygift) {
		this.todaygift = todaygift;
	}

	public String getTomorrowgift() {
		return tomorrowgift;
	}

	public void setTomorrowgift(String tomorrowgift) {
		this.tomorrowgift = tomorrowgift;
	}

	public List<DayDataInfo> getDaydata() {
		return daydata;
	}

	public void setDaydata(List<DayDataInfo> daydata) {
		this.daydata = daydata;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}
}//end UserQianDaoInfo
