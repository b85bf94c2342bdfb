/*
 * Binds a list of daily sign-in rewards to grid cells and marks how far the user has signed in.
 * The caller supplies the rows with setList and the signed-day count with setSigndays, both before
 * the grid asks for views, because getCount and getView read the list directly. getView recycles
 * cells through ViewHolder and resets each cell to a neutral state. It then gives each row one of
 * three looks: signed, plain reward, or gift box.
 */
package com.ralbezo.core.booklib.adapter.user;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.user.DayDataInfo;
import com.ralbezo.core.booklib.utility.StringUtility;

import java.util.List;

public class SignInAdapter extends BaseAdapter {
	
	private Context context = null;
	private CustumApplication application = null;
	private LayoutInflater inflater = null;
	private List<DayDataInfo> list = null;
	private Handler handler = null;
	/**
	 * Signed-day count kept as text. When it is non-empty and not "0", it must parse as an
	 * integer, because getView passes it to Integer.parseInt, which throws on a non-numeric value.
	 */
	private String signdays = "";//已签到的天数
	
    public SignInAdapter(Context context, Handler handler) {    	
    	this.context = context;
    	this.handler = handler;
        this.application = (CustumApplication) context.getApplicationContext(); 
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);        
	}


	public List<DayDataInfo> getList() {
		return list;
	}
	public void setList(List<DayDataInfo> list) {
		this.list = list;
	}
	
	public String getSigndays() {
		return signdays;
	}

	public void setSigndays(String signdays) {
		this.signdays = signdays;
	}

	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_signinlist, null);
			holder=new ViewHolder();
			holder.item_yqd = (TextView) convertView.findViewById(R.id.item_yqd);
			holder.item_number = (TextView) convertView.findViewById(R.id.item_number);
			holder.item_day = (TextView) convertView.findViewById(R.id.item_day);
			holder.item_gift = (TextView) convertView.findViewById(R.id.item_gift);
			holder.item_text_gift = (TextView) convertView.findViewById(R.id.item_text_gift);
			// Captures the layout's original day colour once per inflated cell, so later binds can
			// restore it after a signed row turned it orange.
			holder.day_color = holder.item_day.getCurrentTextColor();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		DayDataInfo item = list.get(position);
		// Recycled cells keep the previous row's visibilities and colour, so these are cleared
		// first; the branches below then set only what their look needs.
		holder.item_yqd.setVisibility(View.GONE);
		holder.item_gift.setVisibility(View.GONE);
		holder.item_text_gift.setVisibility(View.GONE);
		holder.item_day.setTextColor(holder.day_color);
		//签到天数不为NULL且不等于0，根据签到的天数改变显示状态
		if (StringUtility.isNotNull(signdays) && !signdays.equalsIgnoreCase("0")){
			// Rows whose 1-based index is within the signed count show as signed. With signdays
			// "3", positions 0, 1 and 2 get the orange day label and the signed marker, and
			// position 3 onward falls to the unsigned branch.
			if (position+1 <= Integer.parseInt(signdays)){//已签到
				holder.item_day.setText("第"+item.getDay()+"天");
				holder.item_day.setTextColor(context.getResources().getColor(R.color.color_FF6400));
				holder.item_yqd.setVisibility(View.VISIBLE);
				holder.item_day.setVisibility(View.VISIBLE);
				holder.item_gift.setVisibility(View.GONE);
				holder.item_text_gift.setVisibility(View.GONE);
				holder.item_number.setVisibility(View.GONE);
			}else{//未签到
				// Issecret "0" shows the reward amount with its day label; any other value hides
				// both and shows the gift box instead.
				if (item.getIssecret().equalsIgnoreCase("0")){
					holder.item_number.setText(item.getNumber());			
					holder.item_day.setText("第"+item.getDay()+"天");
					holder.item_number.setVisibility(View.VISIBLE);
					holder.item_day.setVisibility(View.VISIBLE);
				}else{
					holder.item_gift.setVisibility(View.VISIBLE);
					holder.item_text_gift.setVisibility(View.VISIBLE);
					holder.item_number.setVisibility(View.GONE);
					holder.item_day.setVisibility(View.GONE);
				}
			}
		}else{//首次显示，签到天数为NULL或者0
			// The same choice as for unsigned rows above, applied to every row when nothing has
			// been signed yet.
			if (item.getIssecret().equalsIgnoreCase("0")){
				holder.item_number.setText(item.getNumber());			
				holder.item_day.setText("第"+item.getDay()+"天");
				holder.item_number.setVisibility(View.VISIBLE);
				holder.item_day.setVisibility(View.VISIBLE);
			}else{
				holder.item_gift.setVisibility(View.VISIBLE);
				holder.item_text_gift.setVisibility(View.VISIBLE);
				holder.item_number.setVisibility(View.GONE);
				holder.item_day.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	
	/**
	 * Holds a cell's views in the cell's tag, so findViewById runs once per inflation rather than
	 * on every bind.
	 */
	private class ViewHolder{
		TextView item_yqd;//已签到
		TextView item_number;//奖励，例如10书币
		TextView item_day;//第1天，第2天
		TextView item_gift;//礼盒
		TextView item_text_gift;
		int day_color;//第N天的原始文字颜色
	}
}
