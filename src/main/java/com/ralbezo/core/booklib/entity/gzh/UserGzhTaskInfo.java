/*
 * Groups a top banner string, a BookShelfTopRecom and a list of GzhDataInfo entries into one
 * serializable object, and stores and returns each reference as given.
 */
package com.ralbezo.core.booklib.entity.gzh;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;
import java.util.List;

/**
 * 用户微信公众号任务
 *
 */
public class UserGzhTaskInfo implements Serializable {

	private String topbanner;

	private BookShelfTopRecom toprecom;

	/**
	 * Null until setGzhdata runs, and the getter returns the same list reference, so any change
	 * made to that list shows through here.
	 */
	private List<GzhDataInfo> gzhdata;

	public UserGzhTaskInfo(){

	}

	public String getTopbanner() {
		return topbanner;
	}

	public void setTopbanner(String topbanner) {
		this.topbanner = topbanner;
	}

	public BookShelfTopRecom getToprecom() {
		return toprecom;
	}

	public void setToprecom(BookShelfTopRecom toprecom) {
		this.toprecom = toprecom;
	}

	public List<GzhDataInfo> getGzhdata() {
		return gzhdata;
	}

	public void setGzhdata(List<GzhDataInfo> gzhdata) {
		this.gzhdata = gzhdata;
	}
}//end UserGzhTaskInfo
