/*
 * Fills a two-column picture navigation grid from TagLinksInfo items. Each cell shows the link's
 * title, optional text color, intro and image, and hides its divider line in the right column. The
 * text colors and drawable the layout was inflated with are saved in the holder, so a cell can be
 * reset when a link leaves a field empty. Tapping a cell passes the link op to a CommandHelper
 * that shares the constructor's handler. SetLinkList must be called before the grid asks for a
 * count.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.ILinkListAdapter;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GridPicNavAdapter extends BaseAdapter implements ILinkListAdapter {
	
	private Context ctx;
	private LayoutInflater inflater;
	private Handler handler;
	private List<TagLinksInfo> linkinfos = null;
	private CommandHelper helper = null;
	
	public GridPicNavAdapter(Context ctx,Handler handler) {
		super();
		this.ctx = ctx;
		this.handler = handler;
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
		// Returns a new empty list when nothing was set, without storing it.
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
			convertView = inflater.inflate(R.layout.listitem_gridpicnav, null);
			holder = new ViewHolder();
			
			holder.picnav_img =  (ImageView) convertView.findViewById(R.id.gridpicnav_img);
			holder.picnav_rightline = (ImageView)convertView.findViewById(R.id.gridpicnav_rightline);
			holder.picnav_text = (TextView)convertView.findViewById(R.id.gridpicnav_text);
			holder.picnav_intro = (TextView)convertView.findViewById(R.id.gridpicnav_intro);
			// Captures the layout's own text colors and image once per inflated view. Later binds
			// fall back to these, so a recycled cell never keeps a color or picture from another
			// link.
			holder.picnav_defaultcolor = holder.picnav_text.getTextColors();
			holder.picnav_defaultimg = holder.picnav_img.getDrawable();
			
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		
		// Each field is written only when StringUtility.isNotNull passes. Otherwise the view is
		// reset to its default content.
		if (StringUtility.isNotNull(linkinfos.get(position).getLinkTitle()))
		    holder.picnav_text.setText(linkinfos.get(position).getLinkTitle());
		else
			holder.picnav_text.setText("");
		
		// Color.parseColor accepts strings such as "#RRGGBB", "#AARRGGBB" or a named color, and
		// throws IllegalArgumentException for text it cannot parse.
		if (StringUtility.isNotNull(linkinfos.get(position).getLinkColor()))
			holder.picnav_text.setTextColor(Color.parseColor(linkinfos.get(position).getLinkColor()));
		else
			holder.picnav_text.setTextColor(holder.picnav_defaultcolor);

		
		if (StringUtility.isNotNull(linkinfos.get(position).getLinkIntro()))
			holder.picnav_intro.setText(linkinfos.get(position).getLinkIntro());
		else
			holder.picnav_intro.setText("");
		
		
		// Each bind with a non-empty image path starts a new ImageLoader. With an empty path, the
		// drawable captured at inflation is restored instead.
		if (StringUtility.isNotNull(linkinfos.get(position).getLinkImage()))
		    new ImageLoader(ctx, true).loadImage(linkinfos.get(position).getLinkImage(),holder.picnav_img);
		else
			holder.picnav_img.setImageDrawable(holder.picnav_defaultimg);
		
		
	    
	    // items in the right column have no divider line
	    if (position%2 == 1) {
	    	// position%2 == 1 assumes the grid has exactly two columns. For example, positions 1,
	    	// 3 and 5 hide the line, while 0, 2 and 4 show it.
	    	holder.picnav_rightline.setVisibility(View.GONE);
	    } else {
	    	holder.picnav_rightline.setVisibility(View.VISIBLE);
	    }
	    
	    
	    // The listener is replaced on every bind and reads the list only when clicked, so a tap
	    // acts on whatever item sits at this position at that moment.
	    convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				helper.HandleOp(linkinfos.get(position).getLinkop());
			}
		});
        
		
		
		return convertView;
	}
	
	private class ViewHolder {
		
		ImageView picnav_img;
		TextView picnav_text,picnav_intro;
		ImageView picnav_rightline;
		ColorStateList picnav_defaultcolor;
		Drawable picnav_defaultimg;
	}

}
