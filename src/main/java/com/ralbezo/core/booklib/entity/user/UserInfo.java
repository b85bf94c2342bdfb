/*
 * Holds two overlapping sets of user fields. The capitalised set (UserID, UserPass, NickName,
 * HeadImg, IsVIP) has non-null defaults, and the lowercase set (nickname, headimg, daibi,
 * daibirate, todaydaibi, readtime, adfreedays) starts null. The two sets are separate fields, so a
 * value written through one set's setter never shows up through the other set's getter.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 用户登录信息
 *
 */
public class UserInfo implements Serializable {

	/**
	 * 用户ID
	 */
	private String UserID = "0";

	/**
	 * 用户密码
	 */
	private String UserPass = "";

	/**
	 * 用户名称
	 */
	private String NickName = "";

	/**
	 * 用户头像
	 */
	private String HeadImg = "";

	/**
	 * 是否是VIP用户
	 */
	private int IsVIP = 0;

	/**
	 * Does nothing beyond the field initialisers, so UserID starts as the string "0" and IsVIP as
	 * the int 0.
	 */
	public UserInfo(){

	}

	public String getUserID(){
		return UserID;
	}

	public void setUserID(String userID){
		UserID = userID;
	}

	public String getUserPass(){
		return UserPass;
	}

	public void setUserPass(String userPass){
		UserPass = userPass;
	}

	public String getNickName(){
		return NickName;
	}

	public void setNickName(String nickName){
		NickName = nickName;
	}

	public String getHeadImg(){
		return HeadImg;
	}

	public void setHeadImg(String headImg){
		HeadImg = headImg;
	}

	public int getIsVIP(){
		return IsVIP;
	}

	public void setIsVIP(int isVIP){
		IsVIP = isVIP;
	}

	/**
	 * A different field from NickName. getNickname/setNickname and getNickName/setNickName differ
	 * only in letter case and touch different fields, and the same holds for headimg and HeadImg.
	 */
	private String nickname;

	private String headimg;

	/**
	 * This field and the others after it stay null until set. They are all Strings, so any numeric
	 * use needs parsing by the caller.
	 */
	private String daibi;

	private String daibirate;

	private String todaydaibi;

	private String readtime;

	private String adfreedays;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public String getDaibi() {
		return daibi;
	}

	public void setDaibi(String daibi) {
		this.daibi = daibi;
	}

	public String getReadtime() {
		return readtime;
	}

	public void setReadtime(String readtime) {
		this.readtime = readtime;
	}

	public String getAdfreedays() {
		return adfreedays;
	}

	public void setAdfreedays(String adfreedays) {
		this.adfreedays = adfreedays;
	}

	public String getDaibirate() {
		return daibirate;
	}

	public void setDaibirate(String daibirate) {
		this.daibirate = daibirate;
	}

	public String getTodaydaibi() {
		return todaydaibi;
	}

	public void setTodaydaibi(String todaydaibi) {
		this.todaydaibi = todaydaibi;
	}
}//end UserInfo
