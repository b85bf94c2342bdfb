/*
 * Binds a list of TagLinksInfo entries to rows with two text views and a divider, colored by
 * strings of key=value pairs joined by ampersands. One tag string, set at construction, gives
 * every row its background and divider color, and each entry's own plus-data string gives that
 * row's text colors. SetLinkList must run before the adapter is attached, because getCount and
 * getView read the list field directly. A ViewHolder kept in each row's tag lets recycled rows
 * reuse their child views.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.ILinkListAdapter;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VerticalBoxAdapter extends BaseAdapter implements ILinkListAdapter {
	private Context ctx;
	private LayoutInflater inflater;

	/**
	 * Null until SetLinkList is called; after that it is never null, because SetLinkList turns a
	 * null argument into an empty list.
	 */
	private List<TagLinksInfo> linkinfos = null;

	/**
	 * Only the bgcolor and splitcolor keys are read from this string; an empty string leaves every
	 * row's colors as the layout sets them.
	 */
	private String TagPlusData = "";

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            上下文
	 * @param tagPlusData TAG附加属性，类似这种颜色的属性bgcolor=red&splitcolor=blue
	 */
	public VerticalBoxAdapter(Context ctx,String tagPlusData) {
		this.ctx = ctx;
		this.TagPlusData=tagPlusData;
		this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Stores the given list itself rather than a copy, so later changes to that list show up on
	 * the next redraw.
	 */
	@Override
	public void SetLinkList(List<TagLinksInfo> linklist) {
		if (linklist == null) {
			this.linkinfos = new ArrayList<TagLinksInfo>();
		} else {
			this.linkinfos = linklist;
		}
	}

	/**
	 * When the field is null this returns a new empty list that is not stored, so adding to it
	 * does not reach the adapter.
	 */
	@Override
	public List<TagLinksInfo> GetLinkList() {
		if (this.linkinfos == null) {
			return new ArrayList<TagLinksInfo>();
		} else {
			return this.linkinfos;
		}
	}

	@Override
	public int getCount() {
		return linkinfos.size();
	}

	@Override
	public Object getItem(int position) {
		return linkinfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row is inflated and has its child views looked up; a recycled row reuses the
		// holder saved in its tag, so findViewById is not repeated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_verticalbox, null);
			holder = new ViewHolder();
			holder.ll_payrecordslist = (LinearLayout) convertView.findViewById(R.id.payrecordslist_ll);
			holder.vewline01 = (View) convertView.findViewById(R.id.payrecordslist_viewline01);
			holder.accounttitle = (TextView) convertView.findViewById(R.id.payrecordslist_account_title);
			holder.accountintro = (TextView) convertView.findViewById(R.id.payrecordslist_account_intro);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		//设置背景色、分割线颜色
		if(StringUtility.isNotNull(TagPlusData)){
			// The tag string is parsed again on every getView call; each color must be a value
			// Color.parseColor accepts, such as #EBFAFA, or the call throws
			// IllegalArgumentException.
			HashMap<String, String> maps = LeDuUtility.GetPara(TagPlusData,"&");
			String bgcolor = LeDuUtility.GetParaValue(maps,"bgcolor","");//内容区块背景色，格式（十六进制，不要透明标识）：#EBFAFA
			String splitcolor = LeDuUtility.GetParaValue(maps,"splitcolor","");//分割线颜色，格式（十六进制，不要透明标识）：#EBFAFA
			
			if(StringUtility.isNotNull(bgcolor)){
				holder.ll_payrecordslist.setBackgroundColor(Color.parseColor(bgcolor));
			}
			if(StringUtility.isNotNull(splitcolor)){
				holder.vewline01.setBackgroundColor(Color.parseColor(splitcolor));
			}
		}

		// The title view gets the entry's intro text and the intro view gets its title; a null or
		// empty value leaves the view's current text in place.
		if (StringUtility.isNotNull(linkinfos.get(position).getLinkIntro())) {
			holder.accounttitle.setText(linkinfos.get(position).getLinkIntro());
		}

		if (StringUtility.isNotNull(linkinfos.get(position).getLinkTitle())) {
			holder.accountintro.setText(linkinfos.get(position).getLinkTitle());
		}
		
		//设置自定义信息
		if(StringUtility.isNotNull(linkinfos.get(position).getLinkPlusData()))
		{
			// Per-entry text colors come from the titlecolor and introcolor keys, in the same
			// key=value format as the tag string.
			HashMap<String, String> maps = LeDuUtility.GetPara(linkinfos.get(position).getLinkPlusData(),"&");
			String titlecolor = LeDuUtility.GetParaValue(maps,"titlecolor","");//标题颜色，格式（十六进制，不要透明标识）
			String introcolor = LeDuUtility.GetParaValue(maps,"introcolor","");//简要颜色，格式（十六进制，不要透明标识）
			
			if(StringUtility.isNotNull(introcolor)){
				holder.accountintro.setTextColor(Color.parseColor(introcolor));
			}
			if(StringUtility.isNotNull(titlecolor)){
				holder.accounttitle.setTextColor(Color.parseColor(titlecolor));
			}
		}

		return convertView;
	}

	private class ViewHolder {
		LinearLayout ll_payrecordslist;
		View vewline01;
		TextView accounttitle;
		TextView accountintro;
	}

}
