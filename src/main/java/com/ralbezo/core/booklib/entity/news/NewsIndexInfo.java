/*
 * Bundles a top image string, a BookShelfTopRecom and a list of NewsClassInfo into one
 * serializable object, and stores and returns each reference unchanged.
 */
package com.ralbezo.core.booklib.entity.news;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻列表
 *
 */
public class NewsIndexInfo implements Serializable {

	private String topimage;

	private BookShelfTopRecom toprecom;

	/**
	 * Null until setNewsclass runs, so callers that iterate it must check for null first.
	 */
	private List<NewsClassInfo> newsclass;

	public NewsIndexInfo(){

	}

	public String getTopimage() {
		return topimage;
	}

	public void setTopimage(String topimage) {
		this.topimage = topimage;
	}

	public BookShelfTopRecom getToprecom() {
		return toprecom;
	}

	public void setToprecom(BookShelfTopRecom toprecom) {
		this.toprecom = toprecom;
	}

	public List<NewsClassInfo> getNewsclass() {
		return newsclass;
	}

	public void setNewsclass(List<NewsClassInfo> newsclass) {
		this.newsclass = newsclass;
	}
}//end NewsIndexInfo
