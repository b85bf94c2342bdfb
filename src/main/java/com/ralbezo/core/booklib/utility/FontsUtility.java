/*
 * Turns the font value from reading settings into a Typeface. It loads the font file either from
 * an absolute path or from the font folder under FileUtility.GetAppFold. Every failure case falls
 * back to Typeface.DEFAULT.
 */
package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

/**
 * 阅读字体
 */
public class FontsUtility {

    /**
     * 按阅读设置中的字体取 Typeface。"default"、"mobiledefault" 或空为系统字体；以 "/" 开头的按完整路径读取，
     * 否则是字体文件名，在 FileUtility.GetAppFold 下的 font 目录中找。文件不存在或读取失败时用系统字体。
     */
    public static Typeface getTypeface(Context context, String typefacePath) {
        if (StringUtility.isNullOrEmpty(typefacePath)
                || typefacePath.equalsIgnoreCase("default")
                || typefacePath.equalsIgnoreCase("mobiledefault")) {
            return Typeface.DEFAULT;
        }
        try {
            File file;
            if (typefacePath.startsWith("/")) {
                file = new File(typefacePath);
            } else {
                // e.g. "kai.ttf" resolves to the app directory plus "font/kai.ttf".
                file = new File(FileUtility.GetAppFold(context) + "font/" + typefacePath);
            }
            // isFile skips a directory that has the font's name. createFromFile throws on a file
            // it cannot read, and the catch below handles that.
            if (file.exists() && file.isFile()) {
                Typeface typeface = Typeface.createFromFile(file);
                if (typeface != null) {
                    return typeface;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Typeface.DEFAULT;
    }
}
