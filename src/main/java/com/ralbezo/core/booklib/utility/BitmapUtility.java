/*
 * Loads bitmaps from app resources or over HTTP and returns null instead of throwing on any
 * failure. loadBitmap decodes in two passes: it reads the bounds first, then decodes with a
 * power-of-two sample size from calculateInSampleSize, and finally scales to the exact requested
 * size. GetBitmapByUrl blocks on the network.
 */
package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 位图读取
 */
public class BitmapUtility {

    /**
     * 读取资源图片并缩放成正好 width x height 的位图（先按比例降采样以省内存）；读取失败时返回 null
     */
    public static Bitmap loadBitmap(Context context, int width, int height, int resId) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass fills only outWidth and outHeight and allocates no pixels, so the
            // sample size can be chosen before any memory is spent.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resId, options);
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, width, height);
            options.inJustDecodeBounds = false;
            Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId, options);
            if (source == null) {
                return null;
            }
            // A non-positive target returns the decoded image unscaled, matching
            // calculateInSampleSize, which also stays at 1 in that case.
            if (width <= 0 || height <= 0 || (source.getWidth() == width && source.getHeight() == height)) {
                return source;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
            // createScaledBitmap may hand back the source itself, so the source is recycled only
            // when a different bitmap came back; otherwise the returned bitmap would be destroyed.
            if (scaled != source) {
                source.recycle();
            }
            return scaled;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下载网络图片（在后台线程调用）；失败时返回 null
     */
    public static Bitmap GetBitmapByUrl(String url) {
        if (StringUtility.isNullOrEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoInput(true);
            conn.setInstanceFollowRedirects(true);
            conn.connect();
            // Any status other than 200 gives null, even when a body was sent.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = conn.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing in finally means the early null return on a bad status still releases the
            // stream and the connection.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 不小于目标尺寸的最大 2 的幂降采样倍数
     */
    private static int calculateInSampleSize(int srcWidth, int srcHeight, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        // Doubling continues while the next factor still leaves both sides at least the target
        // size. For a 2000x1500 source and a 400x300 target it goes to 2 (1000x750), then to 4
        // (500x375), and stops before 8 (250x187), so it returns 4.
        while ((srcWidth / (inSampleSize * 2)) >= reqWidth && (srcHeight / (inSampleSize * 2)) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
