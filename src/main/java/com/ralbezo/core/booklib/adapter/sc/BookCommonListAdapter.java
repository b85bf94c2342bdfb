/*
 * Binds TagBooksInfo books into rows of the listitem_booklist_style1 layout and reports taps to
 * the given Handler as Messages carrying the tapped book. Each ViewHolder records its row position
 * and an isload flag. A row bound once is not bound again while it stays at that position. The
 * click listener is attached once per inflated view and finds the book through the stored
 * position. When the parent NoScrollListView is measuring, getView returns the view without
 * binding it. The constructor's usecurrentpage argument chooses which message code taps send.
 */
package com.ralbezo.core.booklib.adapter.sc;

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
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.interfaces.IBookListAdapter;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class BookCommonListAdapter extends BaseAdapter implements IBookListAdapter {

    private Context ctx = null;
    private List<TagBooksInfo> booklist = null;
    private LayoutInflater inflater = null;
    private CommandHelper helper = null;
    private Handler handler = null;
    /**
     * Only the text "true", ignoring case, makes taps send Msg_BookPage_Refresh. The empty
     * default, like any other value, sends Msg_CommonBookList_BookClick.
     */
    private String usecurrentpage = "";

    public BookCommonListAdapter(Context Ctx, Handler hd) {
        this.ctx = Ctx;
        this.handler = hd;
        helper = new CommandHelper(ctx, handler);
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BookCommonListAdapter(Context Ctx, Handler hd, String usecurrentpage) {
        this.ctx = Ctx;
        this.handler = hd;
        this.usecurrentpage = usecurrentpage;
        helper = new CommandHelper(ctx, handler);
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
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int pos, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_booklist_style1, null);
            holder = new ViewHolder();
            holder.img = (ImageView) v.findViewById(R.id.booklist_img);
            holder.bookname = (TextView) v
                    .findViewById(R.id.booklist_bookname);
            holder.flag = (ImageView) v.findViewById(R.id.booklist_flag);
            holder.bookwriter = (TextView) v
                    .findViewById(R.id.booklist_bookwriter);
            holder.bookview = (TextView) v.findViewById(R.id.booklist_bookview);
            holder.bookintro = (TextView) v.findViewById(R.id.booklist_bookintro);
            holder.booklistviewline=(View)v.findViewById(R.id.booklist_viewline);
            // The listener is attached only when the view is first inflated. It reads the holder's
            // position at tap time, so it follows the row through recycling.
            v.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches send the book at the row's current position as message.obj.
                    // Only message.what differs, chosen by usecurrentpage.
                    if (StringUtility.isNotNull(usecurrentpage) &&
                            usecurrentpage.equalsIgnoreCase("true")) {
                        Message message = new Message();
                        message.what = Constant.Msg_BookPage_Refresh;
                        message.obj = booklist.get(((ViewHolder) v.getTag()).position);
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = Constant.Msg_CommonBookList_BookClick;
                        message.obj = booklist.get(((ViewHolder) v.getTag()).position);
                        handler.sendMessage(message);
                    }
                }

            });
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
            // A recycled view moved to a different position must be bound again, so its isload
            // flag is cleared. A view returned for its same position keeps the flag and skips
            // binding.
            if (holder.position != pos) {
                holder.isload = false;
            }
        }
        // The position is set before the measure check, so a row that was only measured still
        // reports the right book when tapped.
        holder.position = pos;
        // During a NoScrollListView measure pass the row is returned with isload unchanged, so the
        // next call for this position still binds it.
        if (parent instanceof NoScrollListView&&((NoScrollListView) parent).isonmeasure){
            LogUtility.e("measure","正在measure,所以直接返回");
            return v;
        }

        // isload is set after a bind. While the row stays at the same position the holder keeps the
        // content it already has.
        if (!holder.isload) {
            TagBooksInfo info = booklist.get(pos);
            if (info != null) {
                ImageLoader loader = new ImageLoader(ctx, true);
                loader.loadImage(info.getBookImg(), holder.img);
                holder.bookname.setText(info.getBookTitle());
                holder.bookwriter.setText(info.getBookWriter()+" | "+info.getClassName());
                holder.bookview.setText(info.getEndStatus());
                // Removes every run of ordinary or full-width spaces from the intro. For example,
                // "a  b" becomes "ab".
                holder.bookintro.setText(info.getBookIntro().replaceAll("[ 　]{1,}", ""));
                // Book types below 2000 hide the flag; 2000 and above show the flag drawable.
                if(info.getBookType()<2000) {
                    holder.flag.setVisibility(View.GONE);
                }else{
                    holder.flag.setVisibility(View.VISIBLE);
                    holder.flag.setBackgroundResource(R.mipmap.book_flag_dsf);
                }
                // The last row hides its divider, except when the list has only one item. For size
                // 5 only position 4 hides it; for size 1, position 0 keeps it.
                if(pos==booklist.size()-1&&booklist.size()>1){
                    holder.booklistviewline.setVisibility(View.GONE);
                }else{
                    holder.booklistviewline.setVisibility(View.VISIBLE);
                }
            }
            // The holder is marked bound even when info is null, so a null entry is not tried
            // again at this position.
            holder.isload = true;
            v.setTag(holder);
        }
        return v;

    }

    private class ViewHolder {
        public ImageView img;
        public ImageView flag;
        public TextView bookname;
        public TextView bookwriter;
        public TextView bookview;
        public TextView bookintro;
        public TextView bookrank;
        Boolean isload = false;
        View booklistviewline;
        int position;
    }

}
