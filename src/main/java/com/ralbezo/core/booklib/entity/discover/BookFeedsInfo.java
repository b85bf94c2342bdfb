/*
 * Describes one entry of a discovery feed: its type, linked book id, title, top flag, up to three
 * image references, author, a view value and an optional recommendation object, held for
 * serialization with plain accessors. Every value except the recommendation is a raw string, and
 * none is parsed or checked here.
 */
package com.ralbezo.core.booklib.entity.discover;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;

public class BookFeedsInfo implements Serializable {


    /**
     * Stored as text; callers interpret the value.
     */
    private String feedtype;

    private String bookid;

    private String feedtitle;

    /**
     * A string flag, not a boolean, so callers compare its text.
     */
    private String istop;

    private String feedimage;

    /**
     * The second and third images are separate fields that may each be null independently, so
     * callers must check each one before use.
     */
    private String feedimage2;

    private String feedimage3;

    private String author;

    private String view;

    /**
     * Null until set; a value set here must be serializable for this object to serialize.
     */
    private BookShelfTopRecom feedrecom = null;

    public String getFeedtype() {
        return feedtype;
    }

    public void setFeedtype(String feedtype) {
        this.feedtype = feedtype;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getFeedtitle() {
        return feedtitle;
    }

    public void setFeedtitle(String feedtitle) {
        this.feedtitle = feedtitle;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getFeedimage() {
        return feedimage;
    }

    public void setFeedimage(String feedimage) {
        this.feedimage = feedimage;
    }

    public String getFeedimage2() {
        return feedimage2;
    }

    public void setFeedimage2(String feedimage2) {
        this.feedimage2 = feedimage2;
    }

    public String getFeedimage3() {
        return feedimage3;
    }

    public void setFeedimage3(String feedimage3) {
        this.feedimage3 = feedimage3;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }


    public BookShelfTopRecom getFeedrecom() {
        return feedrecom;
    }

    public void setFeedrecom(BookShelfTopRecom feedrecom) {
        this.feedrecom = feedrecom;
    }
}
