/*
 * Represents one book chapter, with its text, purchase flags and neighbour links. Static helpers
 * decrypt downloaded chapter text and store or load chapters in a "book" index cache keyed by book
 * id and chapter id. Downloaded text is decrypted with a key built from the reading password and
 * the device IMEI, so the same password on a device that reports a different IMEI yields a
 * different key. Before a chapter is cached, its ChangduSeconds and ChangduURL are cleared, so a
 * chapter read back from the cache does not carry them. The VIP and bought flags are strings in
 * which "1" means true.
 */
package com.ralbezo.core.booklib.entity.book;

import android.content.Context;

import com.ralbezo.core.booklib.utility.DeviceUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.utility.encrypt.AES;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;

import java.io.Serializable;

public class BookChapter implements Serializable {

    /**
     * A fixed value keeps serialized chapters in the cache compatible across compatible class
     * changes; changing it makes chapters serialized earlier incompatible with this class.
     */
    private static final long serialVersionUID = -1559056146648377174L;


    private Integer objectID = 0;

    private String chapterID;
    private String chapterTitle;
    private String chapterContent;
    private String ChapterWordNum;
    private String isVip;
    private String hasBuy;
    private String prechapterid;
    private String nextchapterid;
    /**
     * The link and URL fields start as empty strings rather than null.
     */
    private String PreURL = "";
    private String NextURL = "";
    private int ChangduSeconds = 0;
    private String ChangduURL = "";


    public Integer getObjectID() {
        return objectID;
    }


    public void setObjectID(Integer objectID) {
        this.objectID = objectID;
    }


    public String getChapterID() {
        return chapterID;
    }


    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }


    public String getChapterTitle() {
        return chapterTitle;
    }


    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }


    public String getChapterContent() {
        return chapterContent;
    }


    public void setChapterContent(String chapterContent) {
        this.chapterContent = chapterContent;
    }


    public String getChapterWordNum() {
        return ChapterWordNum;
    }


    public void setChapterWordNum(String chapterWordNum) {
        ChapterWordNum = chapterWordNum;
    }


    public String getIsVip() {
        return isVip;
    }


    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }


    public String getHasBuy() {
        return hasBuy;
    }


    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }


    public String getPrechapterid() {
        return prechapterid;
    }


    public void setPrechapterid(String prechapterid) {
        this.prechapterid = prechapterid;
    }


    public String getNextchapterid() {
        return nextchapterid;
    }


    public void setNextchapterid(String nextchapterid) {
        this.nextchapterid = nextchapterid;
    }

    public String getPreURL() {
        return PreURL;
    }

    public void setPreURL(String preURL) {
        PreURL = preURL;
    }

    public String getNextURL() {
        return NextURL;
    }

    public void setNextURL(String nextURL) {
        NextURL = nextURL;
    }


    public String getChangduURL() {
        return ChangduURL;
    }


    public void setChangduURL(String changduURL) {
        ChangduURL = changduURL;
    }

    public int getChangduSeconds() {
        return ChangduSeconds;
    }

    public void setChangduSeconds(int changduSeconds) {
        ChangduSeconds = changduSeconds;
    }


    /**
     * A null enStr throws NullPointerException at the empty check; an empty enStr returns ""
     * without any decryption.
     */
    public static String DecodeDownloadChapter(Context mContext, String enStr,
                                               String readPwd) {
        if (enStr.equalsIgnoreCase("")) {
            return "";
        }
        // The key is md5(md5(readPwd) + md5(IMEI)), each digest taken as 32 lowercase hex
        // characters, so it depends on both the password and the device.
        String readkey = Md5Utility.md5_32_lower(readPwd);
        readkey = Md5Utility.md5_32_lower(
                readkey + Md5Utility.md5_32_lower(DeviceUtility.getIMEI(mContext)));
        String chapterContent = "";
        // A decryption exception and a null result both produce the same Chinese message, which
        // tells the user to delete the download cache in settings and download again; the caller
        // gets that text instead of an error.
        try {
            chapterContent = AES.decrypt(enStr, readkey);
        } catch (Exception e) {
            chapterContent = "下载数据解密失败，请在设置中删除下载数据缓存后重新下载。";
            e.printStackTrace();
        }
        if (chapterContent == null) {
            return "下载数据解密失败，请在设置中删除下载数据缓存后重新下载。";
        }
        return chapterContent;
    }


    /**
     * Returns null for chapter id "0", when the cache has no entry, or when anything in the try
     * throws; a null chapterid raises NullPointerException inside the try, which is swallowed, so
     * the result is also null.
     */
    public static BookChapter GetChapterInfoFromCache(Context mContext, String bookid, String chapterid) {
        BookChapter bookChapter = null;
        try {

            if (!chapterid.equalsIgnoreCase("0")) {
                IndexDataCache<BookChapter> cache = new IndexDataCache<BookChapter>(mContext, "book");
                bookChapter = cache.GetCacheData(bookid, chapterid);
            }
        } catch (Exception ignored) {
        }
        return bookChapter;
    }


    /**
     * Mutates the caller's object: ChangduSeconds becomes 0 and ChangduURL becomes null before
     * storing, so those values are lost in memory as well as in the cache. A null chapter is
     * skipped without writing anything.
     */
    public static void CacheBookChapterInfo(Context mContext, String bookid, String chapterid, BookChapter bookChapter) {
        if (bookChapter != null) {
            bookChapter.setChangduSeconds(0);
            bookChapter.setChangduURL(null);
            IndexDataCache<BookChapter> cache = new IndexDataCache<BookChapter>(mContext, "book");
            cache.CacheIndexData(bookid, chapterid, bookChapter, 0);
        }
    }


    /**
     * Valid when the id parses to a positive integer and the content is neither empty nor "未知"
     * ("unknown"). For example, id "12" with text is valid, and id "0" is not. A non-numeric or
     * null id throws NumberFormatException, and null content throws NullPointerException only when
     * the id check passes.
     */
    public boolean CheckChapterValid() {
        if (Integer.parseInt(this.getChapterID()) > 0
                && !this.getChapterContent().equalsIgnoreCase("")
                && !this.getChapterContent().equalsIgnoreCase("未知")) {
            return true;
        }
        return false;
    }


    /**
     * Only "1" is true, so "true" or "yes" returns false; a null isVip throws
     * NullPointerException.
     */
    public boolean isVip() {
        if (this.getIsVip().equalsIgnoreCase("1")) {
            return true;
        }
        return false;
    }


    /**
     * Returns a boxed Boolean by the same rule as isVip: only "1" is true, and a null hasBuy
     * throws.
     */
    public Boolean isHasBuy() {
        if (this.getHasBuy().equalsIgnoreCase("1")) {
            return true;
        }
        return false;
    }


    /**
     * A non-VIP chapter always counts as bought; a VIP chapter counts as bought only when hasBuy
     * is "1", because the double negation equals isHasBuy(). A null chapter throws
     * NullPointerException.
     */
    public static Boolean CheckHasBuy(BookChapter chapter) {
        if (chapter.isVip()) {
            return !(!chapter.isHasBuy());
        }
        return true;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
