package com.ralbezo.core.booklib.service.support;

/**
 * 书籍下载进度（EventBus 事件，BookDownloadService 发出，BookDownloadActivity 显示）
 */
public class DownloadProgress {

    public String bookId;
    public String bookName;
    /** The progress as a whole-number percentage text, "0" to "100". */
    public String message;
    /** True while the service is downloading this book. */
    public boolean isdownloading;
    /** True when this is the last progress of the download, ended by an error unless it is 100. */
    public boolean iserrorfinish;

    public DownloadProgress(String bookId, String bookName, String message, boolean isdownloading,
                            boolean iserrorfinish) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.message = message;
        this.isdownloading = isdownloading;
        this.iserrorfinish = iserrorfinish;
    }
}
