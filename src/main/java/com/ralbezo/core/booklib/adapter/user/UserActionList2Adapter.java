/*
 * Renders a list of tappable settings links, each of which can carry extra options parsed from its
 * plus-data string, and adds a three-button reading preference selector to rows that ask for it.
 * SetLinkList must run before the list view counts rows, because getCount and getView read the
 * list field directly. getView recycles rows through ViewHolder, fills in the icon and title, then
 * uses the parsed righttext, actiontype and tiptype values to toggle the side button, the selector
 * and the arrow. Tapping a selector button stores a code in the application object and repaints
 * all three buttons from the stored value through SetBtnSelected. Tapping the row passes its link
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.ILinkListAdapter;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserActionList2Adapter extends BaseAdapter implements ILinkListAdapter {
	private Context ctx = null;
	private CustumApplication application;
	private Handler handler = null;
	private LayoutInflater inflater = null;
	/**
	 * Null until SetLinkList runs. SetLinkList replaces a null argument with an empty list, so
	 * after that call the field is never null.
	 */
	private List<TagLinksInfo> list = null;//存放链接内容
	/**
	 * Built once with this adapter's context and handler, and shared by every row's click
	 * listener.
	 */
	private CommandHelper helper = null;//用于处理链接操作
	
	public UserActionList2Adapter(Context ctx, Handler handler) {
		this.ctx = ctx;
		this.handler = handler;
		this.helper = new CommandHelper(this.ctx, this.handler);
		this.inflater = (LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		application = (CustumApplication) this.ctx.getApplicationContext();
	}
	
	@Override
	public void SetLinkList(List<TagLinksInfo> linkinfos) {
		if (linkinfos == null)
			this.list = new ArrayList<TagLinksInfo>();
		else
			this.list = linkinfos;
	}

	@Override
	public List<TagLinksInfo> GetLinkList() {
		// Returns a new empty list instead of null when nothing was set. That list is not stored,
		// so adding to it does not change the adapter.
		if (this.list == null)
			return new ArrayList<TagLinksInfo>();
		else
			return this.list;
	}
	
	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;  
	    if (convertView == null) {  
	        convertView = inflater.inflate(R.layout.listitem_useractionlist2, null);
	        holder=new ViewHolder();
	        holder.group = (RadioGroup) convertView.findViewById(R.id.item_readsex);
	        holder.rb_nanpin = (RadioButton) convertView.findViewById(R.id.rb_nanpin);
	        holder.rb_nvpin = (RadioButton) convertView.findViewById(R.id.rb_nvpin);
	        holder.rb_xuanyi = (RadioButton) convertView.findViewById(R.id.rb_xuanyi);
	        holder.actionicon = (ImageView) convertView.findViewById(R.id.action_icon);
	        holder.flag_arrow = (ImageView) convertView.findViewById(R.id.action_flag_arrow);
	        holder.actionname = (TextView) convertView.findViewById(R.id.action_name);
	        holder.line = (View) convertView.findViewById(R.id.item_viewline);
	        holder.actionbtn = (TextView) convertView.findViewById(R.id.action_btn);
	        convertView.setTag(holder);
	    } else {
	        holder = (ViewHolder)convertView.getTag();
	    }
	    
	    TagLinksInfo item = this.list.get(position);
	    // Icon loading is skipped when the image path is empty.
	    if (!item.getLinkImage().equalsIgnoreCase("")) {
	    	ImageLoader mImageLoader = new ImageLoader(ctx, true);
	    	mImageLoader.loadImage(item.getLinkImage(), holder.actionicon);	
	    }
	    holder.actionname.setText(item.getLinkTitle());
	    
	    // 如果设置RecomText，则不显示右边小三角图标
	    if (StringUtility.isNotNull(item.getLinkop().getRecomText())) {
	    	holder.flag_arrow.setVisibility(View.GONE);
		} 
	    else
	    	holder.flag_arrow.setVisibility(View.VISIBLE);
	    
	    String rightText = "";
	    String actionType = "";

	    //显示右文字	    
	    if (StringUtility.isNotNull(item.getLinkPlusData())) {
	    	// The plus data is split on "&" into a parameter map, and missing keys fall back to
	    	// the empty string.
	    	HashMap<String, String> paraMap = LeDuUtility.GetPara(item.getLinkPlusData(), "&");
	    	rightText = LeDuUtility.GetParaValue(paraMap, "righttext", "");
	    	actionType = LeDuUtility.GetParaValue(paraMap, "actiontype", "");
	    	
	    	//参数righttext标识，是否显示按钮及显示内容
	    	if (StringUtility.isNotNull(rightText)){
	    		// A non-empty righttext shows the side button with that text and reapplies a 1px
	    		// orange stroke to the first layer of its background. The background must be a
	    		// LayerDrawable whose first layer is a GradientDrawable, or the casts throw.
	    		holder.actionbtn.setVisibility(View.VISIBLE);
	    		holder.actionbtn.setText(rightText);
	    		//TextView背景设置为橘黄色线条，不变
	    		LayerDrawable lady = (LayerDrawable)holder.actionbtn.getBackground();
	    		if (lady.getNumberOfLayers() >= 1){
	    			GradientDrawable gd = (GradientDrawable) lady.getDrawable(0);
	    			gd.setStroke(1, ctx.getResources().getColor(R.color.color_FF6400));
	    		}
	    	}else{
	    		holder.actionbtn.setVisibility(View.GONE);
	    	}
	    	//参数actiontype标识，是否显示性别选择单选按钮
	    	if (StringUtility.isNotNull(actionType)){
	    		// Only actiontype "readsex" shows the selector; any other value, or none, hides
	    		// it.
	    		if (actionType.equalsIgnoreCase("readsex")){ //性别阅读偏好
	    			holder.group.setVisibility(View.VISIBLE);	    			
	    		}else{
	    			holder.group.setVisibility(View.GONE);
	    		}
	    	}else{
	    		holder.group.setVisibility(View.GONE);
	    	}
	    	
	    } else {
	    	// With no plus data, both extras are hidden explicitly, because a recycled row may
	    	// still be showing them.
	    	holder.actionbtn.setVisibility(View.GONE);
	    	holder.group.setVisibility(View.GONE);
	    }

	    // 最后一项不显示分隔线
	    if (position == this.list.size()-1) {
	    	// The last row drops its divider. Every other row shows it again in case the view was
	    	// recycled from the last position.
	    	holder.line.setVisibility(View.GONE);
	    }
	    else
	    	holder.line.setVisibility(View.VISIBLE);
	    
	    //个人设置--性别偏好，设置按钮选中状态
    	SetBtnSelected(holder.rb_nanpin,holder.rb_nvpin,holder.rb_xuanyi);
	    
	    // Only the arrow reacts to tiptype here. "tip" always makes it invisible, and "tipnum"
	    // makes it invisible only when tipnum is above 0. For example, tipnum 0, or a missing
	    // tipnum, leaves the arrow as it was set above.
	    if (!item.getLinkPlusData().equalsIgnoreCase("")) {
			HashMap<String, String> paraMap = LeDuUtility.GetPara(item.getLinkPlusData(), "&");
			String tipType = LeDuUtility.GetParaValue(paraMap, "tiptype", "");
			if (!tipType.equalsIgnoreCase("")) {
				Integer tipNumber = LeDuUtility.GetParaValue(paraMap, "tipnum", 0);
				if (tipType.equalsIgnoreCase("tip")) {
					holder.flag_arrow.setVisibility(View.INVISIBLE);

				} else if (tipType.equalsIgnoreCase("tipnum")) {
					if (tipNumber > 0) {
						holder.flag_arrow.setVisibility(View.INVISIBLE);

					}
				}
			}
		}		
	    
	    // A final copy lets the listeners below reach this row's buttons. Each bind replaces the
	    // previous listeners on a recycled row.
	    final ViewHolder viewHolder = holder;
	    //点击男频按钮
	    viewHolder.rb_nanpin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Stores code "1". The toast tells the user the change applies after a restart,
            	// and the buttons are repainted from the stored value rather than from the click
            	// itself.
            	application.setReadsex("1");
            	CustomToAst.ShowToast(ctx, "设置成功，重启应用后生效");
            	SetBtnSelected(viewHolder.rb_nanpin,viewHolder.rb_nvpin,viewHolder.rb_xuanyi);
            }
        });
        //点击女频按钮
        viewHolder.rb_nvpin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Stores code "2"; otherwise the same as the handler above.
            	application.setReadsex("2");
            	CustomToAst.ShowToast(ctx, "设置成功，重启应用后生效");
            	SetBtnSelected(viewHolder.rb_nanpin,viewHolder.rb_nvpin,viewHolder.rb_xuanyi);
            }
        });
        //点击宜频按钮
        viewHolder.rb_xuanyi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Stores code "3"; otherwise the same as the handlers above.
            	application.setReadsex("3");
            	CustomToAst.ShowToast(ctx, "设置成功，重启应用后生效");
            	SetBtnSelected(viewHolder.rb_nanpin,viewHolder.rb_nvpin,viewHolder.rb_xuanyi);
            }
        });
	    
	    // The listener looks up list when the click happens, so it acts on whatever list
	    // SetLinkList last set, at this row's position.
	    convertView.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
	    		//执行相关内容操作
	    		helper.HandleOp(list.get(position).getLinkop());
			}
		});			
	    return convertView;
	}
	
	/**
	 * Cached row views, kept in the row's tag so findViewById runs once per inflated row.
	 */
	private class ViewHolder{
		RadioGroup group;//单选组
		RadioButton rb_nanpin,rb_nvpin,rb_xuanyi;//男频，女频，宜频
		private ImageView actionicon;
		private ImageView flag_arrow;
		private TextView actionname;
		private View line;
		private TextView actionbtn;
	}
	
	/**
	 * Paints the button that matches the stored readsex code ("1", "2" or "3") with white text on
	 * the selected-tab drawable, and gives the other two color_333333 text with no background. Any
	 * other stored value leaves all three buttons unchanged.
	 */
	private void SetBtnSelected(RadioButton rb_nanpin, RadioButton rb_nvpin, RadioButton rb_xuanyi) {
		String readsex = application.getReadsex(ctx);
		if (readsex.equalsIgnoreCase("1")){
			rb_nanpin.setTextColor(ctx.getResources().getColor(R.color.white_color));
			rb_nanpin.setBackgroundResource(R.drawable.drawable_toptabselected);
			
			rb_nvpin.setTextColor(ctx.getResources().getColor(R.color.color_333333));
			rb_nvpin.setBackgroundResource(0);
			
			rb_xuanyi.setTextColor(ctx.getResources().getColor(R.color.color_333333));
			rb_xuanyi.setBackgroundResource(0);
		}else if (readsex.equalsIgnoreCase("2")){
			rb_nvpin.setTextColor(ctx.getResources().getColor(R.color.white_color));
			rb_nvpin.setBackgroundResource(R.drawable.drawable_toptabselected);
			
			rb_nanpin.setTextColor(ctx.getResources().getColor(R.color.color_333333));
			rb_nanpin.setBackgroundResource(0);
			
			rb_xuanyi.setTextColor(ctx.getResources().getColor(R.color.color_333333));
			rb_xuanyi.setBackgroundResource(0);
		}else if (readsex.equalsIgnoreCase("3")){
			rb_xuanyi.setTextColor(ctx.getResources().getColor(R.color.white_color));
			rb_xuanyi.setBackgroundResource(R.drawable.drawable_toptabselected);
			
			rb_nanpin.setTextColor(ctx.getResources().getColor(R.color.color_333333));
			rb_nanpin.setBackgroundResource(0);
			
			rb_nvpin.setTextColor(ctx.getResources().getColor(R.color.color_333333));
			rb_nvpin.setBackgroundResource(0);
		}
	}
	
}
