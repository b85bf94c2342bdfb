/*
 * Feeds a bookshelf grid in which each cell shows a book cover or the local-text placeholder, the
 * title and a corner flag. Taps and long presses are reported to the owning screen's Handler as
 * messages carrying the TagBooksInfo. The list comes in through SetBookList, and getView reads it
 * by position. For each bound cell it first checks whether the book's cache folder exists, and
 * marks the book as not downloaded if that folder is gone. When the parent NoScrollGridView is in
 * its measuring pass, cells are returned without being bound.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.interfaces.IBookListAdapter;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookShelfAdapter extends BaseAdapter implements IBookListAdapter
{
	private Context ctx = null;
	private CustumApplication application = null;
	private Handler handler = null;
	private LayoutInflater inflater = null;
	private List <TagBooksInfo> booklist = null;
	@Override
	public void SetBookList (List <TagBooksInfo> booklist)
	{
		this.booklist = booklist;
	} 
	@Override
	public List <TagBooksInfo> GetBookList ()
	{
		// When no list is set, this returns a fresh empty list that is not stored, so changes made
		// to it do not reach the adapter.
		if (this.booklist == null) return new ArrayList <TagBooksInfo> ();
		else return this.booklist;
	}

    public BookShelfAdapter (Context context,Handler handler)
    {
        this.ctx = context;
        this.handler = handler;
        this.application = (CustumApplication)ctx.getApplicationContext();
        this.inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
	
	private class GridBookShelf
	{
		ImageView bookimg;
		ImageView flag;
		Button updateimg;
		TextView text;
		Integer pos;
	}
	
	@Override
	public int getCount ()
	{
		if (this.booklist == null) return 0;
		return this.booklist.size();
	}
	
	public Object getItem (int position)
	{
		// Returns the position itself, not the book at that position.
		return position;
	}
	
	public long getItemId (int position)
	{
		return position;
	}
	
	public View getView (final int pos,View view,ViewGroup group)
	{
		GridBookShelf holder;
		
		if (view == null)
		{
			view = this.inflater.inflate(R.layout.listitem_bookshelf,null);
			holder = new GridBookShelf();
			holder.bookimg = (ImageView)view.findViewById(R.id.booklistitem_img);
			holder.flag = (ImageView)view.findViewById(R.id.booklistitem_flag);
			holder.updateimg = (Button)view.findViewById(R.id.booklistitem_updateimg);
			holder.text = (TextView)view.findViewById(R.id.booklistitem_text);
			holder.pos = pos;
			
			holder.updateimg.setVisibility(View.GONE);
			
			view.setTag(holder);
		}
		else holder = (GridBookShelf)view.getTag();
		
		//正在measure时直接返回
		if (group instanceof NoScrollGridView && ((NoScrollGridView)group).isonmeasure)
		{
			// During measuring only the holder is set up, so a measure pass costs at most an
			// inflate and runs no image load or file check.
			LogUtility.e("measure","正在measure,所以直接返回");
			return view;
		}
		
		// Both are cleared before binding so a recycled cell does not show the previous book's
		// cover while the new one loads.
		holder.bookimg.setImageBitmap(null);
		holder.bookimg.setBackgroundResource(0);
		
		LogUtility.e("listitem",String.valueOf(pos));
		
		holder.bookimg.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				if (FastClickUtility.isFastDoubleClick()) return;
				// The listener reads the list when tapped, not when bound, so this guard drops
				// taps on a position that no longer exists after the list shrank.
				if (pos >= booklist.size()) return;
				
				TagBooksInfo item = booklist.get(pos);
				// The last read date is stamped on the same object that is posted, before the
				// handler receives it.
				booklist.get(pos).setLastReadDate(new Date());
				Message msg = new Message();
				msg.what = Constant.Msg_BookShelf_SelectLocalDBBook;
				msg.obj = item;
				handler.sendMessage(msg);
			}
			
		});
		
		holder.bookimg.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick (View v)
			{
				if (pos >= booklist.size()) return true;
				TagBooksInfo item = booklist.get(pos);
				Message msg = new Message();
				msg.what = Constant.Msg_BookShelf_ShelfBookLongClick;
				msg.obj = item;
				handler.sendMessage(msg);
				// Returning true consumes the long press, so a normal click does not also fire
				// after it.
				return true;
			}
		});
		
		TagBooksInfo item = this.booklist.get(pos);
		// This file check runs on every bind; see ChangeDownState.
		this.ChangeDownState(item.getBookID());
		holder.text.setText(item.getBookTitle());
		holder.flag.setBackgroundResource(0);
		// The flags follow a priority. The update mark wins. Otherwise a type 2 book with
		// downstatus 1 gets the download mark. Otherwise any type of 2000 or more gets the third
		// mark, and any other book gets no flag. For example, type 2005 with an update shows only
		// the update mark.
		if (item.getIsUpdate() == 1)
		{
			holder.flag.setBackgroundResource(R.mipmap.updated);
		}
		else
		{
			if (item.getDownstatus() == 1 && item.getBookType() == 2)
			{
				holder.flag.setBackgroundResource(R.mipmap.bookshelf_downbook);
			}
			else if (item.getBookType() >= 2000)
			{
				holder.flag.setBackgroundResource(R.mipmap.book_flag_dsf);
			}
			else
			{
				holder.flag.setBackgroundResource(0);
			}
		}
		// Type 1 books get a fixed drawable instead of a cover image. Every other type loads its
		// cover through a new ImageLoader on each bind.
		if (item.getBookType() == 1)
		{
			holder.bookimg.setImageBitmap(null);
			holder.bookimg.setBackgroundResource(R.drawable.bookshelf_localtxt_selector);
		}
		else
		{
			ImageLoader downloader = new ImageLoader(ctx,true);
			downloader.loadImage(item.getBookImg(),holder.bookimg);
		}
		
		view.setTag(holder);
		return view;
	}
	
	private void ChangeDownState (String bookid)
	{
		// The path is the app folder plus cache/book/, the book ID and a slash. Only a missing
		// folder triggers the change; an existing folder leaves the stored state alone, and
		// failures while updating are printed so binding continues.
		String bookfold = FileUtility.GetAppFold(this.ctx) + "cache/book/" + bookid + "/";
		File f = new File(bookfold);
		if (!f.exists()) //本地目录不存在则标记为未下载
		{
			try
			{
				TagBooksInfo.SetBookDownFail(this.ctx,bookid);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
}
