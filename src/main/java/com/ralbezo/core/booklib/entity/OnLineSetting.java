/*
 * Holds one client configuration key/value pair and provides static lookups over a list of such
 * pairs. Each lookup compares keys ignoring case and returns the first match. It falls back to an
 * empty string or a caller-given default when the list is null or empty, no key matches, or an
 * exception occurs.
 */
package com.ralbezo.core.booklib.entity;

import com.ralbezo.core.booklib.utility.LeDuUtility;

import java.io.Serializable;
import java.util.List;

/**
 * 客户端在线配置
 */
public class OnLineSetting implements Serializable {
	private String key = "";
	private String value = "";

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	/**
	 * A null entry or a null key in the list throws inside the loop, and then the stack trace is
	 * printed and "" is returned.
	 */
	public static String GetOnLineSettingValue(List<OnLineSetting> list,String keyname){
		if(list==null){
			return "";
		}
		if(list.size()==0){
			return "";
		}
		try {
			for (OnLineSetting setting : list) {
				if(setting.getKey().equalsIgnoreCase(keyname)){
					return setting.getValue();
				}
			}	
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return "";
	}
	
	public static String GetOnLineSettingValue(List<OnLineSetting> list,String keyname,String defaultvalue){
		if(list==null){
			return defaultvalue;
		}
		if(list.size()==0){
			return defaultvalue;
		}
		try {
			for (OnLineSetting setting : list) {
				if(setting.getKey().equalsIgnoreCase(keyname)){
					return setting.getValue();
				}
			}	
		} catch (Exception e) {
		} 
		return defaultvalue;
	}
	
	public static Integer GetOnLineSettingValue(List<OnLineSetting> list,String keyname,Integer defaultvalue){
		if(list==null){
			return defaultvalue;
		}
		if(list.size()==0){
			return defaultvalue;
		}
		try {
			for (OnLineSetting setting : list) {
				if(setting.getKey().equalsIgnoreCase(keyname)){
					// A value that is not a whole number makes parseInt throw, and that is caught
					// without output. For example, "abc" with default 5 gives 5.
					return Integer.parseInt(setting.getValue());
				}
			}	
		} catch (Exception e) {
		} 
		return defaultvalue;
	}

	
	public static Boolean GetOnLineSettingValue(List<OnLineSetting> list,String keyname,Boolean defaultvalue){
		if(list==null){
			return defaultvalue;
		}
		if(list.size()==0){
			return defaultvalue;
		}
		try {
			for (OnLineSetting setting : list) {
				if(setting.getKey().equalsIgnoreCase(keyname)){
					// The conversion is handed to LeDuUtility.getBoolValue, which is also passed
					// the same default.
					return LeDuUtility.getBoolValue(setting.getValue(), defaultvalue);
				}
			}	
		} catch (Exception e) {
		} 
		return defaultvalue;
	}
	
}
