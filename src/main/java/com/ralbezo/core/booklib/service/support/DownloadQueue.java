package com.ralbezo.core.booklib.service.support;

import com.ralbezo.core.booklib.entity.book.BookDownDataInfo;

/**
 * 书籍下载队列项：BookDownloadActivity posts one through EventBus and BookDownloadService
 * downloads it. The service marks it finished or cancelled while it works on it.
 */
public class DownloadQueue {

    public String bookId;
    public String bookName;
    /** How to download the book (mode, file, chapter list); null reuses the previous download's. */
    public BookDownDataInfo downinfo;
    /** Set by the service when the download has ended. */
    public volatile boolean isFinish = false;
    /** Set by the service when the download was stopped before its end. */
    public volatile boolean isCancel = false;

    public DownloadQueue(String bookId, String bookName, BookDownDataInfo downinfo) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.downinfo = downinfo;
    }
}
