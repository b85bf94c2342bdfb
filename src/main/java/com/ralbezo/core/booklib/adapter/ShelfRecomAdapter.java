/*
 * Binds recommended books to grid cells that show the cover and title. Books whose type is 2000 or
 * higher also get a third-party flag. The list comes from SetBookList and may be null, which gives
 * a count of zero.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.List;

/**
 * 书架推荐书籍的Adapter
 */
public class ShelfRecomAdapter extends BaseAdapter
{
	private Context ctx = null;
	private LayoutInflater inflater;
	private Handler handler = null;

	private List<TagBooksInfo> booklist = null;

	/**
	 * 实例化
	 * @param ctx
	 * @param handler
	 */
	public ShelfRecomAdapter(final Context ctx, Handler handler)
	{
		this.ctx = ctx;
		this.handler = handler;

		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 设置书单列表
	 * @param list
	 */
	public void SetBookList(List<TagBooksInfo> list){
		this.booklist = list;
	}

	@Override
	public int getCount() {
		if(this.booklist == null){
			return 0;
		}
		return this.booklist.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int id){
		// Unlike getCount, this has no null check, so it must only be called while a list is set.
		return this.booklist.get(id);
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup viewgroup){
		GridBookShelf shelf = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listitem_bookshelf_recom, null);
			shelf = new GridBookShelf();
			shelf.bookimg = (ImageView) convertView.findViewById(R.id.booklistitem_img);
			shelf.flag = (ImageView) convertView.findViewById(R.id.booklistitem_flag);
			shelf.text = (TextView) convertView.findViewById(R.id.booklistitem_text);
			convertView.setTag(shelf);
		}else{
			shelf = (GridBookShelf)convertView.getTag();
		}

		// Reset on every bind so a recycled cell from a flagged book loses the flag unless this
		// book also qualifies.
		shelf.flag.setVisibility(View.GONE);

		TagBooksInfo book = booklist.get(pos);
		// A null entry leaves the recycled cell's previous cover and title in place, since nothing
		// is cleared on that path.
		if(book != null){
			new ImageLoader(this.ctx,true).loadImage(book.getBookImg(),shelf.bookimg);
			shelf.text.setText(book.getBookTitle());

			// The boundary is inclusive: type 2000 shows the flag and 1999 does not.
			if(book.getBookType() >= 2000){
				//如果是大于2000的书籍，则是第三方提供的书
				shelf.flag.setVisibility(View.VISIBLE);
				shelf.flag.setBackgroundResource(R.mipmap.book_flag_dsf);
			}
		}
		return convertView;
	}

	private class GridBookShelf {
		ImageView bookimg;
		TextView text;
		ImageView flag;
	}
}
