package com.ralbezo.core.booklib.utility.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 简单文件下载（同步，需在后台线程调用）
 */
public class SimpleDownload {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * Downloads url into fold + filename, creating the folder. The file is written under a
     * temporary name first, so an interrupted download never leaves a partial file under the real
     * name. Returns true when the whole body was saved; false for an empty url or an HTTP status
     * other than 200. Network and file errors are thrown.
     */
    public Boolean downFile(String url, String fold, String filename) throws IOException {
        if (url == null || url.trim().length() == 0) {
            return false;
        }
        File dir = new File(fold);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + fold);
        }
        File target = new File(dir, filename);
        File temp = new File(dir, filename + ".tmp");
        HttpURLConnection conn = (HttpURLConnection) new URL(url.trim()).openConnection();
        InputStream in = null;
        OutputStream out = null;
        try {
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setInstanceFollowRedirects(true);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long expected = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            long total = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                total += len;
            }
            out.close();
            out = null;
            if (expected >= 0 && total != expected) {
                // The connection ended before the whole body came.
                temp.delete();
                return false;
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("can't replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("can't rename " + temp);
            }
            return true;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (temp.exists()) {
                temp.delete();
            }
            conn.disconnect();
        }
    }
}
