/*
 * Fetches one page of the book feed. GetBookFeeds sends the reader's sex value, the page index,
 * the device IMEI and the app's start tag to the getbookfeeds action, then loads the JSON list
 * into a ListObjectParsing. It returns the unfilled parser when offline and null on any exception.
 */
package com.ralbezo.core.booklib.webservice;

import android.content.Context;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.discover.BookFeedsInfo;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.utility.DeviceUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;

public class BookFeedDataService {

    public static ListObjectParsing<BookFeedsInfo> GetBookFeeds(Context context, String readSex, int pageIndex) {
        ListObjectParsing<BookFeedsInfo> ojp = new ListObjectParsing<BookFeedsInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // Example: readSex "1" and page 2 give "readsex=1&pageindex=2&deviceid=" followed
                // by the IMEI and "&starttag=" with the app's start tag.
                String param = "readsex=" + readSex + "&pageindex=" + pageIndex + "&deviceid=" + DeviceUtility.getIMEI(context)
                        + "&starttag=" + app.getStarttag(context);
                // The feed API base is used as the path with no per-book segment, and true is
                // passed as the flag.
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookFeedApi(context),
                        "getbookfeeds", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, BookFeedsInfo.class);
            }
        } catch (Exception e) {
            return null;
        }

        return ojp;
    }

}
