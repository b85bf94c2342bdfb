/*
 * Renders a list of tappable action links with an icon, a title, an intro and a right-hand marker,
 * which is an arrow, a tip icon or a number badge. SetLinkList must run before the list view asks
 * for rows, because getCount and getView read the list field directly. getView recycles rows
 * through ViewHolder and resets the marker to the arrow. It then lets the tiptype value parsed
 * from the link's plus data swap in the tip icon or the count. A row tap passes that row's link
 * operation to CommandHelper.
 */
package com.ralbezo.core.booklib.adapter.user;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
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
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserActionListAdapter extends BaseAdapter implements ILinkListAdapter {
	private Context ctx = null;
	private Handler handler = null;
	private LayoutInflater inflater = null;
	/**
	 * Never null after SetLinkList, which stores an empty list in place of null.
	 */
	private List<TagLinksInfo> linkinfos = null;//存放链接内容
	private CommandHelper helper = null;//用于处理链接操作
	
	public UserActionListAdapter(Context ctx, Handler handler) {
		this.ctx = ctx;
		this.handler = handler;
		this.helper = new CommandHelper(this.ctx, this.handler);
		this.inflater = (LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
	}

	@Override
	public void SetLinkList(List<TagLinksInfo> linkinfos) {
		if (linkinfos == null)
			this.linkinfos = new ArrayList<TagLinksInfo>();
		else
			this.linkinfos = linkinfos;
	}

	@Override
	public List<TagLinksInfo> GetLinkList() {
		if (this.linkinfos == null)
			return new ArrayList<TagLinksInfo>();
		else
			return this.linkinfos;
	}
	
	@Override
	public int getCount() {
		return this.linkinfos.size();
	}

	@Override
	public Object getItem(int position) {
		return this.linkinfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;  
	    if (convertView == null) {  
	        convertView = inflater.inflate(R.layout.listitem_useractionlist, null);
	        holder=new ViewHolder();
	        holder.actionicon = (ImageView) convertView.findViewById(R.id.action_icon);
	        holder.flag_arrow = (ImageView) convertView.findViewById(R.id.action_flag_arrow);
	        holder.flag_tip = (ImageView) convertView.findViewById(R.id.action_flag_tip);
	        holder.flag_tipnum = (TextView) convertView.findViewById(R.id.action_flag_tipnum);
	        holder.actionname = (TextView) convertView.findViewById(R.id.action_name);
	        holder.actionintro = (TextView) convertView.findViewById(R.id.action_intro);
	        holder.actionbtn = (TextView) convertView.findViewById(R.id.action_btn);
	        convertView.setTag(holder);
	    } else {
	        holder = (ViewHolder)convertView.getTag();  
	    }

	    TagLinksInfo item = this.linkinfos.get(position);
	    if (!item.getLinkImage().equalsIgnoreCase("")) {
	    	ImageLoader mImageLoader = new ImageLoader(ctx, true);
	    	mImageLoader.loadImage(item.getLinkImage(), holder.actionicon);	
	    } else {
	    	// Clears the old icon on a recycled row when this link has no image.
	    	holder.actionicon.setImageDrawable(null);
	    }
	    holder.actionname.setText(item.getLinkTitle());
	    holder.actionintro.setText(item.getLinkIntro());
	    // Default marker state on every bind: the arrow is shown, and the tip icon and badge are
	    // hidden but still keep their space.
	    holder.flag_arrow.setVisibility(View.VISIBLE);
	    holder.flag_tip.setVisibility(View.INVISIBLE);
	    holder.flag_tipnum.setVisibility(View.INVISIBLE);

	    if (!item.getLinkPlusData().equalsIgnoreCase("")) {
			// Plus data is split on "&" into a parameter map, and missing keys fall back to the
			// given defaults.
			HashMap<String, String> paraMap = LeDuUtility.GetPara(item.getLinkPlusData(), "&");
			String tipType = LeDuUtility.GetParaValue(paraMap, "tiptype", "");
			if (!tipType.equalsIgnoreCase("")) {
				// tipnum defaults to 0 when it is absent. With tiptype "tipnum" and tipnum 5, the
				// arrow hides and the badge shows "5"; with tipnum 0, the default arrow stays.
				Integer tipNumber = LeDuUtility.GetParaValue(paraMap, "tipnum", 0);
				if (tipType.equalsIgnoreCase("tip")) {
					holder.flag_arrow.setVisibility(View.INVISIBLE);
					holder.flag_tip.setVisibility(View.VISIBLE);
					holder.flag_tipnum.setVisibility(View.INVISIBLE);
				} else if (tipType.equalsIgnoreCase("tipnum")) {
					if (tipNumber > 0) {
						holder.flag_arrow.setVisibility(View.INVISIBLE);
						holder.flag_tip.setVisibility(View.INVISIBLE);
						holder.flag_tipnum.setVisibility(View.VISIBLE);
						holder.flag_tipnum.setText(String.valueOf(tipNumber));
					}
				}
			}
		}
	    
	 	    
	    //TextView背景设置为橘黄色线条，不变
	    LayerDrawable lady = (LayerDrawable)holder.actionbtn.getBackground();  
	    // Reapplies a 1px orange stroke to the first background layer on every bind. The button's
	    // background must be a LayerDrawable whose first layer is a GradientDrawable, or the casts
	    // throw.
	    if (lady.getNumberOfLayers() >= 1){
	    	GradientDrawable gd = (GradientDrawable) lady.getDrawable(0);
	    	gd.setStroke(1, ctx.getResources().getColor(R.color.color_FF6400));  
	    }
	    
	    // The handler looks up linkinfos when the click happens, so it acts on whatever list is
	    // current, at this row's position.
	    convertView.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
	    		//执行相关内容操作
					helper.HandleOp(linkinfos.get(position).getLinkop());
			}
		});			
	    return convertView;
	}
	
	/**
	 * Cached row views, kept in the row's tag so findViewById runs once per inflated row.
	 */
	private class ViewHolder{
		private ImageView actionicon;
		private ImageView flag_arrow, flag_tip;
		private TextView actionname, flag_tipnum;
		private TextView actionintro;
		private TextView actionbtn;
		
	}
}
