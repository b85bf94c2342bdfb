/*
 * Holds the package name read from a downloaded apk. It is "" until set, and null is stored as
 * given.
 */
package com.ralbezo.core.booklib.entity;

/**
 * 安装包信息，从下载完成的 apk 文件中读取。
 */
public class ApkInfo {

    /**
     * 包名
     */
    private String packageName = "";

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
