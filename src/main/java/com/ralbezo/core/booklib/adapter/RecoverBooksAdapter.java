/*
 * Shows books that can be restored to the shelf as cover-and-title cells, and while binding each
 * cell writes that book into the local book table through RecoverToBookShelf. Tapping a cover
 * stamps the book's last read date with the current time. It then hands the book to the owning
 * screen as a Msg_BookShelf_SelectLocalDBBook message on the supplied handler. When the parent
 * NoScrollGridView is measuring, rows are returned without being bound, which also skips the
 * database write.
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
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 可还原书籍列表的Adapter
 */
public class RecoverBooksAdapter extends BaseAdapter implements IBookListAdapter
{
	private Context ctx = null;
	private LayoutInflater inflater;
	private Handler handler = null;

	/**
	 * May be null. getCount treats null as empty. GetBookList then returns a fresh list each call,
	 * so anything added to that list never reaches the adapter.
	 */
	private List<TagBooksInfo> booklist = null;

	private CustumApplication application = null;

	/**
	 * 实例化
	 * @param ctx
	 * @param handler
	 */
	public RecoverBooksAdapter(final Context ctx,Handler handler)
	{
		this.ctx = ctx;
		this.handler = handler;
		application = (CustumApplication) this.ctx.getApplicationContext();
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 设置书单列表
	 * @param list
	 */
	public void SetBookList(List<TagBooksInfo> list){
		this.booklist = list;
	}

	/**
	 * 获得书单列表
	 * @return
	 */
	public List<TagBooksInfo> GetBookList(){
		if(this.booklist == null){
			return new ArrayList<TagBooksInfo>();
		}
		return this.booklist;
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

	/**
	 * Returns the position itself, boxed as an Integer, not the book. To get the book, index into
	 * GetBookList instead.
	 */
	@Override
	public Object getItem(int id){
		return id;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup viewgroup){
		ViewHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listitem_bookshelf, null);
			holder = new ViewHolder();
			holder.bookimg = (ImageView) convertView.findViewById(R.id.booklistitem_img);
			holder.flag = (ImageView) convertView.findViewById(R.id.booklistitem_flag);
			holder.updateimg = (Button) convertView.findViewById(R.id.booklistitem_updateimg);
			holder.text = (TextView) convertView.findViewById(R.id.booklistitem_text);

			// Only recorded when the row is first inflated, so on a recycled row it holds the
			// position the row was created for, not the one being bound.
			holder.pos = pos;

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}

		if(viewgroup instanceof NoScrollGridView){
			//如果正在测量高度，则直接返回convertview
			if(((NoScrollGridView) viewgroup).isonmeasure){
				LogUtility.e("measure","正在measure,所以直接返回");
				return convertView;
			}
		}

		// Both are hidden on every bind because nothing in this adapter ever shows them, and a
		// recycled view must not keep them visible.
		holder.flag.setVisibility(View.GONE);

		holder.updateimg.setVisibility(View.GONE);

		final TagBooksInfo book = this.booklist.get(pos);

		if(StringUtility.isNotNull(book.getBookImg())){
			// A new loader is built for each bind. An empty image URL clears the drawable so a
			// recycled cell doesn't show another book's cover.
			new ImageLoader(this.ctx,true).loadImage(book.getBookImg(),holder.bookimg);
		}else{
			holder.bookimg.setImageDrawable(null);
		}

		if(StringUtility.isNotNull(book.getBookTitle())){
			holder.text.setText(book.getBookTitle());
		}else{
			holder.text.setText("");
		}

		// Runs on every bind, including each time a row scrolls back into view. The book type 2
		// and the read position "0" are fixed, and the book's own last read chapter is passed
		// through.
		RecoverToBookShelf(2, book.getBookID(), book.getBookTitle(), book.getBookImg(), book.getLastReadChapterID(), "0");

		holder.bookimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//避免快速点击
				if (FastClickUtility.isFastDoubleClick()) {
					return;
				}
				// The list may have been replaced or shrunk between binding and the click, so the
				// position captured at bind time is checked against the current list before it is
				// read.
				if (pos >= booklist.size()) return;

				TagBooksInfo book = booklist.get(pos);

				//把lastreaddate设置为当前日期
				booklist.get(pos).setLastReadDate(new Date());

				Message _msg = new Message();
				_msg.what = Constant.Msg_BookShelf_SelectLocalDBBook;
				_msg.obj = book;
				handler.sendMessage(_msg);
			}
		});

		convertView.setTag(holder);
		return convertView;
	}

	/**
	 * 还原书籍到书架
	 */
	private void RecoverToBookShelf(int bookType, String BookID, String BookName, String BookImg, String LastReadChapterID, String LastReadPostion) {
		TagBooksInfo bookInfo = TagBooksInfo.GetBookInfoByBookID(ctx, BookID);
		if (bookInfo == null) {//如果没有记录的话，则插入一条记录
			bookInfo = new TagBooksInfo();
			bookInfo.setBookID(BookID);
			bookInfo.setBookImg(BookImg);
			bookInfo.setBookTitle(BookName);
			if (StringUtility.isNotNull(LastReadChapterID)) {
				bookInfo.setLastReadChapterID(LastReadChapterID);
			}

			//置书籍类型
			bookInfo.setBookType(bookType);

			bookInfo.SaveToDB(ctx);
			if (TagBooksInfo.GetBookInfoByBookID(ctx, BookID) == null) {
				CustomToAst.ShowToast(ctx, "保存书籍数据出错，无法继续操作，请稍后重试");
				return;
			}
		} else {
			//不等于0，说明当前有阅读的章节
			if (LastReadChapterID != null && !LastReadChapterID.equalsIgnoreCase("0")) {
				bookInfo.setLastReadChapterID(LastReadChapterID);
				if (StringUtility.isNotNull(LastReadPostion)) {
					bookInfo.setLastReadPostion(LastReadPostion);
				}
				bookInfo.UpdateElement(ctx);//更新对应的数据表对应的字段
			}
		}
	}

	private class ViewHolder {
		Button updateimg;
		ImageView flag;
		ImageView bookimg;
		TextView text;
		Integer pos;
	}
}
