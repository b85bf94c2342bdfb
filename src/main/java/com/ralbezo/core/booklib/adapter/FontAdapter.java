/*
 * Shows fonts as list rows and passes button taps to an outside Handler instead of acting on them
 * itself. Each row shows either a preview image or preview text, an optional size label, and an
 * action button whose label and background follow the item's use and download state. getView
 * caches child views in a ViewHolder tag. getItemViewHolder lets the Handler's owner reach the
 * holder of a row that is on screen.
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
import android.widget.ListView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.user.FontItem;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.List;

public class FontAdapter extends BaseAdapter {
	private Context ctx;
    private LayoutInflater inflater;
	private List<FontItem> datalist = null;
	private Handler handler;
	private ListView listview;
	
	public FontAdapter(Context context,ListView listView,Handler h){
		this.ctx               = context;
		this.handler           = h;
		this.listview          = listView;
		this.inflater          = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void SetDataList(List<FontItem> list){
		// A null list is ignored and the previous data is kept. Until a first non-null list is
		// set, getCount has no list to size.
		if(list==null) return;
		this.datalist          = list;
	}
	
	public List<FontItem> GetDataList(){
		return datalist;
	}
	
	@Override
	public int getCount() {
		return datalist.size();
	}

	@Override
	public Object getItem(int Position) {
		return datalist.get(Position);
	}

	@Override
	public long getItemId(int ItemId) {
		return ItemId;
	}

	@Override
	public View getView(final int Position, View ConvertView, ViewGroup Parent) {
		ViewHolder holder;
		if(ConvertView==null){
			 ConvertView = inflater.inflate(R.layout.listitem_fontitem, null);
			 holder = new ViewHolder();
			 
			 holder.displayname = (TextView) ConvertView.findViewById(R.id.font_displayname);
			 holder.fonttext    = (TextView) ConvertView.findViewById(R.id.font_text);
			 holder.fontsize    = (TextView) ConvertView.findViewById(R.id.font_fontsize);
			 holder.fontimg     = (ImageView) ConvertView.findViewById(R.id.font_img);
			 holder.fontactionbtn = (Button) ConvertView.findViewById(R.id.font_actionbtn);
			 ConvertView.setTag(holder);
		}else{
			 holder = (ViewHolder) ConvertView.getTag();
		}
		
		FontItem locdata = datalist.get(Position);
		if(locdata!=null){
			holder.displayname.setText(locdata.getDisplayName());
			//判断是文字还是图片
			if(StringUtility.isNotNull(locdata.getFontImg())){
				holder.fontimg.setVisibility(View.VISIBLE);
				holder.fonttext.setVisibility(View.GONE);
				ImageLoader imageloader = new ImageLoader(ctx, true);
				imageloader.loadImage(locdata.getFontImg(), holder.fontimg);
			}
			else{
				holder.fontimg.setVisibility(View.GONE);
				holder.fonttext.setVisibility(View.VISIBLE);
			}
			// A size of "0" or an empty size hides the label with INVISIBLE, which keeps its space
			// in the row. Any other value goes through LeDuUtility.countTxtNub before it is shown.
			if(locdata.getFontSize().equalsIgnoreCase("0") || locdata.getFontSize().equalsIgnoreCase("")){
				holder.fontsize.setVisibility(View.INVISIBLE);
			}
			else{
				holder.fontsize.setText(LeDuUtility.countTxtNub(locdata.getFontSize()));
				holder.fontsize.setVisibility(View.VISIBLE);
			}
			// In use wins over downloaded: a font that is both shows "in use" with the style 4
			// background. A downloaded font shows "tap to use", and any other shows "tap to
			// download".
			if(locdata.getInUse()){
				holder.fontactionbtn.setText("正在使用");
				holder.fontactionbtn.setBackgroundResource(R.drawable.clickbtn_style4_selector);
			}
			else if(locdata.getHasDown()){
				holder.fontactionbtn.setText("点击使用");
				holder.fontactionbtn.setBackgroundResource(R.drawable.clickbtn_style1_selector);
			}
			else{
				holder.fontactionbtn.setText("点击下载");
				holder.fontactionbtn.setBackgroundResource(R.drawable.clickbtn_style1_selector);
			}
			
			holder.fontactionbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
		    		// The tap is sent as a message carrying the row position boxed in obj, so the
		    		// receiver reads it back as an Integer to find the item.
		    		Message msg = new Message();
		        	msg.what = Constant.Msg_FontManage_ButtonClick;
		        	msg.obj  =  Position;
		        	handler.sendMessage(msg);
				}
			});
		 }
		 return ConvertView;
	}
	
	public ViewHolder getItemViewHolder(int position){
		// Converts an adapter position to a child index of the list view: with first visible
		// position 5, position 7 maps to child 2. The position must be on screen, because only
		// visible rows exist as children.
		int firstpos = listview.getFirstVisiblePosition();
		View view = listview.getChildAt(position-firstpos);
		ViewHolder locHolder = (ViewHolder)view.getTag();
		return locHolder; 
	}

	public class ViewHolder {
		 public TextView   displayname;
		 public TextView   fonttext;
		 public TextView   fontsize;
		 public ImageView  fontimg;
		 public Button     fontactionbtn;
	}
}
