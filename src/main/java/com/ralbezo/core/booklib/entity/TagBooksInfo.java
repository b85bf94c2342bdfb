/*
 * Holds one saved book's reading state and maps it to and from the book-info table reached through
 * DB. LoadElement reads the first ten columns of a Cursor row by position and four later ones by
 * name. SaveToDB first looks the record up with CheckExist (by objectid, else by bookID, else by
 * bookPath), then inserts or updates it, and re-reads the stored row. Each database method gets
 * the shared DB instance, opens it, works, and closes it before returning. Static helpers list
 * books, flag them for update and set download status by bookID, and sorting puts the most
 * recently read book first.
 */
package com.ralbezo.core.booklib.entity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralbezo.core.booklib.db.DB;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.interfaces.IDBElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 保存的书的详细信息
 *
 */
public class TagBooksInfo implements Serializable, IDBElement, Comparable<TagBooksInfo>{

	/**
	 * 书的标记
	 */
	private String bookID="0";
	/**
	 * Row key in the book-info table; a value of 0 or less makes CheckExist search by bookID or
	 * bookPath instead of by this key.
	 */
	private Integer objectid=0;
	public Integer getObjectid() {
		return objectid;
	}
	public void setObjectid(Integer objectid) {
		this.objectid = objectid;
	}
	/**
	 * 书的类别
	 * 		本地导入文件=1;
	 * 		网络上书=2;
	 */
	private Integer bookType=2;
	public Integer getBookType() {
		return bookType;
	}
	public void setBookType(Integer bookType) {
		this.bookType = bookType;
	}
	private String BookPlusPara="";
	/**
	 * 特定的附加参数字符串
	 */
	public String getBookPlusPara() {
		return BookPlusPara;
	}
	public void setBookPlusPara(String bookPlusPara) {
		BookPlusPara = bookPlusPara;
	}
	public String getBookID() {
		return bookID;
	}
	public void setBookID(String bookID) {
		this.bookID = bookID;
	}
	/**
	 * 书名
	 */
	private String bookTitle="";
	public String getBookTitle() {
		return bookTitle;
	}
	public void setBookTitle(String bookTitle) {
		this.bookTitle = bookTitle;
	}
	/**
	 * 标签或是书的图片
	 */
	private String bookImg="";
	public String getBookImg() {
		return bookImg;
	}
	public void setBookImg(String bookImg) {
		this.bookImg = bookImg;
	}
	/**
	 * 书的路径
	 */
	private String bookPath="";
	public String getBookPath() {
		return bookPath;
	}
	public void setBookPath(String bookPath) {
		this.bookPath = bookPath;
	}
	/**
	 * 上一次阅读的章节
	 */
	private String lastReadChapterID="0";
	public String getLastReadChapterID() {
		return lastReadChapterID;
	}
	public void setLastReadChapterID(String lastReadChapterID) {
		this.lastReadChapterID = lastReadChapterID;
	}
	/**
	 * 上一次阅读的位置
	 */
	private String lastReadPostion="0";
	public String getLastReadPostion() {
		return lastReadPostion;
	}
	public void setLastReadPostion(String lastReadPostion) {
		this.lastReadPostion = lastReadPostion;
	}
	/**
	 * 最后阅读的日期
	 */
	private Date lastReadDate = new Date();
	public Date getLastReadDate() {
		return lastReadDate;
	}
	public void setLastReadDate(Date lastReadDate) {
		this.lastReadDate = lastReadDate;
	}
	private Integer totalsize=0;
	public Integer getTotalsize() {
		return totalsize;
	}
	public void setTotalsize(Integer totalsize) {
		this.totalsize = totalsize;
	}
	
	/**
	 * 用于电子书的排序
	 * 数据库中 orderno 
	 */
	private String orderNO="";
	public String getOrderNO() {
		return orderNO;
	}
	public void setOrderNO(String orderNO) {
		this.orderNO = orderNO;
	}
	
