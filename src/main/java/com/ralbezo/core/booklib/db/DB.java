/*
 * Opens one app-private SQLite database file and makes sure its book info, bookmark, chapter,
 * download and game tables exist. getInstance builds a single instance lazily. Its constructor
 * opens the shared handle through openDB, adds later columns with ALTER TABLE, then runs the
 * CREATE TABLE IF NOT EXISTS statements. The static db handle is shared by all callers, and openDB
 * reopens it whenever it is null or closed.
 */
package com.ralbezo.core.booklib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DB  {
	/**
	 * File name given to openOrCreateDatabase; the file is created in app-private storage the
	 * first time it is opened.
	 */
	private static final String DATABASE_NAME = "LeDu.db";

	// 数据表===
	public static String Const_TableName_ASK_BookInfo = "ASK_BookInfo";
	public static String Const_TableName_ASK_BookMark = "ASK_BookMark";
	public static String Const_TableName_ASK_BookChapter = "ASK_BookChapter";
	public static String Const_TableName_ASK_DownInfo = "ASK_DownInfo";
	public static String Const_TableName_ASK_GameCenter = "ASK_GameCenter";

	// 表结构===
	private static final String SQL_CREATE_ASK_BOOKINFO = "CREATE TABLE IF NOT EXISTS " + Const_TableName_ASK_BookInfo
			+ "(objectid INTEGER PRIMARY KEY"
			+ "," + "booktype INTEGER"
			+ "," + "bookID TEXT"
			+ "," + "bookTitle TEXT"
			+ "," + "bookImg TEXT"
			+ "," + "bookPath TEXT"
			+ "," + "lastReadChapterID TEXT"
			+ "," + "readingPostion TEXT"
			+ "," + "lastReadingDate TEXT"
			+ "," + "totleSize TEXT"
			+ "," + "orderno TEXT"
			+ "," + "isupdate,INTEGER"
			+ "," + "bookintro TEXT"
			+ "," + "downstatus TEXT"+");";

	private static final String SQL_CREATE_ASK_BOOKMARK = "CREATE TABLE IF NOT EXISTS " + Const_TableName_ASK_BookMark
			+ "(objectid INTEGER PRIMARY KEY"
			+ "," + "bookInfoID TEXT"
			+ "," + "bookId TEXT"
			+ "," + "bookTitle TEXT"
			+ "," + "chapterId TEXT"
			+ "," + "chapterName TEXT"
			+ "," + "readDate TEXT"
			+ "," + "offset TEXT"
			+ "," + "offset_keywold TEXT" + ");";

	private static final String SQL_CREATE_ASK_BOOKChapter = "CREATE TABLE IF NOT EXISTS " + Const_TableName_ASK_BookChapter
			+ "(objectid INTEGER PRIMARY KEY"
			+ "," + "bookInfoID TEXT"
			+ "," + "bookid TEXT"
			+ "," + "chapterid TEXT"
			+ "," + "chaptertitle TEXT"
			+ "," + "chaptercontent TEXT"
			+ "," + "chaptersort INTEGER" + ");";

	private static final String SQL_CREATE_ASK_DOWNINFO = "CREATE TABLE IF NOT EXISTS " + Const_TableName_ASK_DownInfo
			+ " (objectid INTEGER PRIMARY KEY"
			+ "," + "guid TEXT"
			+ "," + "name TEXT"
			+ "," + "filetype TEXT"
			+ "," + "filesize TEXT"
			+ "," + "status INTEGER"
			+ "," + "fileurl TEXT"
			+ "," + "localpath TEXT"
			+ "," + "downtime TEXT"
			+ ","+ "downtaskid TEXT"
			+ ","+ "pushid TEXT"
			+ ","+ "packagename TEXT"
			+ "," + "downtype TEXT" +");";





	// 游戏盒子
	private static final String SQL_CREATE_ASK_GAMECENTER = "create table if not exists ASK_GAMECENTER"
			+"(objectid INTEGER PRIMARY KEY" +
			"," + "packagename TEXT" +
			"," + "gamename TEXT" +// 游戏名
			"," + "gameinfo TEXT" +
			"," + "lastplaytime TEXT" +// 最后玩的时间
			  ");";
	/**
	 * Runs once per process through getInstance. Each ALTER has its own try block, so one failure
	 * does not stop the rest, whether the column is already present or the table does not exist
	 * yet in a new file.
	 */
	private DB(Context ctx) {
		this.ctx = ctx;
		db = openDB();
		try {
			db.execSQL("ALTER TABLE " + Const_TableName_ASK_BookInfo + " add 'orderno' TEXT");
		}catch (Exception e){
		}
		try {
			db.execSQL("ALTER TABLE " + Const_TableName_ASK_BookInfo + " add 'isupdate' INTEGER");
		}catch (Exception e){
			e.printStackTrace();
		}
		try {
			db.execSQL("ALTER TABLE " + Const_TableName_ASK_BookInfo + " add 'bookintro' TEXT");
		}catch (Exception e){
			e.printStackTrace();
		}
		try {
			db.execSQL("ALTER TABLE " + Const_TableName_ASK_BookInfo + " add 'downstatus' TEXT");
		}catch (Exception e){
			e.printStackTrace();
		}

		try {
			db.execSQL("ALTER TABLE " + Const_TableName_ASK_DownInfo + " add 'pushid' TEXT");
		}catch (Exception e){
			e.printStackTrace();
		}
		try {
			db.execSQL("ALTER TABLE " + Const_TableName_ASK_DownInfo + " add 'packagename' TEXT");
		}catch (Exception e){
			e.printStackTrace();
		}
		try {
			db.execSQL("ALTER TABLE " + Const_TableName_ASK_DownInfo + " add 'downtype' TEXT");
		}catch (Exception e){
			e.printStackTrace();
		}
		// 如果不存在 就创建
		db.execSQL(SQL_CREATE_ASK_BOOKINFO);
		db.execSQL(SQL_CREATE_ASK_BOOKMARK);
		db.execSQL(SQL_CREATE_ASK_BOOKChapter);
		db.execSQL(SQL_CREATE_ASK_DOWNINFO);

		// SQLite matches table names case-insensitively, so ASK_GAMECENTER here names the same
		// table as Const_TableName_ASK_GameCenter.
		db.execSQL(SQL_CREATE_ASK_GAMECENTER);
		close();
  }

	/**
	 * Volatile so that the double-checked null test in getInstance sees a fully built instance
	 * from other threads.
	 */
	private volatile static DB dao;
	/**
	 * Only the call that builds the instance uses its Context; later calls return the existing
	 * instance and ignore their argument.
	 */
	public static DB getInstance(Context ctx){
		if(dao==null){
			synchronized (DB.class) {
			if(dao==null){
				dao = new DB(ctx);
			}
			}
			
		}
		return dao;
	}

	private Context ctx;
	/**
	 * Static, so every caller shares one handle; openDB replaces it when needed instead of each
	 * caller opening its own.
	 */
	private volatile static SQLiteDatabase db;
	public SQLiteDatabase  openDB(){
		// A handle closed elsewhere fails isOpen and is replaced by a new one on the same file, so
		// callers can always use the returned value.
		if(db==null||!db.isOpen()){
			db = ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
		}
		return db;
	}


	public void close() {
    }





}
