/*
 * Stores bookmarks as rows of the ASK_BookMark table and turns rows back into objects. The two
 * LoadElement overloads fill the fields from a row or look a row up by objectid, UpdateElement
 * writes them back, and DeleteElement removes the row; the static helpers select or delete several
 * rows at once by book id, shelf key or page text. Every database path gets its handle from
 * DB.getInstance(ctx).openDB(). Several Java names differ from their columns (chapterTitle is
 * chapterName, offset_keywords is offset_keywold), so the column strings in the load, save and
 * query code must be changed together. Errors are printed and turned into false, an empty list or
 * a partial list rather than thrown.
 */
package com.ralbezo.core.booklib.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralbezo.core.booklib.db.DB;
import com.ralbezo.core.booklib.interfaces.IDBElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 书签，保存在本地数据库 ASK_BookMark 表中。A bookmark points at a chapter of a book and an
 * offset inside that chapter; offset_keywords keeps the text of the marked page, which is shown in
 * the bookmark list and identifies the bookmark when it is toggled off from the reader. It also
 * travels between screens as an Intent extra, so it is Serializable.
 */
public class BookMark implements IDBElement, Serializable {

    /**
     * Must stay unchanged so that a bookmark serialized into an Intent extra can still be
     * deserialized by the receiving screen.
     */
    private static final long serialVersionUID = 8627394410125031817L;

    /**
     * 主键ID，0 表示尚未保存
     */
    private Integer objectid = 0;
    /**
     * 所属书籍在 ASK_BookInfo 表中的主键
     */
    private String bookInfoID = "0";
    /**
     * 书的ID
     */
    private String bookID = "0";
    /**
     * 书名
     */
    private String bookTitle = "";
    /**
     * 章节ID
     */
    private String chapterID = "0";
    /**
     * 章节名
     */
    private String chapterTitle = "";
    /**
     * 添加书签的时间
     */
    private Date readDate = new Date();
    /**
     * 书签在章节中的位置
     */
    private String offset = "0";
    /**
     * 书签所在页的文字
     */
    private String offset_keywords = "";

    public Integer getObjectid() {
        return objectid;
    }

    /**
     * A null, zero or negative value sends the next UpdateElement down the insert path instead of
     * the update path.
     */
    public void setObjectid(Integer objectid) {
        this.objectid = objectid;
    }

    public String getBookInfoID() {
        return bookInfoID;
    }

    public void setBookInfoID(String bookInfoID) {
        this.bookInfoID = bookInfoID;
    }

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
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

    public Date getReadDate() {
        return readDate;
    }

    /**
     * Null is accepted here; UpdateElement then stores the current time instead.
     */
    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public String getOffset() {
        return offset;
    }

    /**
     * Kept as text and written to the offset column unchanged, so its number format is whatever
     * the caller puts in.
     */
    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getOffset_keywords() {
        return offset_keywords;
    }

    public void setOffset_keywords(String offset_keywords) {
        this.offset_keywords = offset_keywords;
    }

