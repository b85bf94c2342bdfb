/*
 * Builds display options for the shared Universal Image Loader singleton. On the first call it
 * also initializes the singleton with those options as its defaults, so later calls only build
 * options. It also saves a bitmap into the public Pictures collection. From API 29 this uses a
 * MediaStore insert; below that it writes the file directly and sends a media-scan broadcast. Both
 * save paths remove the partly written entry when compression returns false.
 */
package com.ralbezo.core.booklib.utility;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片加载配置与图片保存
 */
public class ImageUtility {

    /** 图片磁盘缓存大小 */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * 生成图片显示参数：加载中、地址为空、加载失败都显示 defaultImageRes（为 0 时不显示占位图），
     * 内存与磁盘都缓存。共用的图片加载器（Universal Image Loader）还没有初始化时，用这组参数作为默认参数
     * 初始化它，所以应用启动时以默认书封调用一次，之后所有图片都走同一个加载器和缓存。
     */
    public static DisplayImageOptions ConfigImageLoaderImageOptions(Context context, int defaultImageRes) {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves memory but drops
        // alpha. IN_SAMPLE_POWER_OF_2 decodes at a downscale of a power of two.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565);
        // A value of 0 means no resource, so no placeholder is set in that case.
        if (defaultImageRes != 0) {
            builder.showImageOnLoading(defaultImageRes)
                    .showImageForEmptyUri(defaultImageRes)
                    .showImageOnFail(defaultImageRes);
        }
        DisplayImageOptions options = builder.build();

        // Locking on the class makes the isInited check and init one step, so two threads making
        // the first call at the same time cannot both initialize.
        synchronized (ImageUtility.class) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited()) {
                // The application context keeps the singleton from holding an activity.
                // denyCacheImageMultipleSizesInMemory keeps one size per image in memory. With
                // LIFO, the most recently requested image, such as a row just scrolled into view,
                // loads first.
                ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                        .threadPriority(Thread.NORM_PRIORITY - 2)
                        .denyCacheImageMultipleSizesInMemory()
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                        .diskCacheSize(DISK_CACHE_SIZE)
                        .tasksProcessingOrder(QueueProcessingType.LIFO)
                        .defaultDisplayImageOptions(options)
                        .build();
                // Only the first caller's options become the loader defaults. Options built by
                // later calls apply only where the caller passes them in.
                imageLoader.init(config);
            }
        }
        return options;
    }

    /**
     * 把图片保存到系统相册（Pictures 目录）并通知相册刷新。fileName 带扩展名，".png" 存为 PNG，其余存为 JPEG。
     * 保存成功返回 true。
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null || bitmap.isRecycled() || StringUtility.isNullOrEmpty(fileName)) {
            return false;
        }
        // The check ignores case, so "A.PNG" is saved as PNG; ".jpg", ".webp" and a name with no
        // extension all produce JPEG.
        boolean png = fileName.toLowerCase().endsWith(".png");
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        String mime = png ? "image/png" : "image/jpeg";
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, mime);
                // RELATIVE_PATH puts the new item under the shared Pictures directory.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                OutputStream out = resolver.openOutputStream(uri);
                if (out == null) {
                    // Without this delete, the inserted row would stay behind as an empty gallery
                    // entry.
                    resolver.delete(uri, null, null);
                    return false;
                }
                boolean ok;
                try {
                    // Quality 100 is used for JPEG; PNG is lossless and ignores it.
                    ok = bitmap.compress(format, 100, out);
                    out.flush();
                } finally {
                    // Closed in finally so the stream is released even when compress throws; the
                    // exception then goes to the outer catch.
                    out.close();
                }
                if (!ok) {
                    resolver.delete(uri, null, null);
                }
                return ok;
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // mkdirs runs only when the directory is missing, and a failed creation returns
                // false.
                if (!dir.exists() && !dir.mkdirs()) {
                    return false;
                }
                File file = new File(dir, fileName);
                FileOutputStream fos = new FileOutputStream(file);
                boolean ok;
                try {
                    ok = bitmap.compress(format, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                if (!ok) {
                    file.delete();
                    return false;
                }
                // 通知相册扫描新文件
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                return true;
            }
        } catch (Exception e) {
            // Any I/O or permission failure in either path is turned into false.
            e.printStackTrace();
            return false;
        }
    }
}
