/*
 * Backs a list of bookmarks with one row per entry, showing the chapter title, the read time and
 * the keyword text saved with the offset. The list is swapped in with SetDataList and read through
 * the BaseAdapter callbacks, and a null list shows as empty. Each row view is inflated once and
 * its three text views are cached in a ViewHolder tag, so recycled rows skip the lookups.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.BookMark;
import com.ralbezo.core.booklib.utility.DateUtility;

import java.util.List;

public class BookMarkAdapter extends BaseAdapter
{
	private Context ctx = null;
	private Handler handler = null;
	private LayoutInflater inflater = null;
	private List <BookMark> datalist = null;
	
	public void SetDataList (List <BookMark> datalist)
	{
		this.datalist = datalist;
	}
	
	public List <BookMark> GetDataList ()
	{
		return this.datalist;
	}
	
	public BookMarkAdapter (Context context,Handler handler)
	{
		this.ctx = context;
		this.handler = handler;
		this.inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount ()
	{
		if (this.datalist == null) return 0;
		else return this.datalist.size();
	}
	
	public Object getItem (int position)
	{
		// Returns null instead of throwing when no list is set or the position is out of range.
		if (this.datalist == null) return null;
		else try { return this.datalist.get(position); }
		catch (Exception e) { return null; }
	}
	
	public long getItemId (int position)
	{
		return position;
	}
	
	public View getView (int pos,View view,ViewGroup group)
	{
		ViewHolder holder;
		
		if (view == null)
		{
			view = this.inflater.inflate(R.layout.listitem_bookmark,null);
			holder = new ViewHolder();
			holder.chaptertitle = (TextView) view.findViewById(R.id.bookmark_chaptertitle);
			holder.readdate = (TextView) view.findViewById(R.id.bookmark_readdate);
			holder.bookmarkinfo = (TextView) view.findViewById(R.id.bookmark_info);
			view.setTag(holder);
		}
		else holder = (ViewHolder)view.getTag();
		
		// Any failure while binding, such as a bad position or a date the formatter rejects, is
		// printed and the row view is still returned, so the list keeps drawing.
		try
		{
			BookMark item = this.datalist.get(pos);
			if (item != null)
			{
				holder.chaptertitle.setText(item.getChapterTitle());
				// The read date is shown to the minute, in year-month-day order.
				holder.readdate.setText(DateUtility.getDateString(item.getReadDate(),"yyyy-MM-dd HH:mm"));
				holder.bookmarkinfo.setText(item.getOffset_keywords());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return view;
	}
	
	private class ViewHolder
	{
		TextView chaptertitle;
		TextView readdate;
		TextView bookmarkinfo;
	}
	
}
