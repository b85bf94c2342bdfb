/*
 * Binds a list of BookFeedsInfo entries to list rows. Each row layout holds four alternative
 * panels, and the entry's feed type string, "1" to "4", picks which panel is filled and shown.
 * getView inflates a row once and caches its child views in a ViewHolder kept as the view's tag.
 * Later binds reuse that holder, so recycled rows only get new text, images and visibility. All
 * rows share one ImageLoader built in the constructor, and a tap on a row hands the entry's
 * recommendation command to the CommandHelper.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.discover.BookFeedsInfo;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.List;

public class DiscoverAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Starts null, so setList must be called before the list view asks for getCount or getItem,
	 * since both use it directly.
	 */
	private List<BookFeedsInfo> list = null;
	private CommandHelper helper = null;
	private LayoutInflater inflater;
	/**
	 * One loader built with the adapter's context serves every row; its second argument is true
	 * here and in FontAdapter.
	 */
	private ImageLoader loader = null;
	public DiscoverAdapter(Context ctx,CommandHelper helper){
		this.context = ctx;
		this.helper = helper;
		loader = new ImageLoader(context, true);
		this.inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
	public List<BookFeedsInfo> getList() {
		return list;
	}
	public void setList(List<BookFeedsInfo> list) {
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int Position) {
		return list.get(Position);
	}
	@Override
	public long getItemId(int ItemId) {
	     // The position itself serves as the id, so ids only stay stable while the list order is
	     // unchanged.
	     return ItemId;
	}
	
	public View getView(int Position, View ConvertView, ViewGroup Parent){
		 ViewHolder holder;
		// A row is only inflated when the list view has none to recycle. Inflating with a null
		// parent means the layout_ attributes of the XML root are not applied against the list.
		if(ConvertView==null){
			 ConvertView = inflater.inflate(R.layout.listitem_discover, null);
			 holder = new ViewHolder();
			 // All four panels and their children are looked up whatever this row's feed type is,
			 // because a recycled row may later be bound to an entry of any type.
			 holder.item_feedtype1 = (LinearLayout) ConvertView.findViewById(R.id.item_feedtype1);
			 holder.item_feedtype2 = (LinearLayout) ConvertView.findViewById(R.id.item_feedtype2);
			 holder.item_feedtype3 = (RelativeLayout) ConvertView.findViewById(R.id.item_feedtype3);
			 holder.item_feedtype4 = (LinearLayout) ConvertView.findViewById(R.id.item_feedtype4);
			 holder.item_feedtype1_title_text = (TextView) ConvertView.findViewById(R.id.item_feedtype1_title_text);
			 holder.item_feedtype1_istop_text = (TextView) ConvertView.findViewById(R.id.item_feedtype1_istop_text);
			 holder.item_feedtype1_author_text = (TextView) ConvertView.findViewById(R.id.item_feedtype1_author_text);
			 holder.item_feedtype1_readcnt_text = (TextView) ConvertView.findViewById(R.id.item_feedtype1_readcnt_text);
			 
			 holder.item_feedtype2_title_text = (TextView) ConvertView.findViewById(R.id.item_feedtype2_title_text);
			 holder.item_feedtype2_istop_text = (TextView) ConvertView.findViewById(R.id.item_feedtype2_istop_text);
			 holder.item_feedtype2_author_text = (TextView) ConvertView.findViewById(R.id.item_feedtype2_author_text);
			 holder.item_feedtype2_readcnt_text = (TextView) ConvertView.findViewById(R.id.item_feedtype2_readcnt_text);
			 holder.item_feedtype2_feedimage_img = (ImageView) ConvertView.findViewById(R.id.item_feedtype2_feedimage_img);
			 
			 holder.item_feedtype3_title_text = (TextView) ConvertView.findViewById(R.id.item_feedtype3_title_text);
			 holder.item_feedtype3_istop_text = (TextView) ConvertView.findViewById(R.id.item_feedtype3_istop_text);
			 holder.item_feedtype3_author_text = (TextView) ConvertView.findViewById(R.id.item_feedtype3_author_text);
			 holder.item_feedtype3_readcnt_text = (TextView) ConvertView.findViewById(R.id.item_feedtype3_readcnt_text);
			 holder.item_feedtype3_feedimage_img = (ImageView) ConvertView.findViewById(R.id.item_feedtype3_feedimage_img);
			 
			 holder.item_feedtype4_title_text = (TextView) ConvertView.findViewById(R.id.item_feedtype4_title_text);
			 holder.item_feedtype4_feedimage_img = (ImageView) ConvertView.findViewById(R.id.item_feedtype4_feedimage_img);
			 holder.item_feedtype4_feedimage2_img = (ImageView) ConvertView.findViewById(R.id.item_feedtype4_feedimage2_img);
			 holder.item_feedtype4_feedimage3_img = (ImageView) ConvertView.findViewById(R.id.item_feedtype4_feedimage3_img);
			 holder.item_feedtype4_istop_text = (TextView) ConvertView.findViewById(R.id.item_feedtype4_istop_text);
			 holder.item_feedtype4_author_text = (TextView) ConvertView.findViewById(R.id.item_feedtype4_author_text);
			 holder.item_feedtype4_readcnt_text = (TextView) ConvertView.findViewById(R.id.item_feedtype4_readcnt_text);
			 // The holder travels with the view, so the else branch recovers it without any
			 // findViewById calls.
			 ConvertView.setTag(holder);
		}else{
			 holder = (ViewHolder) ConvertView.getTag();
		}
		
		// A null entry leaves the row as it was inflated or last bound, and its click listener is
		// not replaced.
		final BookFeedsInfo info = list.get(Position);
		if(info!=null){
			// Feed types are compared as strings, ignoring case; type 1 shows text only and loads
			// no image.
			if(info.getFeedtype().equalsIgnoreCase("1")){
				holder.item_feedtype1_title_text.setText(info.getFeedtitle());
				holder.item_feedtype1_author_text.setText(info.getAuthor());
				holder.item_feedtype1_readcnt_text.setText(info.getView());
				
				// "1" shows the top marker and "0" hides it. Setting it both ways matters because
				// a recycled row may still show the marker from a previous entry.
				if(info.getIstop().equalsIgnoreCase("1")){
					holder.item_feedtype1_istop_text.setVisibility(View.VISIBLE);
				}
				else if(info.getIstop().equalsIgnoreCase("0")){
					holder.item_feedtype1_istop_text.setVisibility(View.GONE);
				}
				
				// Exactly one panel is made visible and the other three are hidden, so a row
				// reused from, say, a type 3 entry does not keep its image panel on screen.
				holder.item_feedtype1.setVisibility(View.VISIBLE);
				holder.item_feedtype2.setVisibility(View.GONE);
				holder.item_feedtype3.setVisibility(View.GONE);
				holder.item_feedtype4.setVisibility(View.GONE);
			}
			else if(info.getFeedtype().equalsIgnoreCase("2")){
				holder.item_feedtype2_title_text.setText(info.getFeedtitle());
				holder.item_feedtype2_author_text.setText(info.getAuthor());
				holder.item_feedtype2_readcnt_text.setText(info.getView());
				
				if(info.getIstop().equalsIgnoreCase("1")){
					holder.item_feedtype2_istop_text.setVisibility(View.VISIBLE);
				}
				else if(info.getIstop().equalsIgnoreCase("0")){
					holder.item_feedtype2_istop_text.setVisibility(View.GONE);
				}
				// Types 2 and 3 each load one feed image into their own panel's ImageView.
				loader.loadImage(info.getFeedimage(), holder.item_feedtype2_feedimage_img);
				
				holder.item_feedtype1.setVisibility(View.GONE);
			    holder.item_feedtype2.setVisibility(View.VISIBLE);
			    holder.item_feedtype3.setVisibility(View.GONE);
			    holder.item_feedtype4.setVisibility(View.GONE);
			}
			else if(info.getFeedtype().equalsIgnoreCase("3")){
				holder.item_feedtype3_title_text.setText(info.getFeedtitle());
				holder.item_feedtype3_author_text.setText(info.getAuthor());
				holder.item_feedtype3_readcnt_text.setText(info.getView());
				
				if(info.getIstop().equalsIgnoreCase("1")){
					holder.item_feedtype3_istop_text.setVisibility(View.VISIBLE);
				}
				else if(info.getIstop().equalsIgnoreCase("0")){
					holder.item_feedtype3_istop_text.setVisibility(View.GONE);
				}
				loader.loadImage(info.getFeedimage(), holder.item_feedtype3_feedimage_img);
				
				holder.item_feedtype1.setVisibility(View.GONE);
			    holder.item_feedtype2.setVisibility(View.GONE);
			    holder.item_feedtype3.setVisibility(View.VISIBLE);
			    holder.item_feedtype4.setVisibility(View.GONE);
			}
			else if(info.getFeedtype().equalsIgnoreCase("4")){
				holder.item_feedtype4_title_text.setText(info.getFeedtitle());
				holder.item_feedtype4_author_text.setText(info.getAuthor());
				holder.item_feedtype4_readcnt_text.setText(info.getView());
				
				if(info.getIstop().equalsIgnoreCase("1")){
					holder.item_feedtype4_istop_text.setVisibility(View.VISIBLE);
				}
				else if(info.getIstop().equalsIgnoreCase("0")){
					holder.item_feedtype4_istop_text.setVisibility(View.GONE);
				}
				// Type 4 shows three images, loaded from three separate fields of the entry into
				// three views.
				loader.loadImage(info.getFeedimage(), holder.item_feedtype4_feedimage_img);
				loader.loadImage(info.getFeedimage2(), holder.item_feedtype4_feedimage2_img);
				loader.loadImage(info.getFeedimage3(), holder.item_feedtype4_feedimage3_img);
				
				holder.item_feedtype1.setVisibility(View.GONE);
			    holder.item_feedtype2.setVisibility(View.GONE);
			    holder.item_feedtype3.setVisibility(View.GONE);
			    holder.item_feedtype4.setVisibility(View.VISIBLE);
			}
			
			// The listener is set again on every bind and captures the final info. A tap on a
			// recycled row therefore acts on the entry it shows now, not the one the row was first
			// built for.
			ConvertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// An entry with no recommendation makes the tap do nothing.
					if(info.getFeedrecom()!=null){
						helper.HandleOp(info.getFeedrecom());
					}
				}
			});
		}
		return ConvertView;
	}
	
	/**
	 * Holds the child views of all four panels of one row; the number in each field name matches
	 * the feed type whose branch fills it.
	 */
	private class ViewHolder {
		LinearLayout item_feedtype1;
		LinearLayout item_feedtype2;
		RelativeLayout item_feedtype3;
		LinearLayout item_feedtype4;
		
		TextView item_feedtype1_title_text;
		TextView item_feedtype1_istop_text;
		TextView item_feedtype1_author_text;
		TextView item_feedtype1_readcnt_text;
		
		TextView item_feedtype2_title_text;
		TextView item_feedtype2_istop_text;
		TextView item_feedtype2_author_text;
		TextView item_feedtype2_readcnt_text;
		ImageView item_feedtype2_feedimage_img;
		
		TextView item_feedtype3_title_text;
		TextView item_feedtype3_istop_text;
		TextView item_feedtype3_author_text;
		TextView item_feedtype3_readcnt_text;
		ImageView item_feedtype3_feedimage_img;
		
		TextView item_feedtype4_title_text;
		ImageView item_feedtype4_feedimage_img;
		ImageView item_feedtype4_feedimage2_img;
		ImageView item_feedtype4_feedimage3_img;
		TextView item_feedtype4_istop_text;
		TextView item_feedtype4_author_text;
		TextView item_feedtype4_readcnt_text;
	}
}
