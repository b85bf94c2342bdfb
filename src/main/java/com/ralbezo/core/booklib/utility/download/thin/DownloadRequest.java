package com.ralbezo.core.booklib.utility.download.thin;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一个下载请求：来源地址、保存位置、优先级、重试次数与回调。The setters return the request, so one
 * can be built in a chain.
 */
public class DownloadRequest implements Comparable<DownloadRequest> {

    /** Higher priorities leave the queue first. */
    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    private final Uri uri;
    private Uri destinationUri;
    private Priority priority = Priority.NORMAL;
    private int retryAttempts = 0;
    private long retryWaitInterval = 0;
    private DownloadStatusListener listener;

    /** Set by ThinDownloadManager.add. */
    private int downloadId;
    /** Order of arrival, so requests of one priority keep their order. */
    private long sequence;
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    /**
     * Where the file goes: a file:// URI or a plain path.
     */
    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority == null ? Priority.NORMAL : priority;
        return this;
    }

    /**
     * How many more times a failed download is tried again (0: no retry).
     */
    public DownloadRequest setRetryAttempts(int retryAttempts) {
        this.retryAttempts = Math.max(0, retryAttempts);
        return this;
    }

    /**
     * Milliseconds to wait before each retry.
     */
    public DownloadRequest setRetryWaitInterval(long retryWaitInterval) {
        this.retryWaitInterval = Math.max(0, retryWaitInterval);
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    Uri getUri() {
        return uri;
    }

    int getRetryAttempts() {
        return retryAttempts;
    }

    long getRetryWaitInterval() {
        return retryWaitInterval;
    }

    DownloadStatusListener getDownloadListener() {
        return listener;
    }

    int getDownloadId() {
        return downloadId;
    }

    void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    void setSequence(long sequence) {
        this.sequence = sequence;
    }

    void cancel() {
        cancelled.set(true);
    }

    boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * The local path that the destination URI names.
     */
    String getDestinationPath() {
        if (destinationUri == null) {
            return null;
        }
        String path = destinationUri.getPath();
        return path != null ? path : destinationUri.toString();
    }

    @Override
    public int compareTo(DownloadRequest other) {
        if (priority != other.priority) {
            return other.priority.ordinal() - priority.ordinal();
        }
        return sequence < other.sequence ? -1 : (sequence == other.sequence ? 0 : 1);
    }
}
