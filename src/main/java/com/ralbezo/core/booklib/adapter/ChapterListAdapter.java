/*
 * Lists a book's chapters, one row per ChapterListItem. Each row shows the title in an optional
 * typeface and a marker for free or VIP, and the current chapter is highlighted. The owner sets
 * the data list and the selected chapter ID, and getView compares each row's ID against that
 * selection on every bind. A null list shows as empty.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.ChapterListItem;
import com.ralbezo.core.booklib.utility.StringUtility;

import java.util.List;

public class ChapterListAdapter extends BaseAdapter
{

	private Context ctx = null;
	private Handler handler = null;
	private LayoutInflater inflater = null;
	private List <ChapterListItem> datalist = null;
	private String selectedchapterid;
	/**
	 * May be null; then titles keep the layout's font. It is applied only when a row is first
	 * inflated, and recycled rows keep it.
	 */
	private Typeface typeface;
	
	public List <ChapterListItem> GetDataList ()
	{
		return this.datalist;
	}
	
	public void SetDataList (List <ChapterListItem> datalist)
	{
		this.datalist = datalist;
	}
	
	public String getSelectedchapterid()
	{
		return selectedchapterid;
	}

	public void setSelectedchapterid(String selectedchapterid)
	{
		this.selectedchapterid = selectedchapterid;
	}

	public ChapterListAdapter (Context context,Handler handler,Typeface typeface)
	{
		this.ctx = context;
		this.handler = handler;
		this.typeface = typeface;
		this.inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount ()
	{
		if (this.datalist == null) return 0;
		else return this.datalist.size();
	}

	@Override
	public Object getItem (int position)
	{
		// Returns null rather than throwing when no list is set or the position is out of range.
		if (this.datalist == null) return null;
		else try { return this.datalist.get(position); }
		catch (Exception e) { return null; }
	}

	@Override
	public long getItemId (int position)
	{
		return position;
	}

	private class ViewHolder
    {
        /**
         * Holds the item last bound to this row and is replaced on each bind.
         */
        ChapterListItem chapter;
        TextView chaptertitle;
        TextView rightinfo_text;
        ImageView rightinfo_img;
    }
	
	@Override
	public View getView (int pos,View view,ViewGroup group)
	{
		ViewHolder holder;
		
		if (view == null)
		{
			view = this.inflater.inflate(R.layout.listitem_chapterlist,null);
			holder = new ViewHolder();
			holder.chaptertitle = (TextView) view.findViewById(R.id.chaptertitle);//章节名
			holder.rightinfo_text = (TextView) view.findViewById(R.id.rightinfo_text);
			holder.rightinfo_img = (ImageView) view.findViewById(R.id.rightinfo_img);
			//判断字体是否有
			if (typeface != null) holder.chaptertitle.setTypeface(this.typeface);
			
			view.setTag(holder);
		}
		else holder = (ViewHolder)view.getTag();
		
		ChapterListItem item = this.datalist.get(pos);
		if (item != null)
		{
			holder.chaptertitle.setText(item.getChapterTitle());
			
			// Free chapters show the text and hide the icon, and VIP chapters do the reverse. Both
			// views are set each time because rows are reused.
			if (!item.isVip())//如果免费的话
			{
				//隐藏钻石
				holder.rightinfo_img.setVisibility(View.GONE);
				//显示免费
				holder.rightinfo_text.setVisibility(View.VISIBLE);
			}
			else//如果vip的章节的
			{
				//显示钻石
				holder.rightinfo_img.setVisibility(View.VISIBLE);
				//隐藏免费
				holder.rightinfo_text.setVisibility(View.GONE);
			}
			
			holder.chapter = item;
			
			// Every branch sets a colour so a recycled row never keeps an earlier highlight. A
			// selected ID equal to the row's ID, ignoring case, highlights that row. A selection
			// of "0" also highlights position 0, even when the first chapter's ID is, say, "57".
			// An empty or null selection leaves every row in the default colour.
			if (StringUtility.isNotNull(this.selectedchapterid))
			{
				if (item.getChapterID().equalsIgnoreCase(this.selectedchapterid))
				{
					holder.chaptertitle.setTextColor(Color.parseColor("#fd6600"));
				}
				else if(this.selectedchapterid.equalsIgnoreCase("0") && pos == 0)
				{
					holder.chaptertitle.setTextColor(Color.parseColor("#fd6600"));
				}
				else
				{
					holder.chaptertitle.setTextColor(Color.parseColor("#333333"));
				}
			}
			else
			{
				holder.chaptertitle.setTextColor(Color.parseColor("#333333"));
			}
		}
		
		return view;
	}

}
