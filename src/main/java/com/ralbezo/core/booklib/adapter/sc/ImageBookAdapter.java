/*
 * Shows books as covers with titles in listitem_bookshelf cells. Each cover is loaded through
 * ImageLoader, and books whose type is 2000 or higher get a corner flag. Tapping a cover is not
 * handled here; it sends Constant.Msg_CommonBookList_BookClick to the constructor's handler, with
 * the TagBooksInfo as obj. While the parent NoScrollGridView is measuring, cells are returned
 * without binding. getCount treats a null list as empty, but getView still needs SetBookList to
 * have been called before it binds.
 */
package com.ralbezo.core.booklib.adapter.sc;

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
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.interfaces.IBookListAdapter;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ImageBookAdapter extends BaseAdapter implements  IBookListAdapter {
	private LayoutInflater inflater;
	private Handler handler;
	private Context ctx;
	private List<TagBooksInfo> booklist = null;
	
	public ImageBookAdapter(Context ctx, Handler handler) {
		super();
		this.ctx = ctx;
		this.handler = handler;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void SetBookList(List<TagBooksInfo> booklist) {
		// Stored as given, null included. getCount and GetBookList both treat null as an empty
		// list.
		this.booklist = booklist;
	}

	@Override
	public List<TagBooksInfo> GetBookList() {
		return this.booklist == null ? new ArrayList<TagBooksInfo>() : this.booklist;
	}

	@Override
	public int getCount() {
		if (booklist == null || booklist.size() == 0) {
			return 0;
		} else 
		    return booklist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the TagBooksInfo. The click handler reads the book from
		// booklist directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		GridBookShelf gridbookshelf;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_bookshelf,
					null);
			gridbookshelf = new GridBookShelf();
			
			gridbookshelf.bookimg = (ImageView) convertView
					.findViewById(R.id.booklistitem_img);
			gridbookshelf.flag = (ImageView) convertView
					.findViewById(R.id.booklistitem_flag);

			gridbookshelf.updateimg = (Button) convertView
					.findViewById(R.id.booklistitem_updateimg);
			gridbookshelf.text = (TextView) convertView
					.findViewById(R.id.booklistitem_text);
			
			// Records the position of the bind that inflated this view. Recycled views keep that
			// first value.
			gridbookshelf.pos = pos;
			convertView.setTag(gridbookshelf);
		} else {
			gridbookshelf = (GridBookShelf) convertView.getTag();
		}
		
        if  (parent instanceof NoScrollGridView) {
			
			// During a measuring pass the cell is returned as inflated or as last bound, skipping
			// the cover load, texts and listener, since only its size is needed then.
			if (((NoScrollGridView)parent).isonmeasure) {
				LogUtility.e("measure", "正在measure,所以直接返回");
				return convertView;
			} 
		}

		// Clears the old cover and background first, so a recycled cell shows no picture from
		// another book while the new image loads.
		gridbookshelf.bookimg.setImageBitmap(null);
		gridbookshelf.bookimg.setBackgroundResource(0);

		gridbookshelf.bookimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads booklist at click time, so the message carries whatever book is at this
				// position when the cover is tapped.
				TagBooksInfo book = booklist.get(pos);
				Message msg = new Message();
				msg.what = Constant.Msg_CommonBookList_BookClick;
				msg.obj = book;
				handler.sendMessage(msg);
			}
		});
		TagBooksInfo book = booklist.get(pos);
		gridbookshelf.text.setText(book.getBookTitle());
		// The flag and update button are reset on every bind, and only the type check below sets
		// the flag again. Example: a cell that last showed a type-2000 book and is reused for a
		// type-1999 book ends up with no flag.
		gridbookshelf.flag.setBackgroundResource(0);
		
		gridbookshelf.updateimg.setText("");
		gridbookshelf.updateimg.setBackgroundResource(0);

		new ImageLoader(ctx, true).loadImage(book.getBookImg(),gridbookshelf.bookimg);
		
		if (book.getBookType() >= 2000) {
			// book types from 2000 up get a flag in the corner
			gridbookshelf.flag.setBackgroundResource(R.mipmap.book_flag_dsf);
		}

		return convertView;
	}
	private class GridBookShelf {

		ImageView bookimg;
		ImageView flag;
		Button updateimg;
		TextView text;
		Integer pos;

	}

}
