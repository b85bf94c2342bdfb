/*
 * Shows a list of comments, each held in a TagLinksInfo: its image is the avatar, its title the
 * nickname, its intro HTML the body, and its plus-data an ampersand-separated parameter string
 * that may carry a time. The reply button in each row calls CommandHelper.BookComment with the
 * book id and name, the nickname prefixed with "@", and the handler given at construction.
 * SetLinkList must be called before the list asks for a count, because getCount, getItem and
 * getView read the list without a null check. When the parent is a NoScrollListView that is
 * measuring, rows are returned without binding.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.ILinkListAdapter;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter implements ILinkListAdapter {
	
	private Context ctx;
	private LayoutInflater inflater;
	private Handler handler;
	private String bookid;
	private String bookname;
	private List<TagLinksInfo> linkinfos = null;
	private CommandHelper helper = null;
	
	/**
	 * bookid and bookname are kept only to pass to the reply command. The handler is shared with
	 * the CommandHelper and is also passed to BookComment itself.
	 */
	public CommentAdapter(Context ctx ,String bookid, String bookname,Handler handler) {
		super();
		this.ctx = ctx;
		this.handler = handler;
		this.bookid = bookid;
		this.bookname = bookname;
		helper = new CommandHelper(this.ctx, this.handler);
		inflater = (LayoutInflater)  ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public void SetLinkList(List<TagLinksInfo> linkinfos) {
		// A null argument is stored as an empty list, so getCount then returns 0.
		if (linkinfos == null)
			this.linkinfos = new ArrayList<TagLinksInfo>();
		else
			this.linkinfos = linkinfos;
	}

	@Override
	public List<TagLinksInfo> GetLinkList() {
		// Returns a fresh empty list when nothing was set, without storing it in the field.
		return this.linkinfos == null ? new ArrayList<TagLinksInfo>() : this.linkinfos;
	}
	@Override
	public int getCount() {
		return linkinfos.size();
	}

	@Override
	public Object getItem(int position) {
		return linkinfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_comment, null);
			holder = new ViewHolder();
			
			holder.userimg =  (ImageView) convertView.findViewById(R.id.comment_userimg);
			holder.nickname = (TextView)convertView.findViewById(R.id.comment_nickname);
			holder.reply = (RelativeLayout)convertView.findViewById(R.id.comment_reply);
			holder.time = (TextView)convertView.findViewById(R.id.comment_time);
			holder.content = (TextView)convertView.findViewById(R.id.comment_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// While the NoScrollListView flags itself as measuring, the row is returned as inflated or
		// as last bound. The image load, texts and reply listener are all skipped, since only the
		// row's size is needed in that pass.
		if  (parent instanceof NoScrollListView) {
			if (((NoScrollListView)parent).isonmeasure ) {
				LogUtility.e("measure", "正在measure,所以直接返回");
				return convertView;
			} 
		}
		// An empty image string clears the avatar, so a recycled row does not keep the picture of
		// the comment it showed before.
		if (!linkinfos.get(position).getLinkImage().equalsIgnoreCase(""))
		    new ImageLoader(ctx, true).loadImage(linkinfos.get(position).getLinkImage(),holder.userimg);
		else
		    holder.userimg.setImageDrawable(null);
	    holder.nickname.setText(linkinfos.get(position).getLinkTitle());
	    holder.content.setText(Html.fromHtml(linkinfos.get(position).getLinkIntro()));
        String linkdata = linkinfos.get(position).getLinkPlusData();
        // INVISIBLE rather than GONE keeps the time slot's space, so the layout does not shift
        // between comments with and without a time.
        if (linkdata.equalsIgnoreCase(""))
        	holder.time.setVisibility(View.INVISIBLE);
        else {
        	// GetPara splits the plus-data on "&", and GetParaValue reads its "time" parameter
        	// with "" as the default. An empty result hides the time view just like empty
        	// plus-data.
        	String time = LeDuUtility.GetParaValue(LeDuUtility.GetPara(linkinfos.get(position).getLinkPlusData(), "&"), "time", "");
        	if (time.equalsIgnoreCase(""))
        		holder.time.setVisibility(View.INVISIBLE);
        	else {
        		holder.time.setVisibility(View.VISIBLE);
        		holder.time.setText(time);
        	}
        }
        
        // A new listener is set on every full bind and replaces the one from the row's previous
        // position, so a recycled row replies to its current comment.
        holder.reply.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				helper.BookComment(bookid, bookname, "@"+linkinfos.get(position).getLinkTitle(), handler);
			}
		});
        
		
		
		return convertView;
	}
	
	private class ViewHolder {
		
		ImageView userimg;
		TextView nickname;
		RelativeLayout reply;
		TextView time;
		TextView content;
	}

}