	/**
	 * 章节是否更新
	 */
	private Integer isUpdate=0;
	public Integer getIsUpdate() {
		return isUpdate;
	}
	public void setIsUpdate(Integer isUpdate) {
		this.isUpdate = isUpdate;
	}
	private String className="";
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	/**
	 * 作者
	 */
	private String bookWriter="";
	public String getBookWriter() {
		return bookWriter;
	}
	public void setBookWriter(String bookWriter) {
		this.bookWriter = bookWriter;
	}
	/**
	 * 阅读数
	 */
	private int ViewCnt=0;
	public int getViewCnt() {
		return ViewCnt;
	}
	public void setViewCnt( int viewCnt) {
		ViewCnt = viewCnt;
	}
	private String bookIntro="";
	/**
	 * 图书摘要
	 */
	public String getBookIntro() {
		return bookIntro;
	}
	public void setBookIntro(String bookIntro) {
		this.bookIntro = bookIntro;
	}
	/**
	 * 图书文字数
	 */
	private String textNum ="";
	public String getTextNum() {
		return textNum;
	}
	public void setTextNum(String textNum) {
		this.textNum = textNum;
	}
	
	/**
	 * 判断目录是否下载成功
	 * 0：失败
	 * 1：成功
	 */
	private Integer downstatus=0;
	/**
	 * 获取当前图书最后阅读的章节号
	 * @return 最后阅读的章节号，小于等于0时返回0
	 */
	public Integer getBookLastReadChaperIDInteger(){
		// An empty string gives 0, and a non-numeric value makes parseInt throw to the caller; for
		// example "-3" becomes 0 and "12" stays 12.
		Integer LasrRead =0;
		if(!getLastReadChapterID().equalsIgnoreCase("")){
			LasrRead = Integer.parseInt(getLastReadChapterID());
			//小于0，设为0 ，过滤一下
			if(LasrRead<=0){
				LasrRead =0;
			}
		}
		return LasrRead;
	}
	/**
	 * 设置书是否下载成功
	 */
	public void setDownstatus(Integer downstatus) {
		this.downstatus =downstatus;
	}
	/**
	 * desc 得到书是否下载成功
	 * @return Integer　下载的状态
	 */
	public Integer getDownstatus() {
		return downstatus;
	}
	
	
	/**
	 * 书的完结状态
	 */
	private String endStatus="正在连载";
	/**
	 * 设置书的完结状态
	 */
	public void setEndStatus(String endStatus) {
		this.endStatus =endStatus;
	}
	/**
	 * desc 得到书的完结状态
	 * @return String　书的完结状态
	 */
	public String getEndStatus() {
		return endStatus;
	}
	
	private String RecomText ="";

