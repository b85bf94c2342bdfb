/*
 * Builds the book-detail header from the first book of a BooksInfo. The header shows an optional
 * title, the cover with a flag for high book types, the name, and an author and class line. Below
 * that come a status, word count and read count line, and an intro that folds. Empty parts are
 * hidden or left out of the joined text.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

/**
 * 书籍信息（书籍详情页顶部）：封面、书名、作者与分类、状态与字数、简介
 *
 * @所需参数:书籍 TagBooks（只显示第一本）；可选标题 TagName
 * */
public class BookInfoHandler implements IHandleIndexData {

	/**
	 * 简介收起时显示的行数
	 */
	private static final int INTROLINES = 3;

	/**
	 * Returns null for a non-BooksInfo item or an empty book list.
	 */
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		if (!(index instanceof BooksInfo)) {
			return null;
		}
		BooksInfo item = (BooksInfo) index;
		if (item.getTagBooks() == null || item.getTagBooks().size() == 0) {
			return null;
		}
		// Any books after the first are ignored.
		TagBooksInfo book = item.getTagBooks().get(0);
		View view = inflater.inflate(R.layout.part_sc_part_bookinfo, null);
		TextView bookinfo_title = (TextView) view.findViewById(R.id.bookinfo_title);
		ImageView bookinfo_img = (ImageView) view.findViewById(R.id.bookinfo_img);
		ImageView bookinfo_flag = (ImageView) view.findViewById(R.id.bookinfo_flag);
		TextView bookinfo_bookname = (TextView) view.findViewById(R.id.bookinfo_bookname);
		TextView bookinfo_tags = (TextView) view.findViewById(R.id.bookinfo_tags);
		TextView bookinfo_info = (TextView) view.findViewById(R.id.bookinfo_info);
		final TextView bookinfo_intro = (TextView) view.findViewById(R.id.bookinfo_intro);

		// A blank tag name hides the title view instead of showing empty text.
		if (StringUtility.isNotNull(item.getTagName())) {
			bookinfo_title.setText(item.getTagName());
		} else {
			bookinfo_title.setVisibility(View.GONE);
		}
		// The cover is always requested, whether or not the book has an image string.
		new ImageLoader(context, true).loadImage(book.getBookImg(), bookinfo_img);
		// As in the book list adapters, only book types of 2000 and above carry the flag.
		if (book.getBookType() != null && book.getBookType() >= 2000) {
			// Reached only with a non-null type, because the null test runs before the Integer is
			// unboxed for the comparison.
			bookinfo_flag.setVisibility(View.VISIBLE);
			bookinfo_flag.setBackgroundResource(R.mipmap.book_flag_dsf);
		} else {
			bookinfo_flag.setVisibility(View.GONE);
		}
		bookinfo_bookname.setText(book.getBookTitle());

		// 作者与分类，例如 "作者：某某  玄幻"
		StringBuilder tags = new StringBuilder();
		// Tags join as follows: writer "X" with class "Y" gives "作者：X  Y", class alone gives "Y",
		// and neither gives an empty line.
		if (StringUtility.isNotNull(book.getBookWriter())) {
			tags.append("作者：").append(book.getBookWriter());
		}
		if (StringUtility.isNotNull(book.getClassName())) {
			if (tags.length() > 0) {
				tags.append("  ");
			}
			tags.append(book.getClassName());
		}
		bookinfo_tags.setText(tags.toString());

		// 状态、字数与阅读数，例如 "正在连载 | 120万字 | 3500人读过"；空的部分不显示
		StringBuilder info = new StringBuilder();
		// Example: status "完结" with text number "85" and view count 0 gives "完结 | 85字", because a
		// count of 0 or less is left out. Each " | " separator is added only when something
		// already precedes it.
		if (StringUtility.isNotNull(book.getEndStatus())) {
			info.append(book.getEndStatus());
		}
		if (StringUtility.isNotNull(book.getTextNum())) {
			if (info.length() > 0) {
				info.append(" | ");
			}
			// The text number is a string, so it is appended as written.
			info.append(book.getTextNum());
			// The count may already carry its unit, as in "120万字".
			if (!book.getTextNum().endsWith("字")) {
				info.append("字");
			}
		}
		// Only positive counts show, so a zero read count adds nothing.
		if (book.getViewCnt() > 0) {
			if (info.length() > 0) {
				info.append(" | ");
			}
			info.append(book.getViewCnt()).append("人读过");
		}
		bookinfo_info.setText(info.toString());

		// The intro shows INTROLINES lines; a tap expands it fully and the next tap folds it again.
		if (StringUtility.isNotNull(book.getBookIntro())) {
			// Every run of ASCII or full-width spaces is removed, including spaces inside the
			// text; for example "第一章 开始" becomes "第一章开始".
			bookinfo_intro.setText(book.getBookIntro().replaceAll("[ 　]{1,}", ""));
			bookinfo_intro.setMaxLines(INTROLINES);
			bookinfo_intro.setOnClickListener(new View.OnClickListener() {
				// This toggle state belongs to the listener, so each inflated view folds and
				// unfolds on its own.
				private boolean expanded = false;

				@Override
				public void onClick(View v) {
					expanded = !expanded;
					// Integer.MAX_VALUE in effect removes the line limit, so the expanded intro
					// shows in full.
					bookinfo_intro.setMaxLines(expanded ? Integer.MAX_VALUE : INTROLINES);
				}
			});
		} else {
			// With no intro the view is removed from the layout, and no tap listener is set.
			bookinfo_intro.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.bookinfo";
	}
}
