package com.ralbezo.core.booklib.utility.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * 系统下载管理器的辅助查询
 */
public class DownloadManagerPro {

    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * Returns the local path of the file that the download with this id wrote, or null when the
     * download is unknown or has no local file yet.
     */
    public String getFileName(long downloadId) {
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int uriindex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            if (uriindex >= 0) {
                String localuri = cursor.getString(uriindex);
                if (localuri != null) {
                    Uri uri = Uri.parse(localuri);
                    if ("file".equalsIgnoreCase(uri.getScheme()) && uri.getPath() != null) {
                        return uri.getPath();
                    }
                }
            }
            // Downloads kept by the system itself have a content URI; their path is in the older
            // file-name column.
            @SuppressWarnings("deprecation")
            int nameindex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
            if (nameindex >= 0) {
                return cursor.getString(nameindex);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
