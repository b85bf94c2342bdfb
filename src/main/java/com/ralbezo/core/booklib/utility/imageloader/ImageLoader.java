/*
 * Shows remote images in ImageView widgets through the process-wide Universal Image Loader
 * singleton, initializing it on construction if nothing did earlier, and sets decoded resource
 * images as view backgrounds. The usecache flag, fixed at construction, decides for every
 * loadImage call whether the caller's options are passed on as given or copied with caching
 * switched off.
 */
package com.ralbezo.core.booklib.utility.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralbezo.core.booklib.utility.ImageUtility;

/**
 * 图片加载器：包装共用的 Universal Image Loader 实例，所有图片共用一个内存与磁盘缓存。
 */
public class ImageLoader {

    /**
     * Kept for the resources that loadBackground decodes from.
     */
    private final Context context;

    /** 是否使用内存与磁盘缓存 */
    private final boolean usecache;

    /**
     * @param context  上下文
     * @param usecache 是否把图片缓存到内存与磁盘
     */
    public ImageLoader(Context context, boolean usecache) {
        this.context = context;
        this.usecache = usecache;
        // 应用启动时通常已初始化；没有时以不带占位图的参数初始化
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
            ImageUtility.ConfigImageLoaderImageOptions(context, 0);
        }
    }

    /**
     * 异步加载 url 的图片显示到 imageView，使用加载器的默认参数（应用的默认书封作占位图）
     */
    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, null);
    }

    /**
     * 异步加载 url 的图片显示到 imageView，按 options 显示（为 null 时用默认参数）。
     * 不使用缓存时，在所给参数的基础上关闭内存与磁盘缓存。
     */
    public void loadImage(String url, ImageView imageView, DisplayImageOptions options) {
        // A null view is ignored; a null url is handed to the library as is.
        if (imageView == null) {
            return;
        }
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (usecache) {
            if (options == null) {
                loader.displayImage(url, imageView);
            } else {
                loader.displayImage(url, imageView, options);
            }
            return;
        }
        // A new builder copies the given options so the caller's object stays unchanged; with null
        // options it starts from a fresh builder, not from the loader's default options.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (options != null) {
            builder.cloneFrom(options);
        }
        // Set after cloneFrom so these override whatever caching the given options asked for.
        builder.cacheInMemory(false).cacheOnDisk(false);
        loader.displayImage(url, imageView, builder.build());
    }

    /**
     * 把资源图片解码后设为 view 的背景（BitmapDrawable），调用方在页面销毁时回收该位图
     */
    @SuppressWarnings("deprecation")
    public void loadBackground(int resId, View view) {
        if (view == null) {
            return;
        }
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // RGB_565 takes 2 bytes per pixel instead of 4 and drops alpha, halving the memory of
            // a large background.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, opts);
            if (bitmap != null) {
                view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
