/*
 * Shows luck draw history, one row per entry, with a nickname and the prize name in quotes
 * followed by the label for a magic item. A null list reads as empty, and rows reuse their cached
 * TextViews through a ViewHolder tag.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.user.UserLuckInfo;

import java.util.List;

public class LuckHistoryAdapter extends BaseAdapter {
	private Context ctx;
	private List<UserLuckInfo.LuckHistoryInfo> datalist = null;
	private Handler handler;
	private LayoutInflater inflater;
	
	public LuckHistoryAdapter(Context ctx,Handler handler){
		this.ctx                   = ctx;
		this.handler               = handler;
		this.inflater              = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void SetDataList(List<UserLuckInfo.LuckHistoryInfo> list){
		this.datalist          = list;
	}
	
	@Override
	public int getCount() {
		return datalist == null ? 0 : datalist.size();
	}

	@Override
	public Object getItem(int Position) {
		return datalist == null ? null : datalist.get(Position);
	}

	@Override
	public long getItemId(int ItemId) {
		return ItemId;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if(view==null){
			 view = inflater.inflate(R.layout.listitem_luck_history, null);
			 holder = new ViewHolder();
			 holder.nickname = (TextView) view.findViewById(R.id.luck_item_nickname);
			 holder.luckresult = (TextView) view.findViewById(R.id.luck_item_luckitem);
			 view.setTag(holder);
		}else{
			 holder = (ViewHolder) view.getTag();
		}
		
		// A failure while reading an entry is printed, and the row is returned still showing
		// whatever it showed before.
		try{
			UserLuckInfo.LuckHistoryInfo item = datalist.get(i);
			if(item!=null){
				//更新数据
				holder.nickname.setText(item.getNickName());
				// For a result X the row reads "X" in quotes followed by 魔法道具, meaning magic item.
				holder.luckresult.setText("\""+item.getLuckResult()+"\""+"魔法道具");
			}
		}catch(Exception err){
			err.printStackTrace();
		}
		
		return view;
	}
	
	private class ViewHolder {
		TextView nickname;
		TextView luckresult;
	}
}
