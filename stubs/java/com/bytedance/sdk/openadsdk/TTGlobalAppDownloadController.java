/*
 * Plain stand-in for the CSJ ad SDK, which can't be had here. Ads never fill, so no app download
 * is ever started and there is no download controller to hand out.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Controls the app downloads started from ads, by task id.
 */
public interface TTGlobalAppDownloadController {
    /** Pauses or resumes a download, from the status the notification showed. */
    void changeDownloadStatus(int internalStatusKey, long id);

    void removeDownloadTask(long id);
}
