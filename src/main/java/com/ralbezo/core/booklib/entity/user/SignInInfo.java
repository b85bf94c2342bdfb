package com.ralbezo.core.booklib.entity.user;

/**
 * 签到信息
 *
 */
public class SignInInfo {

	/**
	 * 天
	 */
	private String day;

	/**
	 * 金币
	 */
	private String gold;

}//end SignInInfo
