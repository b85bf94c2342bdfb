/*
 * Loads the FuLi index. GetFuLiIndex sends a parameterless request to the getfuliindex action of
 * the app's FuLi API and parses the reply into FuLiIndexInfo, returning the unfilled parser when
 * offline and null on any exception.
 */
package com.ralbezo.core.booklib.webservice;

import android.content.Context;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.FuLiIndexInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;

public class FuLiDataService {

    /**
     * 获取福利索引信息
     *
     * @param context
     * @return
     */
    public static ObjectParsing<FuLiIndexInfo> GetFuLiIndex(Context context) {
        ObjectParsing<FuLiIndexInfo> ojp = new ObjectParsing<FuLiIndexInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // There are no query values; null is passed as the param string for this action.
                String param = null;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetFuLiApi(context),
                        "getfuliindex", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, FuLiIndexInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }
}