	@Override
	public boolean LoadElement(Cursor cur) {
		try{
			// Positions 0 to 9 must match the table's column order. Column 8 holds the read date
			// as a millisecond string and column 9 the size as a string, so a non-numeric value
			// throws and the method returns false, keeping the fields already set.
			setObjectid(cur.getInt(0));
			setBookType(cur.getInt(1));
			setBookID(cur.getString(2));
			setBookTitle(cur.getString(3));
			setBookImg(cur.getString(4));
			setBookPath(cur.getString(5));
			setLastReadChapterID(cur.getString(6));
			setLastReadPostion(cur.getString(7));
			setLastReadDate(new Date(Long.parseLong(cur.getString(8))));
			setTotalsize(Integer.parseInt(cur.getString(9)));
			
			//因为新增字段，有可能不存在
			Integer columnIndex =0;
			try{
				columnIndex= cur.getColumnIndexOrThrow("orderno");
			}catch(Exception error){
				error.printStackTrace();
			}
			if(columnIndex>0){
				setOrderNO(cur.getString(columnIndex));
			}
			
			columnIndex =0;
			try{
				columnIndex= cur.getColumnIndexOrThrow("isupdate");
			}catch(Exception error){
				error.printStackTrace();
			}
			if(columnIndex>0){
				setIsUpdate(cur.getInt(columnIndex));
			}
			
			columnIndex =0;
			try{
				columnIndex= cur.getColumnIndexOrThrow("bookintro");
			}catch(Exception error){
				error.printStackTrace();
			}
			if(columnIndex>0){
				setBookIntro(cur.getString(columnIndex));
			}
			
			columnIndex=0;
			try{
				columnIndex= cur.getColumnIndexOrThrow("downstatus");
			}catch(Exception error){
				error.printStackTrace();
			}
			if(columnIndex>0){
				// downstatus is parsed from its string form, so a null or non-numeric value throws
				// and the load returns false after every other field is set.
				setDownstatus(Integer.parseInt(cur.getString(columnIndex)));
			}
			
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}
	@Override
	public boolean LoadElement(Context ctx, int ID) {
		try{
			// Loads only the first row matching objectid and returns true even when no row
			// matches, leaving the fields unchanged; CheckExist therefore checks getObjectid
			// afterwards.
			DB db = DB.getInstance(ctx);
			SQLiteDatabase sqlLite = db.openDB();
			Cursor ci = sqlLite.query(DB.Const_TableName_ASK_BookInfo, null,
					"objectid=" + ID, null, null, null, null);
			if (ci.moveToFirst()) {
				LoadElement(ci);
			}
			ci.close();
			DB.getInstance(ctx).close();
			return true;
		}catch(Exception e){
			Log.e("db",e.getMessage());
			return false;
		}
	}
	@Override
	public boolean UpdateElement(Context ctx) {
		// Succeeds when SaveToDB returns the re-read record, which covers both the insert and the
		// update case.
		return SaveToDB(ctx)!=null;
	}
	@Override
	public boolean DeleteElement(Context ctx) {
		try{
			DB db = DB.getInstance(ctx);
    		SQLiteDatabase sqlLite = db.openDB();
    		// Deletes by this object's own objectid, so it must have been loaded or saved first;
    		// with objectid 0 no row matches and the method returns false.
    		int result = sqlLite.delete(DB.Const_TableName_ASK_BookInfo, "objectid="+objectid, null);
    		
    		DB.getInstance(ctx).close();
    		
    		// Bookmark removal runs after the row delete and its failures are ignored, so the
    		// return value reflects only the row delete.
    		try{
    			//删除后，同时把这本书的书签记录全都删除掉
    			BookMark.DeleteBookMarksByBookInfoID(ctx, getObjectid());
    		}catch(Exception exedel){
    		}
    		
    		try{
    			if(getBookType()!=4 && getBookType()!=3 ){
    				getBookType().intValue();
    			}
    		}catch(Exception error){
    			error.printStackTrace();
    		}
    		
    		
    		if(result>0){
    			return true;
    		}else{
    			return false;
    		}
		}catch(Exception e){
			return false;
		}
	}
	
	@Override
	public int compareTo(TagBooksInfo other) {
		// 最近阅读的时间倒序
		try{
			// Reverses Date order so newer dates sort first: a book read later than other compares
			// positive and returns -1. A null date throws and is treated as equal.
			long spDate = this.getLastReadDate().compareTo(other.getLastReadDate());
			if(spDate>0){
				return -1;
			 }else if(spDate==0){
				 return 0;
			 }else{
				 return 1;
			 }
		}catch(Exception error){
			error.printStackTrace();
		}
		
		return 0;
	}
	
	
	/**
	 * desc  保存书籍内容，如果存在，更新，如果不存在，增加
	 * @return 数据库保存后 书籍信息
	 */
	public TagBooksInfo SaveToDB(Context ctx){
		try{
			
			// CheckExist opens and closes the shared DB on its own, and it runs before this method
			// opens the DB.
			ContentValues values=new ContentValues();
			//首先判断数据库是否存在
			TagBooksInfo bi = CheckExist(ctx, getObjectid(),getBookID(),getBookPath());
			DB db = DB.getInstance(ctx);
    		SQLiteDatabase sqlLite = db.openDB();
			// The insert path writes every field, including downstatus.
			if(bi==null){
				//说明不存在这个书，那么进行插入
				values.put("booktype", getBookType());
				values.put("bookID", getBookID());
				values.put("bookTitle", getBookTitle());
				values.put("bookImg", getBookImg());
				values.put("bookPath", getBookPath());
				values.put("lastReadChapterID", getLastReadChapterID());
				values.put("readingPostion", getLastReadPostion());
				//存毫秒数
				values.put("lastReadingDate", getLastReadDate().getTime()+"");
				values.put("totleSize", getTotalsize());
				
				values.put("orderno", getOrderNO());
				values.put("isupdate", getIsUpdate());
				values.put("bookintro", getBookIntro());
				//下载的状态标志
				values.put("downstatus", getDownstatus());
				sqlLite.insert(DB.Const_TableName_ASK_BookInfo, null, values);
				
				
			}else{
				// The update path matches the row by the objectid that CheckExist found, not by
				// this object's objectid, and leaves the stored downstatus as is; download status
				// changes go through SetBookDownSuccess or SetBookDownFail.
				values.put("booktype", getBookType());
				values.put("bookID", getBookID());
				values.put("bookTitle", getBookTitle());
				values.put("bookImg", getBookImg());
				values.put("bookPath", getBookPath());
				values.put("lastReadChapterID", getLastReadChapterID());
				values.put("readingPostion", getLastReadPostion());
				//存毫秒数
				values.put("lastReadingDate", getLastReadDate().getTime()+"");
				values.put("totleSize", getTotalsize());
				
				values.put("orderno", getOrderNO());
				values.put("isupdate", getIsUpdate());
				values.put("bookintro", getBookIntro());
				sqlLite.update(DB.Const_TableName_ASK_BookInfo, values, "objectid='"+bi.getObjectid()+"'", null);
			}
			DB.getInstance(ctx).close();
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		// The result is read back from the table so it carries the stored objectid; type 1 books
		// are found by path and all others by bookID.
		if(getBookType()==1){
			return GetBookInfoByBookPath(ctx, getBookPath());
		}else{
			return GetBookInfoByBookID(ctx, getBookID());
		}
	}
	
	
	/**
	 * desc  判断书是否存在
	 * @return  存在时返回数据库中的书籍信息；不存在返回 null
	 */
	public static TagBooksInfo CheckExist(Context ctx,int objectid,String BookID,String BookPath){
		TagBooksInfo bi = null;
		try{
			// Without an objectid, a positive numeric BookID selects lookup by bookID, otherwise
			// lookup is by path; for example objectid 0 with BookID "0" searches by path. A
			// non-numeric BookID makes parseInt throw, and the method returns null.
			if( objectid <= 0){
				if(Integer.parseInt( BookID) >0){
					//根据BookID来找
					bi = GetBookInfoByBookID(ctx, BookID);
					if(bi!=null){
						return bi;
					}else{
						return null;
					}
				}else{
					//根据BookPath来找
					bi = GetBookInfoByBookPath(ctx, BookPath);
					if(bi!=null){
						return bi;
					}else{
						return null;
					}
				}
			}
			// With a positive objectid the row is loaded into a new object; its objectid stays 0
			// when no row matches, and that case returns null.
			bi = new TagBooksInfo();
			bi.LoadElement(ctx, objectid);
			if(bi.getObjectid()<=0){
				return null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return bi;
	}
	
	/**
	 * Returns the first row whose bookpath equals path, or null when none matches or the query
	 * throws.
	 */
	public static TagBooksInfo GetBookInfoByBookPath(Context ctx,String path){
		//打开数据库
		DB db = DB.getInstance(ctx);
		SQLiteDatabase sqlLite = db.openDB();
		TagBooksInfo bi =null;
		try {
			Cursor ci = sqlLite.query(DB.Const_TableName_ASK_BookInfo, null, "bookpath=?",
					new String[]{String.valueOf(path)}, null,null, null);
			if(ci.moveToFirst()){
				bi = new TagBooksInfo();
				bi.LoadElement(ci);
			}
			//关闭数据库
			ci.close();

			DB.getInstance(ctx).close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bi;
	}
	
	//根据BookID获取书的详细信息
	public static TagBooksInfo GetBookInfoByBookID(Context ctx,String BookID){
		//打开数据库
		TagBooksInfo bi =null;
		// Returns the first row whose bookID equals the given string, or null when none matches or
		// the query throws.
		try {
			DB db = DB.getInstance(ctx);
			SQLiteDatabase sqlLite = db.openDB();
			Cursor ci = sqlLite.query(DB.Const_TableName_ASK_BookInfo, null, "bookID=?",
					new String[]{String.valueOf(BookID)}, null,null, null);
			if(ci.moveToFirst()){
				bi = new TagBooksInfo();
				bi.LoadElement(ci);
			}
			//关闭数据库
			ci.close();
			DB.getInstance(ctx).close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bi;
	}
	
	/**
	 * @param  use  0全部获取，其他值按书的类别获取
	 * @return  List<TagBooksInfo> 获取本地的书籍信息
	 */
	public static List<TagBooksInfo> GetBookInfoList(Context ctx,int use){
		//打开数据库
		List<TagBooksInfo> fls = new ArrayList<TagBooksInfo>();
		try {
			DB db = DB.getInstance(ctx);
			SQLiteDatabase sqlLite = db.openDB();
			Cursor ci = null;
			// use 0 reads every row; any other value filters on booktype, so use 1 keeps only rows
			// with booktype 1.
			if(use ==0){
				ci= sqlLite.query(DB.Const_TableName_ASK_BookInfo, null, null,
						null, null,null, null);
			}else{
				ci= sqlLite.query(DB.Const_TableName_ASK_BookInfo, null, "booktype='"+String.valueOf(use)+"'",
								null, null,null, null);
			}
			
			ci.moveToFirst();
			while(!ci.isAfterLast()){
				TagBooksInfo fi = new TagBooksInfo();
				fi.LoadElement(ci);
				fls.add(fi);
				ci.moveToNext();
			}
			
			//关闭数据库
			ci.close();
			DB.getInstance(ctx).close();
			// Sorted with compareTo, so the most recently read book comes first; if an exception
			// occurs, the list holds the rows read before it.
			Collections.sort(fls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fls;
	}
	
	/**
	 * 设置图书更新状态
	 * @param ctx
	 * @param strBooks 以分号分隔的书籍ID
	 * @return 传入为空时返回 false，否则返回 true
	 */
	public static boolean SetBookUpdate(Context ctx,String strBooks){
		try{
			// A null strBooks throws, is caught, and the method still returns true; only an empty
			// string returns false.
			if(strBooks.equalsIgnoreCase("")) {
				return false;
			}
			String[] arrBooks = strBooks.split(";");
			Integer nCount = 0;
			for( String strID :arrBooks){
				Integer nid = 0;
				try{
					nid = Integer.parseInt(strID);
					// Empty, non-numeric or non-positive IDs are skipped, and only books of type 2
					// are flagged and saved through UpdateElement; for example "12;abc;;0" flags
					// at most book 12.
					if(nid>0){
						TagBooksInfo b  = GetBookInfoByBookID(ctx, strID);
						if(b!=null){
							if(b.getBookType()==2){
								//列入图书
								nCount++;
								//更新图书
								b.setIsUpdate(1);//更新记录
								b.UpdateElement(ctx);
							}
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			//通知书架
			if(nCount>0){
				//通知书架，时候要更新图书
				try{
					// The shelf flag is stored and the broadcast sent only when at least one book
					// was flagged, and failures here do not change the return value.
					LocalData.getInstance(ctx).SetBoolData("bookshelfnotify", true);
					
					Intent intent = new Intent("android.intent.action.tab.setnotify");
					intent.putExtra("index", 2);//书架的下标是2
					ctx.sendBroadcast(intent);
				}catch(Exception exNotify){
					exNotify.printStackTrace();
				}
			}
			
		}catch(Exception eall){
			eall.printStackTrace();
		}
		return true;
	}
	
	
	/**
	 * 设置下载成功
	 */
	public static TagBooksInfo SetBookDownSuccess(Context ctx,String bookID){
		try{
			// Writes downstatus 1 to every row with this bookID when a matching book exists; the
			// method returns null in every path, so the updated copy is not handed back.
			TagBooksInfo bi = GetBookInfoByBookID(ctx,bookID);
			if(bi!=null){
				//查到这本书了
				bi.setDownstatus(1);
				DB db = DB.getInstance(ctx);
				SQLiteDatabase sqlLite = db.openDB();
				ContentValues values=new ContentValues();
				values.put("downstatus", "1");
				sqlLite.update(DB.Const_TableName_ASK_BookInfo, values, "bookID=?", new String[]{bookID});
				DB.getInstance(ctx).close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 设置下载失败
	 */
	public static TagBooksInfo SetBookDownFail(Context ctx,String bookID){
		try{
			// Works like SetBookDownSuccess but writes 0; a bookID with no row changes nothing.
			TagBooksInfo bi = GetBookInfoByBookID(ctx,bookID);
			if(bi!=null){
				//查到这本书了
				DB db = DB.getInstance(ctx);
				SQLiteDatabase sqlLite = db.openDB();
				ContentValues values=new ContentValues();
				values.put("downstatus", "0");
				sqlLite.update(DB.Const_TableName_ASK_BookInfo, values, "bookID=?", new String[]{bookID});
				DB.getInstance(ctx).close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	
}
