/*
 * Holds a book's identity and its list of chapter entries, and stores or loads that list in the
 * same "book" index cache that BookChapter uses. The list is stored under the pair (bookid,
 * "bookchapterlist"), next to that book's per-chapter entries. Saving happens only when the list
 * is non-empty, and loading yields null on a miss or on any error.
 */
package com.ralbezo.core.booklib.entity.book;

import android.content.Context;

import com.ralbezo.core.booklib.entity.ChapterListItem;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;

import java.io.Serializable;
import java.util.List;

public class BookChapterList implements Serializable {

    private String BookID = "";
    private String BookName = "";
    private String BookImg = "";
    /**
     * Null until set; CacheBookChapterList checks it before writing.
     */
    private List<ChapterListItem> ChapterList;
    private String UpdateTime;


    public String getBookID() {
        return BookID;
    }


    public void setBookID(String bookID) {
        BookID = bookID;
    }


    public String getBookName() {
        return BookName;
    }


    public void setBookName(String bookName) {
        BookName = bookName;
    }


    public String getBookImg() {
        return BookImg;
    }


    public void setBookImg(String bookImg) {
        BookImg = bookImg;
    }


    public List<ChapterListItem> getChapterList() {
        return ChapterList;
    }


    public void setChapterList(List<ChapterListItem> chapterList) {
        ChapterList = chapterList;
    }


    public String getUpdateTime() {
        return UpdateTime;
    }


    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }


    /**
     * Exceptions from building or reading the cache are swallowed, so a miss and a failure both
     * return null.
     */
    public static BookChapterList GetBookChapterListFromCache(Context context, String bookid) {
        BookChapterList chapterList = null;
        try {
            IndexDataCache<BookChapterList> cache = new IndexDataCache<BookChapterList>(context, "book");
            chapterList = cache.GetCacheData(bookid, "bookchapterlist");
        } catch (Exception ignored) {
        }
        return chapterList;
    }


    /**
     * A null or empty chapter list is skipped silently, so any list stored earlier for the book is
     * not overwritten; a null chapterList argument throws NullPointerException.
     */
    public static void CacheBookChapterList(Context mContext, String bookid, BookChapterList chapterList) {
        if (chapterList.getChapterList() != null && chapterList.getChapterList().size() > 0) {
            IndexDataCache<BookChapterList> cache = new IndexDataCache<BookChapterList>(mContext, "book");
            cache.CacheIndexData(bookid, "bookchapterlist", chapterList, 1);
        }
    }
}
