/*
 * Finds the app's base storage directory, deletes files or whole directory trees recursively, and
 * takes extensions and file names from paths or URLs. The trailing slash that GetAppFold adds lets
 * callers append relative names directly, as FontsUtility does with "font/".
 */
package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件与目录工具
 */
public class FileUtility {

    /**
     * 应用文件根目录，以 "/" 结尾。存储卡可用时在应用的外部文件目录，否则在内部文件目录；目录不存在时创建。
     */
    public static String GetAppFold(Context context) {
        File dir = null;
        try {
            // The external app directory is used only while storage is mounted.
            // getExternalFilesDir can still return null, and the internal directory is used in
            // that case.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = context.getExternalFilesDir(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = dir.getAbsolutePath();
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        return path;
    }

    /**
     * 删除文件；是目录时连同其中内容一起删除
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // Children are deleted first because File.delete fails on a non-empty directory.
            // listFiles returns null on an I/O error, and in that case only the final delete is
            // tried.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // Returns only the result for this entry. A child that could not be deleted leaves the
        // directory non-empty, so it also shows up here as false.
        return file.delete();
    }

    /**
     * 按路径删除文件或整个目录
     */
    public static boolean DeleteFoldOrFile(String path) {
        if (StringUtility.isNullOrEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    /**
     * 文件扩展名（不含 "."），如 "a.apk" 得到 "apk"；没有扩展名时为 ""
     */
    public static String getFileExt(String filename) {
        if (filename == null) {
            return "";
        }
        int slash = filename.lastIndexOf('/');
        int dot = filename.lastIndexOf('.');
        // The dot < slash test ignores dots in directory names, so "a.b/file" gives "". A name
        // ending in "." also gives "".
        if (dot < 0 || dot < slash || dot == filename.length() - 1) {
            return "";
        }
        return filename.substring(dot + 1);
    }

    /**
     * 地址或路径中的文件名（最后一个 "/" 之后，去掉 "?" 和 "#" 之后的部分），
     * 如 "http://a.com/font/x.zip?v=1" 得到 "x.zip"
     */
    public static String getURLFileName2(String url) {
        if (url == null) {
            return "";
        }
        String s = url;
        // The query is cut off first and then the fragment; e.g. "x.zip#p?q" becomes "x.zip#p" at
        // "?", then "x.zip" at "#".
        int q = s.indexOf('?');
        if (q >= 0) {
            s = s.substring(0, q);
        }
        int h = s.indexOf('#');
        if (h >= 0) {
            s = s.substring(0, h);
        }
        int slash = s.lastIndexOf('/');
        return slash >= 0 ? s.substring(slash + 1) : s;
    }
}
