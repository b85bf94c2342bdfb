/*
 * Downloads HTTP(S) files to local paths on two daemon threads that every manager instance shares,
 * started by the first construction. add checks and numbers a request, records it for cancelAll
 * and puts it in a static priority queue; a dispatcher takes it, and Execute runs Download in a
 * loop until it succeeds, runs out of retries or sees the request cancelled. Download follows
 * redirects itself, writes into a ".tmp" file beside the destination and renames it only after the
 * whole body has arrived. Each listener call is posted to the main looper and dropped if the
 * request was cancelled in the meantime.
 */
package com.ralbezo.core.booklib.utility.download.thin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 轻量HTTP下载管理器。
 * <p>
 * Requests from every manager wait in one queue, highest priority first, and a few background
 * threads download them. Each request gets its listener's callbacks on the main thread. A failed
 * download is tried again as often as the request allows.
 */
public class ThinDownloadManager {

    private static final String TAG = "ThinDownloadManager";
    private static final int DISPATCHER_THREADS = 2;
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    private static final int MAX_REDIRECTS = 5;
    /** With no known size, progress is reported after each such number of bytes. */
    private static final long PROGRESS_STEP_UNKNOWN = 256 * 1024;

    /** errorCode when no HTTP status came (network or file error). */
    private static final int ERROR_NO_STATUS = -1;

    /**
     * Static, so requests from all managers share these dispatchers; DownloadRequest.compareTo
     * puts HIGH before NORMAL before LOW, and within one priority the lower sequence comes first.
     */
    private static final PriorityBlockingQueue<DownloadRequest> queue = new PriorityBlockingQueue<DownloadRequest>();
    /**
     * Ids start at 1 and count up across all managers, not per manager, so an accepted request is
     * not given -1.
     */
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final AtomicLong nextSequence = new AtomicLong(0);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside the static synchronized StartDispatchers, so the class lock
     * guards it.
     */
    private static boolean dispatchersStarted = false;

    /** The requests added through this manager. */
    private final List<DownloadRequest> requests = new ArrayList<DownloadRequest>();

    public ThinDownloadManager() {
        StartDispatchers();
    }

