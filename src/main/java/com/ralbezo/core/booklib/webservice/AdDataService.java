/*
 * Fetches ad data from the ad web service: the side floating ad, the splash-screen ad and the
 * reading-page banners, and reports ad clicks. Each method follows the same pattern. With no
 * network it returns an empty result object. Otherwise it builds a signed GET URL from the
 * application's ad API base, an action name and an optional query string, then parses the JSON
 * reply into the given entity class. Any exception returns null, so callers must tell null
 * (failure) apart from an empty result (offline).
 */
package com.ralbezo.core.booklib.webservice;

import android.content.Context;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.ad.AppAdInfo;
import com.ralbezo.core.booklib.entity.ad.AppSettingAdInfo;
import com.ralbezo.core.booklib.entity.ad.ReadBannerAdInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;

public class AdDataService {

	/**
	 * @param context
	 * @功能 获取侧边浮动广告
	 * @return
	 */
	public static ObjectParsing<AppAdInfo> GetRightFloatAd(Context context) {
		ObjectParsing<AppAdInfo> result = new ObjectParsing<AppAdInfo>();
		try {
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			// The cast requires the application context to be a CustumApplication; otherwise the
			// exception is caught and null is returned.
			CustumApplication app = (CustumApplication) context
					.getApplicationContext();
			result.loadjson(NetUtility.request_get(SignUtility.GetRequestUrl(context, true,
					app.GetAdApi(context), "getrightfloatad", null)), AppAdInfo.class);
			return result;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 报告广告被点击
	 * 
	 * @param context
	 */
	public static ListObjectParsing<BaseParsing> ReportAdClick(Context context,
			String adid) {
		ListObjectParsing<BaseParsing> result = new ListObjectParsing<BaseParsing>();
		try {
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication app = (CustumApplication) context
					.getApplicationContext();

			// The ad number is appended as given, without encoding.
			String parms = "adno=" + adid;
			result.loadjson(NetUtility.request_get(SignUtility.GetRequestUrl(context, true,
					app.GetAdApi(context), "reportadclick", parms)), BaseParsing.class);
			return result;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * @param context
	 * @param isNewUser
	 * @功能 获取开屏广告信息
	 * @return
	 */
	public static ObjectParsing<AppSettingAdInfo> GetSettingAd(Context context,
			Boolean isNewUser) {
		ObjectParsing<AppSettingAdInfo> result = new ObjectParsing<AppSettingAdInfo>();
		try {
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication app = (CustumApplication) context
					.getApplicationContext();
			String parms = null;
			// Unboxing a null isNewUser throws inside the try, so that case returns null. When the
			// value is false, no query string is sent.
			if (isNewUser) {
				parms = "scene=newuser";
			}
			result.loadjson(NetUtility.request_get(SignUtility.GetRequestUrl(context, true,
					app.GetAdApi(context), "getsettingad", parms)), AppSettingAdInfo.class);
			return result;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * @param context
	 * @功能 获取阅读页面广告信息
	 * @return
	 */
	public static ListObjectParsing<ReadBannerAdInfo> GetReadBannerAd(
			Context context) {
		ListObjectParsing<ReadBannerAdInfo> result = new ListObjectParsing<ReadBannerAdInfo>();
		try {
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication app = (CustumApplication) context
					.getApplicationContext();
			result.loadjson(NetUtility.request_get(SignUtility.GetRequestUrl(context, true,
					app.GetAdApi(context), "getreadbannerad", null)), ReadBannerAdInfo.class);
			return result;
		} catch (Exception e) {
			return null;
		}

	}

}
