/*
 * Wraps one list of NewsDataInfo: the setter stores the caller's list reference and the getter
 * hands back that same reference, which is null until set.
 */
package com.ralbezo.core.booklib.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻列表
 *
 */
public class ListNewsDataInfo implements Serializable {

	private List<NewsDataInfo> newsdata;

	public ListNewsDataInfo(){

	}

	public List<NewsDataInfo> getNewsdata() {
		return newsdata;
	}

	public void setNewsdata(List<NewsDataInfo> newsdata) {
		this.newsdata = newsdata;
	}
}//end ListNewsDataInfo
