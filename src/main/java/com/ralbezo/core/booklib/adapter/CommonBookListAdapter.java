/*
 * Feeds a book list in which each row shows a cover, the title, "writer | category", the serial
 * status, the intro with spaces removed, and a flag for books of type 2000 or more. Tapping a row
 * posts the TagBooksInfo at that position to the Handler. When the parent NoScrollListView is
 * measuring, rows are returned before any data or image is bound.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

import java.util.List;

public class CommonBookListAdapter extends BaseAdapter
{
	
	private class ViewHolder
	{
		public ImageView img;
		public ImageView flag;
		public TextView bookname;
		public TextView bookrank;
		public TextView bookwriter;
		public TextView bookview;
		public TextView bookintro;
	}
	
	private List <TagBooksInfo> booklist = null;
	private Handler handler = null;
	private Context ctx = null;
	private LayoutInflater inflater = null;
	
	
	public CommonBookListAdapter (Context context,Handler handler)
	{
		this.ctx = context;
		this.handler = handler;
		this.inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void SetBookList (List <TagBooksInfo> booklist)
	{
		this.booklist = booklist;
	}
	
	public List <TagBooksInfo> GetBookList ()
	{
		return this.booklist;
	}
	
	@Override
	public int getCount ()
	{
		if (this.booklist == null) return 0;
		return this.booklist.size();
	}
	
	@Override
	public Object getItem (int position)
	{
		// Returns the position, not the book.
		return position;
	}
	
	@Override
	public long getItemId (int position)
	{
		return position;
	}
	
	@Override
	public View getView (final int pos,View view,ViewGroup group)
	{
		ViewHolder holder;
		
		
		if (view == null)
		{
			view = this.inflater.inflate(R.layout.listitem_booklist_style1,null);
			holder = new ViewHolder();
			holder.img = (ImageView)view.findViewById(R.id.booklist_img);
			holder.bookname = (TextView)view.findViewById(R.id.booklist_bookname);
			holder.flag = (ImageView)view.findViewById(R.id.booklist_flag);
			holder.bookwriter = (TextView)view.findViewById(R.id.booklist_bookwriter);//显示 写手 | 分类
			holder.bookview = (TextView)view.findViewById(R.id.booklist_bookview);//显示 连载状态
			holder.bookintro = (TextView)view.findViewById(R.id.booklist_bookintro);
			
			view.setTag(holder);
		}
		else holder = (ViewHolder)view.getTag();
		
		// The listener is set before the measure check, so rows returned during measuring still
		// respond to taps. It reads booklist at tap time and posts whatever book then sits at this
		// position.
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				Message msg = new Message();
				msg.what = Constant.Msg_CommonBookList_BookClick;
				msg.obj = booklist.get(pos);
				handler.sendMessage(msg);
			}
			
		});
		
		//判断是否正在measure，是的话直接返回预先保存的内容
		if (group instanceof NoScrollListView && ((NoScrollListView)group).isonmeasure)
		{
			LogUtility.e("measure","正在measure,所以直接返回");
			return view;
		}
		
		TagBooksInfo info = this.booklist.get(pos);
		if (info != null)
		{
			// The cover loads through a new ImageLoader on each bind, into this row's image view.
			ImageLoader downloader = new ImageLoader(ctx,true);
			downloader.loadImage(info.getBookImg(),holder.img);
			
			holder.bookname.setText(info.getBookTitle());
			// For example, writer "A" with class "B" shows as "A | B".
			holder.bookwriter.setText(info.getBookWriter() + " | " + info.getClassName());//显示 写手 | 分类
	    	holder.bookview.setText(info.getEndStatus());
	    	holder.bookintro.setText(info.getBookIntro().replaceAll("[ 　]{1,}",""));
	    	
	    	// Types below 2000 hide the flag. All other types show it with the same mark the
	    	// bookshelf uses for those types.
	    	if (info.getBookType() < 2000)//自己的书本
	    	{
	    		holder.flag.setVisibility(View.GONE);
	    	}
	    	else//大神们的书本
	    	{
	    		holder.flag.setVisibility(View.VISIBLE);
	    		holder.flag.setBackgroundResource(R.mipmap.book_flag_dsf);
	    	}
		}
		
		return view;
	}
	
}
