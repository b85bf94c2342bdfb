/*
 * Sends caller-built query strings to the commonpage and tablist actions of the app's SC API and
 * parses each reply into IndexData. The caller's param string is sent unchanged; it is parsed only
 * to choose the boolean flag for GetRequestUrl. Both methods return the unfilled parser when
 * offline and null on any exception.
 */
package com.ralbezo.core.booklib.webservice;

import android.content.Context;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;

import java.util.HashMap;

public class SCDataService {

    /**
     * 公共页面接口
     *
     * @param context
     * @param param
     * @return
     */
    public static ObjectParsing<IndexData> GetCommonPage(Context context, String param) {
        ObjectParsing<IndexData> ojp = new ObjectParsing<IndexData>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // LeDuUtility.GetPara splits the string on "&" here only to read the cache key;
                // the original string is what gets sent.
                HashMap<String, String> reqParams = LeDuUtility.GetPara(param, "&");
                String url = "";
                // Only a cache value equal to "false", ignoring case, selects true; a missing key
                // or any other value, such as "true", selects false. Example: "id=3&cache=FALSE"
                // selects true, and "id=3" selects false.
                if (reqParams.containsKey("cache") && reqParams.get("cache").equalsIgnoreCase("false")) {
                    url = SignUtility.GetRequestUrl(context, true,
                            app.GetSCApi(context),
                            "commonpage", param);
                } else {
                    url = SignUtility.GetRequestUrl(context, false,
                            app.GetSCApi(context),
                            "commonpage", param);
                }
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, IndexData.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }


    /**
     * 公共Tab接口
     *
     * @param context
     * @param param
     * @return
     */
    public static ObjectParsing<IndexData> GetTabList(Context context, String param) {
        ObjectParsing<IndexData> ojp = new ObjectParsing<IndexData>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                HashMap<String, String> reqParams = LeDuUtility.GetPara(param, "&");
                String url = "";
                // The same cache rule as in GetCommonPage picks the flag, here for the tablist
                // action.
                if (reqParams.containsKey("cache") && reqParams.get("cache").equalsIgnoreCase("false")) {
                    url = SignUtility.GetRequestUrl(context, true,
                            app.GetSCApi(context),
                            "tablist", param);
                } else {
                    url = SignUtility.GetRequestUrl(context, false,
                            app.GetSCApi(context),
                            "tablist", param);
                }
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, IndexData.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }


}
