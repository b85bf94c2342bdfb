/*
 * Holds one download record and saves it to the ASK_DownInfo SQLite table through the DB helper,
 * so it acts as its own data-access object. UpdateElement saves by GUID: it inserts a row when no
 * row has that GUID and otherwise updates the stored row by objectid. LoadElement(Cursor) maps a
 * query row back onto the fields, and every static lookup here uses it. Progress and speed stay
 * only in memory, and setDownloadsize works out downspeed from the time since its previous call.
 * compareTo orders records newest downtime first, which is the order getdownloadlist and
 * GetDownInfoByPackageName use.
 */
package com.ralbezo.core.booklib.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;

import com.ralbezo.core.booklib.db.DB;
import com.ralbezo.core.booklib.interfaces.IDBElement;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.FileUtility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 下载信息
 * 
 */
public class DownInfo implements IDBElement, Serializable,
		Comparable<DownInfo> {

	private static final long serialVersionUID = -7715163513119581469L;

	// 主键ID
	private Integer objectid = 0;

	// 唯一GUID
	private String guid = UUID.randomUUID().toString();

	// 文件名
	private String name = "";

	// 文件类型
	private String filetype = "";

	// 文件大小
	private String filesize = "0";

	// 状态
	private Integer status = Constant.Status_DownStatus_NotStart;

	// 链接
	private String fileurl = "";

	// 获取当前下载大小
	private long downloadsize = 0;

	// 下载后本地文件路径
	private String localpath = "";

	// 下载任务ID
	private String downtaskid = "0";

	// 下载时间
	private Date downtime = new Date();

	// 上次设置下载大小时间
	private Date lastsetdownloadsizetime = new Date();

	// 当前下载速度
	private Integer downspeed = 0;
	// 推送ID
	private String pushid = "";
	// 包名
	private String packageName = "";
	// 下载类型
	private String downType = "0";
	// 是否静默下载
	private Boolean quietmode = false;
	// 下载图标
	private Drawable downicon = null;

	public Integer getObjectid() {
		return objectid;
	}

	public void setObjectid(Integer objectid) {
		this.objectid = objectid;
	}

	/**
	 * The GUID is a fresh random UUID per instance and has no setter. Only LoadElement replaces
	 * it, and UpdateElement uses it to choose between insert and update.
	 */
	public String getGuid() {
		return guid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFiletype(String filetype) {
		this.filetype = filetype;
	}

	public String getFiletype() {
		return filetype;
	}

	public String getFilesize() {
		return filesize;
	}

	public void setFilesize(String filesize) {
		this.filesize = filesize;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getFileurl() {
		return fileurl;
	}

	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}

	public Date getDowntime() {
		return downtime;
	}

	public void setDowntime(Date downtime) {
		this.downtime = downtime;
	}

	/**
	 * 设置下载大小，同时计算下载速度
	 * 
	 * @param downloadsize
	 */
	public void setDownloadsize(long downloadsize) {
		// Speed is the size gained divided by whole seconds since the previous call. For example,
		// going from 1000 to 21000 after 4.7 seconds gives 20000 / 4 = 5000 per second, because
		// the milliseconds are truncated to seconds.
		try {
			long downsize = downloadsize - this.downloadsize;
			long sec = (new Date()).getTime()
					- lastsetdownloadsizetime.getTime();
			sec = sec / 1000;
			// If less than one second has passed, sec is 0 and the long division throws
			// ArithmeticException. That is caught here, so downspeed keeps its previous value.
			this.downspeed = (int) (downsize / sec);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// These run even when the speed step failed, so the size and the baseline time always move
		// forward.
		this.downloadsize = downloadsize;
		lastsetdownloadsizetime = new Date();
	}

	public long getDownloadsize() {
		return downloadsize;
	}

	public void setLocalpath(String localpath) {
		this.localpath = localpath;
	}

	public String getLocalpath() {
		return localpath;
	}

	public Integer getDownspeed() {
		return downspeed;
	}

	public void setQuietmode(Boolean quietmode) {
		this.quietmode = quietmode;
	}

	public Boolean getQuietmode() {
		return quietmode;
	}

	public void setDownicon(Drawable downicon) {
		this.downicon = downicon;
	}

	public Drawable getDownicon() {
		return downicon;
	}

	public void setDowntaskid(String downtaskid) {
		this.downtaskid = downtaskid;
	}

	public String getDowntaskid() {
		return downtaskid;
	}

	public void setPushid(String pushid) {
		this.pushid = pushid;
	}

	public String getPushid() {
		return pushid;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setDownType(String downType) {
		this.downType = downType;
	}

	public String getDownType() {
		return downType;
	}

	/**
	 * Deletes the row whose objectid matches this instance. An instance that was never loaded or
	 * saved still has objectid 0. Returns false only when the statement throws.
	 */
	public boolean DeleteElement(Context context) {
		try {
			DB.getInstance(context).openDB()
					.execSQL(
							"delete from ASK_DownInfo where objectid='"
									+ this.getObjectid() + "'");
			return true;

		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * The cursor must sit on a row whose columns 0 to 12 are in this table order. Column 8 holds
	 * the epoch milliseconds as text, and a value that cannot be parsed throws out of this method.
	 * downloadsize, downspeed, quietmode and downicon are not read, so they keep their defaults.
	 * The method always returns true.
	 */
	public boolean LoadElement(Cursor cur) {
		this.setObjectid(cur.getInt(0));
		this.guid = cur.getString(1);
		this.setName(cur.getString(2));
		this.setFiletype(cur.getString(3));
		this.setFilesize(cur.getString(4));
		this.setStatus(cur.getInt(5));
		this.setFileurl(cur.getString(6));
		this.setLocalpath(cur.getString(7));
		this.setDowntime(new Date(Long.parseLong(cur.getString(8))));
		this.setDowntaskid(cur.getString(9));
		this.setPushid(cur.getString(10));
		this.setPackageName(cur.getString(11));
		this.setDownType(cur.getString(12));
		return true;
	}

	public boolean LoadElement(Context context, int objectid) {

		// Returns true even when no row has this objectid, and then the fields are left unchanged.
		// It returns false only if the query throws.
		try {
			SQLiteDatabase leduDB = DB.getInstance(context).openDB();
			Cursor cur = leduDB.query(DB.Const_TableName_ASK_DownInfo, null,
					"objectid=" + objectid, null, null, null, null);
			if (cur.moveToFirst()) {
				LoadElement(cur);
			}
			cur.close();
		} catch (Exception ex) {
			return false;
		}
		return true;
	}

	public boolean UpdateElement(Context context) {
		try {
			DownInfo tempdown = null;
			ContentValues values = new ContentValues();
			// The existing row is found by GUID, so saving the same instance twice updates the row
			// instead of adding a second one.
			tempdown = getDownInfoByGUID(context, this.getGuid());
			SQLiteDatabase database = DB.getInstance(context).openDB();
			if (tempdown == null) {
				values.put("guid", this.getGuid());
			} else {
				// Takes the stored objectid so the update below targets the existing row.
				this.setObjectid(tempdown.getObjectid());
				values.put("guid", this.getGuid());
			}
			values.put("name", this.getName());
			values.put("filetype", this.getFiletype());
			values.put("filesize", this.getFilesize());
			// status and downtime are written as text. downtime is the millisecond count that
			// LoadElement parses back.
			values.put("status", String.valueOf(this.getStatus()));
			values.put("fileurl", this.getFileurl());
			values.put("localpath", this.getLocalpath());
			values.put("downtime", String.valueOf(this.downtime.getTime()));
			values.put("downtaskid", this.getDowntaskid());
			values.put("pushid", this.getPushid());
			values.put("packagename", this.getPackageName());
			values.put("downtype", this.getDownType());
			if (tempdown == null) {
				// On insert, this instance's objectid is not set from the new row.
				database.insert(DB.Const_TableName_ASK_DownInfo, null, values);
			} else {
				database.update(DB.Const_TableName_ASK_DownInfo, values,
						"objectid='" + this.getObjectid() + "'", null);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Walks every row with this GUID and keeps the last one the cursor returns. Returns null when
	 * nothing matches or the query throws.
	 */
	public static DownInfo getDownInfoByGUID(Context context, String guid) {
		Cursor cur = null;
		DownInfo downinfo = null;
		try {
			SQLiteDatabase leduDB = DB.getInstance(context).openDB();
			cur = leduDB.query(DB.Const_TableName_ASK_DownInfo,
					null, "guid=?", new String[] { String.valueOf(guid) }, null, null, null);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				downinfo = new DownInfo();
				downinfo.LoadElement(cur);
				cur.moveToNext();
			}
			cur.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return downinfo;
	}

	/**
	 * Same as the GUID lookup but keyed on downtaskid: the last matching row wins, and the result
	 * is null when none is found or an exception occurs.
	 */
	public static DownInfo getDownInfoByTaskID(Context context, String taskid) {
		Cursor cur;
		DownInfo downinfo = null;
		try {
			SQLiteDatabase leduDB = DB.getInstance(context).openDB();
			cur = leduDB.query(DB.Const_TableName_ASK_DownInfo,
					null, "downtaskid=?", new String[] { String.valueOf(taskid) }, null, null, null);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				downinfo = new DownInfo();
				downinfo.LoadElement(cur);
				cur.moveToNext();
			}
			cur.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return downinfo;
	}
	
	/**
	 * Removes every row in the table. When the flag is true, it also deletes the "down/" folder
	 * under the app folder. Returns false only if either step throws.
	 */
	public static Boolean DeleteDownInfoLog(Context context,
			Boolean deletelocaldownfile) {
		try {
			DB.getInstance(context).openDB()
					.execSQL("delete from ASK_DownInfo");
			if (deletelocaldownfile) {
				FileUtility.DeleteFoldOrFile(FileUtility.GetAppFold(context)
						+ "down/");
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Returns all records sorted newest first. If an exception occurs, it returns whatever was
	 * collected before it, which may be empty or unsorted.
	 */
	public static List<DownInfo> getdownloadlist(Context context) {
		List<DownInfo> downlist = new ArrayList<DownInfo>();
		try {
			SQLiteDatabase leduDB = DB.getInstance(context).openDB();
			Cursor cur = leduDB.query(DB.Const_TableName_ASK_DownInfo,
					null, null, null, null, null, null);
			DownInfo downinfo = null;
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				downinfo = new DownInfo();
				downinfo.LoadElement(cur);
				downlist.add(downinfo);
				cur.moveToNext();
			}
			cur.close();
			Collections.sort(downlist);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return downlist;
	}
	
	//通过包名获取下载信息
	public static DownInfo GetDownInfoByPackageName(Context context, String packagename) {
		// Fetches at most 3 rows for the package, newest downtime first, and sorts them again with
		// compareTo into the same order. So the first element is the most recent record. Returns
		// null when there is no row or when an exception occurs, and that exception is swallowed
		// without output.
		try {
			List<DownInfo> downlist = new ArrayList<DownInfo>();
			SQLiteDatabase db = DB.getInstance(context).openDB();
			Cursor cursor=db.query(DB.Const_TableName_ASK_DownInfo, null,
					"packagename=?", new String[] { String.valueOf(packagename) }, null, null, "downtime desc","3");
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				DownInfo item=new DownInfo();
				item.LoadElement(cursor);
				downlist.add(item);
				cursor.moveToNext();
			}
			cursor.close();
			// Unlike the other lookups here, this one also closes the database handle returned by
			// openDB.
			db.close();
			 Collections.sort(downlist);
			 if(downlist.size()>0){
				 return downlist.get(0);
			 }
		} catch (Exception ex) {
		}
		return null;
	}
	
	@Override
	public int compareTo(DownInfo another) {
		// A null downtime on either side makes Date.compareTo throw. That is caught, and the two
		// records count as equal.
		int result = 0;
		try {
			result = this.getDowntime().compareTo(another.getDowntime());
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}

		// Reverses the Date order so that later times sort first. For example, times 2000 and 1000
		// give result 1, which returns -1, so the 2000 record comes first.
		if (result > 0) {
			return -1;
		} else if (result == 0) {
			return 0;
		} else {
			return 1;
		}
	}
}
