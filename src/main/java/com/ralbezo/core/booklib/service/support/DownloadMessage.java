package com.ralbezo.core.booklib.service.support;

/**
 * 书籍下载提示（EventBus 事件）：a text to show about the download of a book.
 */
public class DownloadMessage {

    public String bookId;
    public String bookName;
    /** The text shown to the reader, such as "正在下载章节内容". */
    public String message;
    /** True when the download was cancelled (the text says why). */
    public boolean iscancel;

    public DownloadMessage(String bookId, String bookName, String message, boolean iscancel) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.message = message;
        this.iscancel = iscancel;
    }
}