    /**
     * Columns are read by name. readDate is stored as a millisecond count in text; a value that
     * is not numeric leaves the current date.
     */
    @Override
    public boolean LoadElement(Cursor cur) {
        try {
            // getColumnIndexOrThrow throws if the cursor lacks a column; the outer catch then
            // returns false, but fields set before that column keep their new values.
            setObjectid(cur.getInt(cur.getColumnIndexOrThrow("objectid")));
            setBookInfoID(cur.getString(cur.getColumnIndexOrThrow("bookInfoID")));
            setBookID(cur.getString(cur.getColumnIndexOrThrow("bookId")));
            setBookTitle(cur.getString(cur.getColumnIndexOrThrow("bookTitle")));
            setChapterID(cur.getString(cur.getColumnIndexOrThrow("chapterId")));
            setChapterTitle(cur.getString(cur.getColumnIndexOrThrow("chapterName")));
            try {
                // Long.parseLong also throws NumberFormatException for a null column value, so
                // both a missing date and text such as "abc" fall back to the current time.
                setReadDate(new Date(Long.parseLong(cur.getString(cur.getColumnIndexOrThrow("readDate")))));
            } catch (NumberFormatException ne) {
                setReadDate(new Date());
            }
            setOffset(cur.getString(cur.getColumnIndexOrThrow("offset")));
            // The column name offset_keywold must match the one written in UpdateElement and used
            // by the keyword query and delete helpers.
            setOffset_keywords(cur.getString(cur.getColumnIndexOrThrow("offset_keywold")));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns true even when no row matches, leaving the fields as they were.
     */
    @Override
    public boolean LoadElement(Context ctx, int ID) {
        try {
            SQLiteDatabase sqlLite = DB.getInstance(ctx).openDB();
            Cursor cur = sqlLite.query(DB.Const_TableName_ASK_BookMark, null,
                    "objectid=" + ID, null, null, null, null);
            // The boolean from LoadElement(cur) is not checked, so this method returns true
            // whenever the query itself ran.
            if (cur.moveToFirst()) {
                LoadElement(cur);
            }
            cur.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存书签：objectid 为 0 时插入并取回新的主键，否则更新该行。
     */
    @Override
    public boolean UpdateElement(Context ctx) {
        try {
            SQLiteDatabase sqlLite = DB.getInstance(ctx).openDB();
            // objectid is left out of the values, so on insert SQLite assigns it and on update the
            // key is never rewritten.
            ContentValues values = new ContentValues();
            values.put("bookInfoID", getBookInfoID());
            values.put("bookId", getBookID());
            values.put("bookTitle", getBookTitle());
            values.put("chapterId", getChapterID());
            values.put("chapterName", getChapterTitle());
            //存毫秒数
            values.put("readDate", String.valueOf(getReadDate() == null ? new Date().getTime() : getReadDate().getTime()));
            values.put("offset", getOffset());
            values.put("offset_keywold", getOffset_keywords());
            // Example: a new BookMark() has objectid 0, so its first save inserts; after
            // setObjectid(rowid) below, a second save on the same object updates that row.
            if (getObjectid() == null || getObjectid() <= 0) {
                long rowid = sqlLite.insert(DB.Const_TableName_ASK_BookMark, null, values);
                // SQLiteDatabase.insert returns -1 on failure; objectid then stays at its old
                // value, so a retry inserts again.
                if (rowid < 0) {
                    return false;
                }
                // objectid is the INTEGER PRIMARY KEY, so it equals the new row id.
                setObjectid((int) rowid);
            } else {
                // The number of changed rows is not checked, so when no row has this objectid
                // nothing is written and true is still returned.
                sqlLite.update(DB.Const_TableName_ASK_BookMark, values,
                        "objectid=" + getObjectid(), null);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true only when a row was removed.
     */
    @Override
    public boolean DeleteElement(Context ctx) {
        try {
            SQLiteDatabase sqlLite = DB.getInstance(ctx).openDB();
            // objectid keeps its value after the delete. An unsaved bookmark with objectid 0
            // matches no row, because SQLite assigns row ids starting from 1, so it gets false.
            int result = sqlLite.delete(DB.Const_TableName_ASK_BookMark,
                    "objectid=" + getObjectid(), null);
            return result > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取一本书的书签，按书的ID查找，最新添加的在前
     */
    public static List<BookMark> GetBookMarksByBookID(Context ctx, String bookid) {
        // String.valueOf turns a null id into the text "null", which is bound as an ordinary
        // argument and matches only rows holding that text.
        return QueryBookMarks(ctx, "bookId=?", new String[]{String.valueOf(bookid)});
    }

    /**
     * 获取一本书的书签，按书籍在本地书架中的主键查找，最新添加的在前
     */
    public static List<BookMark> GetBookMarksByBookInfoID(Context ctx, String bookinfoid) {
        // Same lookup as by book id, but on the shelf key, so bookmarks of one shelf entry are
        // found even if its bookId changes.
        return QueryBookMarks(ctx, "bookInfoID=?", new String[]{String.valueOf(bookinfoid)});
    }

    /**
     * 判断指定文字的书签是否存在
     */
    public static boolean isBookMarkExist(Context ctx, String keywords) {
        // Only the page text is filtered, so a match in any book counts; any database error is
        // printed and reported as false.
        boolean exist = false;
        try {
            SQLiteDatabase sqlLite = DB.getInstance(ctx).openDB();
            // Only objectid is fetched, since the caller needs nothing but whether a row exists.
            Cursor cur = sqlLite.query(DB.Const_TableName_ASK_BookMark, new String[]{"objectid"},
                    "offset_keywold=?", new String[]{String.valueOf(keywords)}, null, null, null);
            exist = cur.moveToFirst();
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exist;
    }

    /**
     * 删除一本书中指定文字的书签
     * @return 删除了至少一条时返回 true
     */
    public static boolean DeleteBookMarksByKeywold(Context ctx, String bookid, String keywords) {
        // Both the book and the text must match, and every such row is removed, including
        // duplicates saved for the same page.
        try {
            SQLiteDatabase sqlLite = DB.getInstance(ctx).openDB();
            int result = sqlLite.delete(DB.Const_TableName_ASK_BookMark, "bookId=? and offset_keywold=?",
                    new String[]{String.valueOf(bookid), String.valueOf(keywords)});
            return result > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除一本书的全部书签，按书籍在本地书架中的主键查找
     * @return 删除了至少一条时返回 true
     */
    public static boolean DeleteBookMarksByBookInfoID(Context ctx, Integer bookinfoid) {
        // The Integer is compared as text, because bookInfoID is saved from a String field; for
        // example 12 matches the stored "12", and null becomes "null".
        try {
            SQLiteDatabase sqlLite = DB.getInstance(ctx).openDB();
            int result = sqlLite.delete(DB.Const_TableName_ASK_BookMark, "bookInfoID=?",
                    new String[]{String.valueOf(bookinfoid)});
            return result > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Newest first (highest objectid first, which is the order of insertion). Rows that fail to
     * load are skipped; an error returns the rows read so far.
     */
    private static List<BookMark> QueryBookMarks(Context ctx, String selection, String[] args) {
        // The list is created before the try, so a failed open or query still returns a non-null,
        // possibly empty list.
        List<BookMark> list = new ArrayList<BookMark>();
        try {
            SQLiteDatabase sqlLite = DB.getInstance(ctx).openDB();
            Cursor cur = sqlLite.query(DB.Const_TableName_ASK_BookMark, null, selection, args,
                    null, null, "objectid desc");
            // On an empty result moveToFirst returns false and isAfterLast is already true, so the
            // loop is skipped and an empty list is returned.
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                BookMark mark = new BookMark();
                if (mark.LoadElement(cur)) {
                    list.add(mark);
                }
                cur.moveToNext();
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