    /**
     * Queues the request and returns its id (above 0), or -1 when it has no http(s) source or no
     * destination.
     */
    public int add(DownloadRequest request) {
        // getDestinationPath falls back to the URI's full text when it has no path part, so only a
        // missing destination URI is rejected here.
        if (request == null || request.getUri() == null || request.getDestinationPath() == null) {
            return -1;
        }
        String scheme = request.getUri().getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            return -1;
        }
        int id = nextId.getAndIncrement();
        request.setDownloadId(id);
        // The sequence breaks ties inside one priority: two NORMAL requests with sequences 4 and 5
        // leave the queue in that order.
        request.setSequence(nextSequence.getAndIncrement());
        // Locked because add and cancelAll may run on different threads and ArrayList is not
        // thread-safe.
        synchronized (requests) {
            requests.add(request);
        }
        // Queued outside the lock, so a cancelAll that runs just before this line leaves the
        // cancelled request in the queue, where the dispatcher's cancel check skips it.
        queue.add(request);
        return id;
    }

    /**
     * Stops every request added through this manager: waiting ones never start and a running one
     * stops at its next block. Cancelled requests get no further callbacks.
     */
    public void cancelAll() {
        synchronized (requests) {
            for (DownloadRequest request : requests) {
                // The flag is set as well as removing, because a request a dispatcher has already
                // taken is no longer in the queue; the flag still stops it at its next block.
                request.cancel();
                queue.remove(request);
            }
            requests.clear();
        }
    }

    /**
     * static synchronized locks the class, so two managers built at the same time on different
     * threads still start only one pool.
     */
    private static synchronized void StartDispatchers() {
        if (dispatchersStarted) {
            return;
        }
        dispatchersStarted = true;
        for (int i = 0; i < DISPATCHER_THREADS; i++) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        DownloadRequest request;
                        try {
                            // Blocks while the queue is empty; an interrupt ends this thread for
                            // good, and it is not replaced because dispatchersStarted stays true.
                            request = queue.take();
                        } catch (InterruptedException e) {
                            return;
                        }
                        if (!request.isCancelled()) {
                            Execute(request);
                        }
                    }
                }
            }, TAG + "-" + i);
            // Daemon threads do not keep the process alive once only they are left.
            thread.setDaemon(true);
            thread.start();
        }
    }

    /**
     * Downloads one request, retrying as it allows, and reports the outcome.
     */
    private static void Execute(DownloadRequest request) {
        // retryAttempts counts extra tries: with 2, Download runs at most three times; with 0 the
        // first failure is reported.
        int attemptsLeft = request.getRetryAttempts();
        while (true) {
            DownloadFailure failure = Download(request);
            // Checked before either outcome is reported, so a request cancelled during a try gets
            // neither completion nor failure, even if Download returned one.
            if (request.isCancelled()) {
                return;
            }
            if (failure == null) {
                PostComplete(request);
                return;
            }
            if (attemptsLeft <= 0) {
                PostFailed(request, failure);
                return;
            }
            attemptsLeft--;
            Log.i(TAG, "retrying " + request.getUri() + " after " + failure.message);
            try {
                // A wait of 0 retries at once; the request is not put back in the queue, so this
                // dispatcher stays busy through the wait.
                Thread.sleep(request.getRetryWaitInterval());
            } catch (InterruptedException e) {
                // An interrupt during the wait reports the last failure instead of trying again.
                PostFailed(request, failure);
                return;
            }
        }
    }

    /**
     * One try. Returns null on success (or when cancelled), otherwise what went wrong.
     */
    private static DownloadFailure Download(DownloadRequest request) {
        File target = new File(request.getDestinationPath());
        // The temp file sits beside the target, so the final rename stays in one folder and the
        // real name appears only once the body is complete.
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            File fold = target.getParentFile();
            if (fold != null && !fold.isDirectory() && !fold.mkdirs()) {
                return new DownloadFailure("file", ERROR_NO_STATUS, "can't create " + fold);
            }
            // The Uri's text is parsed again as a java.net.URL; a malformed one throws
            // MalformedURLException, an IOException, and ends as a "network" failure below.
            URL url = new URL(request.getUri().toString());
            int status;
            int redirects = 0;
            while (true) {
                // Only http and https open an HttpURLConnection; a redirect may name another scheme.
                if (!url.getProtocol().equals("http") && !url.getProtocol().equals("https")) {
                    return new DownloadFailure("http", ERROR_NO_STATUS, "not an http address: " + url);
                }
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
                // Off so that every 3xx comes back to this loop and the scheme check above runs
                // for each hop.
                conn.setInstanceFollowRedirects(false);
                // getResponseCode sends the request and reads the status line; connection errors
                // and timeouts throw here.
                status = conn.getResponseCode();
                // A 3xx without Location, or a sixth 3xx after five followed hops, leaves the loop
                // and becomes an "http" failure carrying that 3xx code.
                if (status >= 300 && status < 400 && conn.getHeaderField("Location") != null
                        && redirects < MAX_REDIRECTS) {
                    // Followed by hand, so a redirect from http to https is followed too.
                    url = new URL(url, conn.getHeaderField("Location"));
                    // Each redirect's connection is closed here; finally closes only the one left
                    // in conn.
                    conn.disconnect();
                    redirects++;
                    continue;
                }
                break;
            }
            // Any status but 200, including 204 or 206, is a failure with that status as errorCode
            // and may be retried.
            if (status != HttpURLConnection.HTTP_OK) {
                return new DownloadFailure("http", status, "HTTP " + status + " for " + url);
            }
            // -1 when the server sends no length; the progress branch and the truncation check
            // below treat 0 or less as unknown.
            long total = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            long lastReported = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                if (request.isCancelled()) {
                    // Cancelling returns null like success; Execute checks the flag first, and
                    // finally deletes the partial temp file.
                    return null;
                }
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // Computed in long so done * 100 cannot overflow; for example total 200000 and
                    // done 8192 give 4, and a callback is posted only when the whole percent
                    // changes.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        PostProgress(request, total, done, percent);
                    }
                } else if (done - lastReported >= PROGRESS_STEP_UNKNOWN) {
                    lastReported = done;
                    PostProgress(request, -1, done, 0);
                }
            }
            // Closed before the length check and rename so the bytes are written and the file is
            // released; nulling out keeps finally from closing it again.
            out.close();
            out = null;
            // A body shorter than Content-Length, say 150000 of 200000 bytes, is a retryable
            // "network" failure; with unknown length any end counts as complete.
            if (total > 0 && done != total) {
                return new DownloadFailure("network", ERROR_NO_STATUS,
                        "connection ended after " + done + " of " + total + " bytes");
            }
            // The old file is deleted first instead of relying on renameTo to overwrite it.
            if (target.exists() && !target.delete()) {
                return new DownloadFailure("file", ERROR_NO_STATUS, "can't replace " + target);
            }
            if (!temp.renameTo(target)) {
                return new DownloadFailure("file", ERROR_NO_STATUS, "can't rename " + temp);
            }
            return null;
        } catch (IOException e) {
            // Covers connection, read, timeout and file-open errors; each is reported as "network"
            // with code -1 and retried like any other failure.
            return new DownloadFailure("network", ERROR_NO_STATUS, e.toString());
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
            // Runs on every exit; after a successful rename the temp is gone, otherwise the
            // partial file is removed so a retry starts from zero.
            if (temp.exists()) {
                temp.delete();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void PostProgress(final DownloadRequest request, final long total, final long done,
                                     final int percent) {
        // With no listener nothing is posted.
        final DownloadStatusListener listener = request.getDownloadListener();
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cancelling can happen after the post but before this runs, so the flag is
                // checked again on the main thread.
                if (!request.isCancelled()) {
                    listener.onProgress(request.getDownloadId(), request.getUri().toString(), total, done, percent);
                }
            }
        });
    }

    private static void PostComplete(final DownloadRequest request) {
        final DownloadStatusListener listener = request.getDownloadListener();
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCancelled()) {
                    listener.onDownloadComplete(request.getDownloadId(), "下载完成", request.getDestinationPath());
                }
            }
        });
    }

    private static void PostFailed(final DownloadRequest request, final DownloadFailure failure) {
        Log.w(TAG, "download failed: " + request.getUri() + " " + failure.message);
        final DownloadStatusListener listener = request.getDownloadListener();
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCancelled()) {
                    listener.onDownloadFailed(request.getDownloadId(), failure.error, failure.code, failure.message);
                }
            }
        });
    }

    /** What went wrong with one try. */
    private static class DownloadFailure {
        /**
         * One of "file", "http" or "network"; code is the HTTP status or ERROR_NO_STATUS.
         */
        final String error;
        final int code;
        final String message;

        DownloadFailure(String error, int code, String message) {
            this.error = error;
            this.code = code;
            this.message = message;
        }
    }
}
