/*
 * Extracts every entry of a zip file into a folder, creating missing folders and overwriting
 * existing files. Any entry whose resolved path falls outside that folder is rejected. Errors are
 * thrown to the caller.
 */
package com.ralbezo.core.booklib.utility;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * 压缩包工具
 */
public class ZipUtility {

    /**
     * 把 zip 包解压到目标目录（保留包内目录结构，已存在的同名文件被覆盖）。
     * 指向目标目录之外的条目会被拒绝。
     *
     * @param zipFile    压缩文件
     * @param folderPath 解压目录
     */
    public static void upZipFile(File zipFile, String folderPath) throws ZipException, IOException {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The trailing separator keeps a sibling such as /data/out2 from passing the prefix test
        // for /data/out.
        String rootPath = folder.getCanonicalPath() + File.separator;
        ZipFile zf = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                // Canonical paths resolve "../" and links, so an entry like "../x" is caught. The
                // exception stops extraction and leaves the entries already written in place.
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    throw new ZipException("非法的压缩条目: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parents are created for each file because an archive need not list its directory
                // entries.
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                InputStream in = zf.getInputStream(entry);
                OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                // The finally blocks close both streams and the zip file even when a read or write
                // fails.
                try {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            }
        } finally {
            zf.close();
        }
    }
}
