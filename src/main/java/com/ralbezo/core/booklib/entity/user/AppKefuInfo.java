/*
 * Holds eight string fields, each initialised to an empty string, so getters return empty text
 * rather than null until a setter stores something else. Two static helpers move one instance into
 * and out of an IndexDataCache. Both create the cache with the name userinfo and use the key
 * part_kefu with an empty second argument, so the write and the read pass identical name and key.
 */
package com.ralbezo.core.booklib.entity.user;

import android.content.Context;

import com.ralbezo.core.booklib.utility.cache.IndexDataCache;

import java.io.Serializable;

/**
 * App客服信息，从服务器获取，并缓存起来
 *
 */
public class AppKefuInfo implements Serializable {

	/**
	 * 客服QQ
	 */
	private String KefuQQ = "";

	/**
	 * 客服QQ群
	 */
	private String KefuQQGroup = "";

	/**
	 * 客服QQ群秘钥
	 */
	private String KefuQQGroupKey = "";

	/**
	 * 客服电话
	 */
	private String KefuTel = "";

	/**
	 * 客服微信公众号
	 */
	private String KefuWeixin = "";

	/**
	 * 工作时间
	 */
	private String WorkTime = "";

	/**
	 * 节假日工作时间
	 */
	private String HolidayWorkTime = "";

	/**
	 * 客服提示信息
	 */
	private String KefuMessage = "";

	public AppKefuInfo(){

	}

	public String getKefuQQ(){
		return KefuQQ;
	}

	public void setKefuQQ(String kefuQQ){
		KefuQQ = kefuQQ;
	}

	public String getKefuQQGroup(){
		return KefuQQGroup;
	}

	public void setKefuQQGroup(String kefuQQGroup){
		KefuQQGroup = kefuQQGroup;
	}

	public String getKefuQQGroupKey(){
		return KefuQQGroupKey;
	}

	public void setKefuQQGroupKey(String kefuQQGroupKey){
		KefuQQGroupKey = kefuQQGroupKey;
	}

	public String getKefuTel(){
		return KefuTel;
	}

	public void setKefuTel(String kefuTel){
		KefuTel = kefuTel;
	}

	public String getKefuWeixin(){
		return KefuWeixin;
	}

	public void setKefuWeixin(String kefuWeixin){
		KefuWeixin = kefuWeixin;
	}

	public String getWorkTime(){
		return WorkTime;
	}

	public void setWorkTime(String workTime){
		WorkTime = workTime;
	}

	public String getHolidayWorkTime(){
		return HolidayWorkTime;
	}

	public void setHolidayWorkTime(String holidayWorkTime){
		HolidayWorkTime = holidayWorkTime;
	}

	public String getKefuMessage(){
		return KefuMessage;
	}

	public void setKefuMessage(String kefuMessage){
		KefuMessage = kefuMessage;
	}

	public static AppKefuInfo GetAppKefuInfoFromCache(Context c)
	{
		// Starts null and is returned as is when the try block throws, so callers must null-check
		// the result.
		AppKefuInfo kefuinfo = null;
		// Any Exception thrown while creating the cache or reading from it is swallowed here, and
		// nothing is logged.
		try {
			IndexDataCache<AppKefuInfo> idc = new IndexDataCache<>(c, "userinfo");
			kefuinfo = idc.GetCacheData("part_kefu", "");
		}catch (Exception e){

		}
		return kefuinfo;
	}

	public static void CacheAppKefuInfo(Context c, AppKefuInfo data){
		// A null argument is ignored and nothing is written. Unlike the read path, exceptions
		// thrown by the cache are not caught here and reach the caller.
		if(data != null){
			IndexDataCache<AppKefuInfo> idc = new IndexDataCache<>(c, "userinfo");
			// Uses the same part_kefu key and empty second argument as GetAppKefuInfoFromCache.
			// Changing either one in only one of the two methods breaks the pairing between them.
			idc.CacheIndexData("part_kefu", "", data, 0);
		}
	}

}//end AppKefuInfo
