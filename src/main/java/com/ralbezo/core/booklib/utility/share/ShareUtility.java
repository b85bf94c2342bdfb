package com.ralbezo.core.booklib.utility.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.utility.BitmapUtility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享工具（微信）
 */
public class ShareUtility {

    private static final String TAG = "ShareUtility";
    /** Side of the square thumbnail, in pixels. */
    private static final int THUMB_SIZE = 150;
    /** WeChat refuses a thumbnail larger than this. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * Shares a web page through the WeChat SDK: to a friend when scene is 0, to the friends'
     * timeline (朋友圈) when it is 1. The picture at imageurl becomes the thumbnail; it is fetched
     * on a background thread first, and the page is shared without one when that fails. WeChat's
     * answer comes back to the app's WXEntryActivity.
     */
    public static void throughSdkShareWXFriends(Context context, final String title, final String content,
                                                final String imageurl, final String url, final int scene) {
        final Context appctx = context.getApplicationContext();
        final String appid = ((CustumApplication) appctx).GetWXAppId(appctx);
        final Handler mainhandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final byte[] thumb = GetThumbData(imageurl);
                mainhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SendToWX(appctx, appid, title, content, thumb, url, scene);
                    }
                });
            }
        }).start();
    }

    private static void SendToWX(Context context, String appid, String title, String content, byte[] thumb,
                                 String url, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid, false);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        message.thumbData = thumb;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            Log.w(TAG, "share request not sent");
        }
    }

    /**
     * Fetches the picture and shrinks it to a JPEG thumbnail under WeChat's size limit. Returns
     * null for an empty address or when the picture can't be had.
     */
    private static byte[] GetThumbData(String imageurl) {
        Bitmap picture = BitmapUtility.GetBitmapByUrl(imageurl);
        if (picture == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(picture, THUMB_SIZE, THUMB_SIZE, true);
        if (scaled != picture) {
            picture.recycle();
        }
        byte[] data = null;
        for (int quality = 90; quality >= 10; quality -= 20) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            if (data.length <= THUMB_MAX_BYTES) {
                break;
            }
        }
        scaled.recycle();
        return data != null && data.length <= THUMB_MAX_BYTES ? data : null;
    }
}
