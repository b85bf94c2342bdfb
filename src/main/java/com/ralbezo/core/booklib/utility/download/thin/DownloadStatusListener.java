package com.ralbezo.core.booklib.utility.download.thin;

/**
 * 下载状态回调；ThinDownloadManager calls every method on the main thread.
 */
public interface DownloadStatusListener {

    /**
     * The whole file is saved at filePath.
     *
     * @param id      the id that ThinDownloadManager.add returned
     * @param message a short description of the outcome
     */
    void onDownloadComplete(int id, String message, String filePath);

    /**
     * The download stopped for good, after any retries.
     *
     * @param error     a short name of what went wrong
     * @param errorCode the HTTP status, or a negative code when no status came
     * @param message   details for the log
     */
    void onDownloadFailed(int id, String error, int errorCode, String message);

    /**
     * Part of the file has come in. total is -1 while the size is unknown, and percent is 0 then.
     */
    void onProgress(int id, String url, long total, long progress, int percent);
}
