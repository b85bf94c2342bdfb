/*
 * Wraps the store endpoints of the app's StoreApi base. These cover the store index list, one
 * product's details and an exchange request for a product and an account. Each call uses the true
 * flag in GetRequestUrl and parses the JSON reply into a parser object. The parser comes back
 * unfilled when offline and null on any exception.
 */
package com.ralbezo.core.booklib.webservice;

import android.content.Context;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.fuli.StoreDetailInfo;
import com.ralbezo.core.booklib.entity.fuli.StoreIndexInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;

/**
 * 商城相关Api接口
 *
 */
public class StoreDataService {

    /**
     * 获取商城索引信息
     *
     * @param context
     * @return
     */
    public static ListObjectParsing<StoreIndexInfo> GetStoreIndex(Context context) {
        // The index reply is a list, so ListObjectParsing is used here, unlike the two
        // single-object calls below.
        ListObjectParsing<StoreIndexInfo> ojp = new ListObjectParsing<StoreIndexInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // The index action takes no query values, so null is passed as the param string.
                String param = null;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.StoreApi(context),
                        "getstoreindex", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, StoreIndexInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 获取商品详情
     *
     * @param context
     * @param guid
     * @return
     */
    public static ObjectParsing<StoreDetailInfo> GetStoreDetail(Context context, String guid) {
        ObjectParsing<StoreDetailInfo> ojp = new ObjectParsing<StoreDetailInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // The product identifier is sent under the productid key, e.g. "ab12" gives
                // "productid=ab12".
                String param = "productid=" + guid;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.StoreApi(context),
                        "getstoredetail", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, StoreDetailInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 商城兑换
     *
     * @param context
     * @param productGuid
     * @param account
     * @return
     */
    public static ObjectParsing<BaseParsing> StoreExchange(Context context, String productGuid, String account) {
        ObjectParsing<BaseParsing> ojp = new ObjectParsing<BaseParsing>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // Example: product "ab12" and account "u1" give "productid=ab12&account=u1".
                String param = "productid=" + productGuid + "&account=" + account;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.StoreApi(context),
                        "storeexchange", param);
                String reslt = NetUtility.request_get(url);
                // Only the base reply fields are parsed, through BaseParsing, since no data class
                // is expected from an exchange.
                ojp.loadjson(reslt, BaseParsing.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }


}
