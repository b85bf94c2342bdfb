/*
 * Turns a list of TagBooksInfo into rows that each show a cover image, a title, a writer and a
 * button. SetBookList supplies the list, and getCount and getView read it. A tap on the row or on
 * its button posts a Msg_CommonBookList_BookClick message carrying that book to the Handler given
 * at construction. When the parent is a NoScrollGridView that is measuring, rows are returned
 * without binding any data.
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
import android.widget.LinearLayout;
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

/**
 * 带Button的图书适配器
 *
 */
public class ImageButtonBookAdapter extends BaseAdapter implements IBookListAdapter {
    private Context ctx;
    private LayoutInflater inflater;
    /**
     * Null until SetBookList is called, and getCount treats null as empty. SetBookList stores the
     * caller's list reference, so later changes the caller makes to that list show up here.
     */
    private List<TagBooksInfo> booklist =null;

    //图书补充使用的句柄
    private Handler handler = null;

    public ImageButtonBookAdapter(Context ctx, Handler handle) {
        super();
        this.ctx = ctx;
        this.handler =handle;
        this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void SetBookList(List<TagBooksInfo> booklist) {
        this.booklist = booklist;
    }

    @Override
    public List<TagBooksInfo> GetBookList() {
        // A null list yields a fresh empty list, so anything a caller adds to it is not seen by
        // the adapter.
        return booklist==null?new ArrayList<TagBooksInfo>():booklist;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report 0 rows, so getView is never asked for a row
        // before a list exists.
        return (booklist == null || booklist.size() == 0) ? 0 : booklist.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as a boxed Integer, not the book. Callers that need the book
        // read GetBookList().get(i).
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        GridBookShelf gridshelf = null;
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_sc_imagebuttonbook, null);
            gridshelf = new GridBookShelf();
            // The freshly inflated row has no parent yet, so getRootView returns the row itself.
            // The layout's root must be a LinearLayout for this cast to succeed.
            gridshelf.bookview =(LinearLayout) view.getRootView();
            gridshelf.bookimg = (ImageView) view.findViewById(R.id.booklistitem_img);
            gridshelf.bookname = (TextView) view.findViewById(R.id.booklistitem_name);
            gridshelf.bookwriter = (TextView) view.findViewById(R.id.booklistitem_writer);
            gridshelf.bookbtn = (Button) view.findViewById(R.id.booklistitem_btn);
            view.setTag(gridshelf);
        } else {
            gridshelf = (GridBookShelf) view.getTag();
        }

        // While the grid is in its measuring pass, the row is returned unbound, so no text is set
        // and no image load starts for measure-only calls.
        if(viewGroup instanceof NoScrollGridView && ((NoScrollGridView) viewGroup).isonmeasure){
            LogUtility.e("measure","正在measure,所以直接返回");
            return view;
        }


        // Clears the previous bitmap and background of a recycled row, so the old cover is not
        // shown while the new one loads.
        gridshelf.bookimg.setImageBitmap(null);
        gridshelf.bookimg.setBackgroundResource(0);

        // Listeners are set again on every bind so they capture the current pos. The book is read
        // from booklist when the tap happens, so a replaced list reports whatever book sits at
        // that index.
        gridshelf.bookview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TagBooksInfo bookinfo=booklist.get(pos);
                Message msg=new Message();
                msg.what= Constant.Msg_CommonBookList_BookClick;
                msg.obj=bookinfo;
                handler.sendMessage(msg);
            }
        });

        // The button sends exactly the same message as a tap on the row.
        gridshelf.bookbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TagBooksInfo bookinfo=booklist.get(pos);
                Message msg=new Message();
                msg.what= Constant.Msg_CommonBookList_BookClick;
                msg.obj=bookinfo;
                handler.sendMessage(msg);
            }
        });


        TagBooksInfo bookinfo = booklist.get(pos);

        gridshelf.bookname.setText(bookinfo.getBookTitle());
        gridshelf.bookwriter.setText(bookinfo.getBookWriter());

        //下载图片
        ImageLoader loader = new ImageLoader(ctx, true);
        // A new ImageLoader is built for each bind and pointed at the ImageView that was just
        // cleared.
        loader.loadImage(bookinfo.getBookImg(), gridshelf.bookimg);


        return view;

    }

    /**
     * View holder stored as the row's tag, so findViewById runs only when a row is first inflated.
     */
    private class GridBookShelf {
        LinearLayout bookview;
        ImageView bookimg;
        TextView bookname;
        TextView bookwriter;
        Button bookbtn;
    }

}
