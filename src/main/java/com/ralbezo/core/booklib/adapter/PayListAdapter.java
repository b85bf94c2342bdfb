/*
 * Binds a list of payment options to grid cells and draws as selected the one whose special pay
 * type matches the stored default pay value; the rest are drawn as unselected. The caller supplies
 * the items with setList and the selection with setDefaultpay. Neither setter refreshes the view,
 * so a change only shows once the hosting view calls getView again. The send info is shown only
 * when present, and the name and amount are only written when present.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.user.PayListInfo;
import com.ralbezo.core.booklib.utility.StringUtility;

import java.util.List;

/**
 * 支付选项列表的Adapter
 */
public class PayListAdapter extends BaseAdapter
{
	private Context ctx = null;
	private LayoutInflater inflater;
	private Handler handler = null;

	/**
	 * Must be set before the adapter is attached, because getCount and getItem read it with no
	 * null check.
	 */
	private List<PayListInfo> list = null;
	public List<PayListInfo> getList() {
		return list;
	}
	public void setList(List<PayListInfo> list) {
		this.list = list;
	}

	/**
	 * Compared case-insensitively against each item's special pay type in getView, so a value that
	 * differs only in letter case still marks that item as selected.
	 */
	private String defaultpay = "";
	public String getDefaultpay() {
		return defaultpay;
	}
	public void setDefaultpay(String defaultpay) {
		this.defaultpay = defaultpay;
	}

	private CommandHelper helper = null;
	private CustumApplication application = null;

	/**
	 * 实例化
	 * @param ctx
	 * @param handler
	 */
	public PayListAdapter(final Context ctx,Handler handler)
	{
		this.ctx = ctx;
		this.handler = handler;
		helper = new CommandHelper(this.ctx, handler);
		application = (CustumApplication) this.ctx.getApplicationContext();
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int pos) {
		return list.get(pos);
	}

	/**
	 * Reuses the recycled row's ViewHolder from its tag. The name and money texts are only written
	 * when non-empty, so a recycled cell keeps the previous item's text when the new item has
	 * none.
	 */
	@Override
	public View getView(final int pos, View convertView, ViewGroup viewgroup){
		ViewHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.griditem_paylist, null);
			holder = new ViewHolder();
			holder.item_pay_container = (LinearLayout) convertView.findViewById(R.id.item_pay_container);
			holder.item_payname = (TextView) convertView.findViewById(R.id.item_payname);
			holder.item_sendinfo = (TextView) convertView.findViewById(R.id.item_sendinfo);
			holder.item_paymoney = (TextView) convertView.findViewById(R.id.item_paymoney);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}

		PayListInfo payitem = list.get(pos);

		// equalsIgnoreCase is called on the item's special pay type, so every item needs a
		// non-null one.
		if(payitem.getSpecialpaytype().equalsIgnoreCase(defaultpay)){
			//说明是选中的
			holder.item_pay_container.setBackgroundResource(R.mipmap.pay_common_s);
			holder.item_payname.setTextColor(ctx.getResources().getColor(R.color.white_color));
			holder.item_sendinfo.setTextColor(ctx.getResources().getColor(R.color.white_color));
		}else{
			holder.item_pay_container.setBackgroundResource(R.mipmap.pay_common_n);
			holder.item_payname.setTextColor(ctx.getResources().getColor(R.color.color_ff7e2a));
			holder.item_sendinfo.setTextColor(ctx.getResources().getColor(R.color.color_ff7e2a));
		}

		if(StringUtility.isNotNull(payitem.getPayName())){
			holder.item_payname.setText(payitem.getPayName());
		}

		if(StringUtility.isNotNull(payitem.getSendInfo())){
			holder.item_sendinfo.setText(payitem.getSendInfo());
			holder.item_sendinfo.setVisibility(View.VISIBLE);
		}else{
			// GONE rather than INVISIBLE, so the cell gives up the space of the missing send info.
			holder.item_sendinfo.setVisibility(View.GONE);
		}

		if(StringUtility.isNotNull(payitem.getPayMoney())){
			// Appends the yuan unit to the amount string as given, so "30" shows as "30元".
			holder.item_paymoney.setText(payitem.getPayMoney()+"元");
		}

		return convertView;
	}

	private class ViewHolder {
		LinearLayout item_pay_container;
		TextView item_payname;
		TextView item_sendinfo;
		TextView item_paymoney;
	}
}
