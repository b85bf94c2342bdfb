/*
 * Binds TagBooksInfo books into rows of the listitem_booklist_style2 layout, showing the title and
 * a writer-and-status line. A tap posts a Msg_CommonBookList_BookClick Message carrying the tapped
 * book to the given Handler. getView sets the ViewHolder's position on every call, so the single
 * listener attached at inflation always reports the book the row now shows. The list comes from
 * SetBookList, and getView reads it directly.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.interfaces.IBookListAdapter;
import com.ralbezo.core.booklib.utility.Constant;

import java.util.ArrayList;
import java.util.List;

public class BookCommonListAdapter2 extends BaseAdapter implements IBookListAdapter {

    private Context ctx = null;
    private List<TagBooksInfo> booklist = null;
    private LayoutInflater inflater = null;
    private Handler handler = null;

    public BookCommonListAdapter2(Context Ctx, Handler hd) {
        this.ctx = Ctx;
        this.handler = hd;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void SetBookList(List<TagBooksInfo> booklist) {
        this.booklist = booklist;
    }

    @Override
    public List<TagBooksInfo> GetBookList() {
        if (this.booklist == null) {
            return new ArrayList<TagBooksInfo>();
        } else {
            return this.booklist;
        }
    }


    @Override
    public int getCount() {
        if (booklist == null) {
            return 0;
        }
        return booklist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return arg0
                ;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int pos, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_booklist_style2, null);
            holder = new ViewHolder();
            holder.bookname = (TextView) v
                    .findViewById(R.id.booklist_bookname);
            holder.bookwriter = (TextView) v
                    .findViewById(R.id.booklist_bookwriter);
            // The listener is attached once per inflated view and stays with the view through
            // recycling.
            v.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    message.what = Constant.Msg_CommonBookList_BookClick;
                    // message.obj is the TagBooksInfo at the row's current position.
                    message.obj = booklist.get(((ViewHolder) v.getTag()).position);
                    handler.sendMessage(message);
                }

            });
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // This is updated on every bind, recycled views included, because the click listener reads
        // it.
        holder.position = pos;
        TagBooksInfo info = booklist.get(pos);
        if (info != null) {
            if(info.getClassName().equalsIgnoreCase("")) {
                holder.bookname.setText(info.getBookTitle());
            }else{
                holder.bookname.setText(info.getBookTitle());
            }
            // Example: writer "A" and status "B" give "A | B".
            holder.bookwriter.setText(info.getBookWriter()+" | "+info.getEndStatus());
        }
        return v;

    }

    private class ViewHolder {
        public TextView bookname;
        public TextView bookwriter;
        int position;
    }

}
