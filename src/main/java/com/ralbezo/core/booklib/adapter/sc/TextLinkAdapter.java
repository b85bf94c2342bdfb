/*
 * Shows TagLinksInfo titles as hot-keyword text rows, each drawn on a background chosen from eight
 * selector drawables; a tap hands the link's op to a CommandHelper. SetLinkList stores the list
 * and also rebuilds and reorders backgroundids so it has at least one entry per row. getView
 * indexes that array by position, so SetLinkList must run before the list is displayed.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.ILinkListAdapter;
import com.ralbezo.core.booklib.utility.LeDuUtility;

import java.util.ArrayList;
import java.util.List;

/**
 *仅显示文字的通用Link列表
 */
public class TextLinkAdapter extends BaseAdapter implements ILinkListAdapter {

    private List<TagLinksInfo> linkinfos = null;
    private Context ctx;
    private Handler handler;
    private LayoutInflater inflater;
    /**
     * Starts as the eight selector drawables. SetLinkList keeps its length at least equal to the
     * list size.
     */
    private Integer[] backgroundids=null;
    private CommandHelper helper=null;

    public TextLinkAdapter(Context ctx, Handler handler) {
        this.ctx=ctx;
        this.handler = handler;
        // The helper shares this adapter's Handler and interprets each link's op string on click.
        this.helper=new CommandHelper(this.ctx,handler);
        this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        backgroundids=new Integer[]{
                R.drawable.listview_hotkeyword_1_selector,
                R.drawable.listview_hotkeyword_2_selector,
                R.drawable.listview_hotkeyword_3_selector,
                R.drawable.listview_hotkeyword_4_selector,
                R.drawable.listview_hotkeyword_5_selector,
                R.drawable.listview_hotkeyword_6_selector,
                R.drawable.listview_hotkeyword_7_selector,
                R.drawable.listview_hotkeyword_8_selector,
        };
    }

    @Override
    public void SetLinkList(List<TagLinksInfo> ld) {
        // A null argument becomes an empty list, so getCount reports zero instead of throwing.
        if(ld==null)
        {
            linkinfos=new ArrayList<TagLinksInfo>();
        }else{
            linkinfos=ld;
        }

        // For a longer list, a new array sized to the list repeats the first eight entries of the
        // current array. For 11 links, slots 8, 9 and 10 reuse entries 0, 1 and 2, and the array
        // then goes through LeDuUtility.RandomSort.
        if(linkinfos.size()>backgroundids.length){
            Integer[] newbackground=new Integer[linkinfos.size()];
            for(int i=0;i<newbackground.length;i++){
                newbackground[i]=backgroundids[i%8];
            }
            backgroundids=newbackground;
            backgroundids=LeDuUtility.RandomSort(backgroundids);
        }else{
            // A list that already fits keeps the current array, which may be longer than the list,
            // and only passes it through RandomSort again.
            backgroundids=LeDuUtility.RandomSort(backgroundids);
        }
    }

    @Override
    public List<TagLinksInfo> GetLinkList() {
        return linkinfos==null?new ArrayList<TagLinksInfo>():linkinfos;
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException before SetLinkList has run.
        return linkinfos.size();
    }

    @Override
    public Object getItem(int i) {
        return linkinfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        LinearLayout hotkeyword;
        TextView text;

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_hotkeyword, null);
            holder = new ViewHolder();
            holder.hotkeyword = (LinearLayout) view.findViewById(R.id.listview_hotkeyword);
            holder.text = (TextView) view.findViewById(R.id.listview_hotkeyword_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //TODO text中增加字数的限制
        String title=linkinfos.get(position).getLinkTitle();
        holder.text.setText(title);
        // Indexes backgroundids by position, which is within range because SetLinkList sized the
        // array.
        holder.text.setBackgroundResource(backgroundids[position]);

        // Set on every bind, so a recycled row clicks through to the link now at this position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.HandleOp(linkinfos.get(position).getLinkop());
            }
        });
        return view;
    }
}
