/*
 * Fills a grid of chapter purchase options, one cell per ChapterPriceList entry. Each cell shows
 * the option name, the struck-through original price, the sale price with the currency name
 * appended, and an optional discount. The owner sets the list, the currency name and the selected
 * option through the setters, and getView reads all three on every bind. The cell matching the
 * selected option gets the yellow border and the rest get the gray one.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.ChapterPriceList;
import com.ralbezo.core.booklib.utility.StringUtility;

import java.util.List;

public class ChapterBuyAdapter extends BaseAdapter
{
	private List <ChapterPriceList> list = null;
	private String goldname = "";//自定义货币名称
	/**
	 * Holds a 1-based option number as text. getView parses it on every bind, so it must be
	 * numeric when the grid draws.
	 */
	private String selectedoption = "";
	
	public List <ChapterPriceList> getList()
	{
		return list;
	}

	public void setList(List <ChapterPriceList> list)
	{
		this.list = list;
	}

	public String getGoldname()
	{
		return goldname;
	}

	public void setGoldname(String goldname)
	{
		this.goldname = goldname;
	}

	public String getSelectedoption()
	{
		return selectedoption;
	}

	public void setSelectedoption(String selectedoption)
	{
		this.selectedoption = selectedoption;
	}

	private CommandHelper helper = null;
	private CustumApplication application = null;
	private Handler handler = null;
	private LayoutInflater inflater = null;
	private Context ctx = null;
	
	public ChapterBuyAdapter (Context context,Handler handler)
	{
		this.ctx = context;
		this.handler = handler;
		this.helper = new CommandHelper(this.ctx,handler);
		this.application = (CustumApplication)ctx.getApplicationContext();
		this.inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount ()
	{
		return list.size();
	}
	
	public Object getItem (int position)
	{
		return list.get(position);
	}
	
	public long getItemId (int position)
	{
		return position;
	}
	
	private class ViewHolder
	{
		TextView batch_text;//批次的文字
		FrameLayout batch;
		TextView originprice_text;//原来的价格
		TextView chapterprice_text;//售价文字
		TextView discount_text;//折扣文字
	}
	
	public View getView (final int i,View view,ViewGroup group)
	{
		ViewHolder holder;
		
		if (view == null)
		{
			view = this.inflater.inflate(R.layout.griditem_chapterbuylist,null);
			holder = new ViewHolder();
			holder.batch = (FrameLayout) view.findViewById(R.id.batch);//批次
			holder.batch_text = (TextView) view.findViewById(R.id.batch_text);//批次的文字
			holder.originprice_text = (TextView) view.findViewById(R.id.originprice_text);//原来的价格
			holder.chapterprice_text = (TextView) view.findViewById(R.id.chapterprice_text);//售价文字
			holder.discount_text = (TextView) view.findViewById(R.id.discount_text);//折扣文字
			view.setTag(holder);
		}
		else holder = (ViewHolder)view.getTag();
		
		ChapterPriceList item = this.list.get(i);
		
		// selectedoption is 1-based and positions are 0-based, so option "2" highlights the cell
		// at position 1.
		if (i == Integer.parseInt(this.selectedoption) - 1)
		{
			holder.batch.setBackgroundResource(R.drawable.border_yellow_radius);
		}
		else
		{
			holder.batch.setBackgroundResource(R.drawable.border_gray_radius);
		}
		
		if (StringUtility.isNotNull(item.getPriceName()))
		{
			holder.batch_text.setText(item.getPriceName());
		}
		if (StringUtility.isNotNull(item.getOriginPrice()))
		{
			// The currency name is appended directly, so an original price of "100" with goldname
			// "coins" shows as "100coins".
			holder.originprice_text.setText(item.getOriginPrice() + this.goldname);
			// setFlags replaces every paint flag with the strike-through one, which also drops
			// anti-aliasing, so the next line sets anti-aliasing again.
			holder.originprice_text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线  
			holder.originprice_text.getPaint().setAntiAlias(true);
		}
		if (StringUtility.isNotNull(item.getChapterPrice()))
		{
			holder.chapterprice_text.setText(item.getChapterPrice() + this.goldname);
		}
		// Both branches set visibility, so a recycled cell does not keep the previous cell's
		// discount state.
		if (StringUtility.isNotNull(item.getDiscount()))
		{
			holder.discount_text.setVisibility(View.VISIBLE);
			holder.discount_text.setText(item.getDiscount());
		}
		else
		{
			holder.discount_text.setVisibility(View.GONE);
		}
		
		return view;
	}
	
}
