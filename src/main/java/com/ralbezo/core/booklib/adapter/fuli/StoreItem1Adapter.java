/*
 * Shows StoreInfo items as rows with a product image, name and money text, and opens a store
 * detail screen when a row is tapped. setList supplies the list, and getCount treats null as
 * empty, so getView is only asked for positions inside a non-null list. Each row's ViewHolder,
 * kept in its view tag, holds its child views across recycling, and one ImageLoader and one
 * CommandHelper are created in the constructor and shared by all rows.
 */
package com.ralbezo.core.booklib.adapter.fuli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.fuli.StoreInfo;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.List;

/**
 * <p>供应列表的适配器</p>
 */
public class StoreItem1Adapter extends BaseAdapter {
	private Context ctx;
	private LayoutInflater inflater;
	private List<StoreInfo> list = null;
	private ImageLoader loader = null;
	private CommandHelper helper = null;
	
	public StoreItem1Adapter(Context ctx) {
		this.ctx = ctx;
		helper=new CommandHelper(ctx, null);
		this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader=new ImageLoader(this.ctx, true);
	}
	
	public List<StoreInfo> getList() {
		return list;
	}

	public void setList(List<StoreInfo> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		if(list==null) return 0;
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// A null list or a position out of range both give null instead of an exception; any
		// exception is printed and then dropped.
		if(list==null) return null;
		try {
			return list.get(position);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_store1, null);
			holder = new ViewHolder();
			holder.item_pic = (ImageView) convertView.findViewById(R.id.item_pic);
			holder.item_intro = (TextView) convertView.findViewById(R.id.item_intro);
			holder.item_gold = (TextView) convertView.findViewById(R.id.item_gold);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Declared final so the click listener below can capture this item.
		final StoreInfo item=list.get(position);
		
		//设置图片
		if(StringUtility.isNotNull(item.getProductimg())){
			loader.loadImage(item.getProductimg(), holder.item_pic);
		}
		//设置简要
		if(StringUtility.isNotNull(item.getProductname())){
			holder.item_intro.setText(item.getProductname());
		}else{
			holder.item_intro.setText("");
		}
		if(StringUtility.isNotNull(item.getMoney())){
			holder.item_gold.setText(item.getMoney());
		}else{
			holder.item_gold.setText("");
		}
		
		// A new listener is set on each bind, so a recycled row opens the item it now shows; this
		// adapter passes false as the second argument to ToStoreDetailActivity.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helper.ToStoreDetailActivity(item.getId(), false);
			}
		});
		
		return convertView;
	}

	private class ViewHolder {
		ImageView item_pic;
		TextView item_intro;
		TextView item_gold;
	}

}
