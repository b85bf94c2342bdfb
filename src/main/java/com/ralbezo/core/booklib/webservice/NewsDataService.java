/*
 * Fetches news data from the app's NewsApi base. GetNewsIndex requests the index with no
 * parameters. GetNewsData requests one page of items for a class ID. Both use the true flag in
 * GetRequestUrl and parse the JSON into an ObjectParsing. They return the unfilled parser when
 * offline and null on any exception.
 */
package com.ralbezo.core.booklib.webservice;

import android.content.Context;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.news.ListNewsDataInfo;
import com.ralbezo.core.booklib.entity.news.NewsIndexInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;

/**
 * Static calls to the app's NewsApi base.
 */
public class NewsDataService {

    /**
     * 获取新闻索引
     *
     * @param context
     * @return
     */
    public static ObjectParsing<NewsIndexInfo> GetNewsIndex(Context context) {
        // Returned unfilled when the network check fails; only a thrown exception makes the result
        // null.
        ObjectParsing<NewsIndexInfo> ojp = new ObjectParsing<NewsIndexInfo>();

        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // The index action takes no query values, so null is given as the param string.
                String param = null;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.NewsApi(context),
                        "getnewsindex", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, NewsIndexInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 获取新闻信息
     *
     * @param context
     * @return
     */
    public static ObjectParsing<ListNewsDataInfo> GetNewsData(Context context, String newsClassID, int pageIndex) {
        ObjectParsing<ListNewsDataInfo> ojp = new ObjectParsing<ListNewsDataInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // Example: class "3" and page 1 give "classid=3&pageindex=1"; the page number is
                // added as a plain int.
                String param = "classid=" + newsClassID + "&pageindex=" + pageIndex;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.NewsApi(context),
                        "getnewsdata", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, ListNewsDataInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

}
