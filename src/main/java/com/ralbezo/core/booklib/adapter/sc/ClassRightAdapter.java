/*
 * Builds one row per LinksInfo category: a heading from the category's tag name, and a nested
 * non-scrolling grid whose cells come from a fresh CategoryAdapter filled with that category's tag
 * links. Tapping a grid cell passes that cell's link op to a CommandHelper built with no handler.
 * setList must be called before the adapter is attached, because getCount and getView read the
 * list directly. On each bind the category block's height is reset to the height saved at
 * inflation. For the last row only, it may then be raised to a screen-relative minimum.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

import java.util.List;

public class ClassRightAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<LinksInfo> list;
	private Context context;
	/**
	 * One instance serves every row's click listener. It is created once in the constructor with a
	 * null handler.
	 */
	private CommandHelper helper = null;

	
	public ClassRightAdapter(Context context) {
		super();
		this.context = context;
		inflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		helper = new CommandHelper(context, null);
		 
	}

	@Override
	public int getCount() {
		// There is no null check, so setList must have been given a list before the host view asks
		// for a count.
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
		ViewHolder holder;
		
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_categorylist, null);
			holder = new ViewHolder();
			holder.item_category_ll = (LinearLayout)convertView.findViewById(R.id.item_category_ll);
			holder.item_gridview = (NoScrollGridView)convertView.findViewById(R.id.item_gridview);
			holder.item_text = (TextView)convertView.findViewById(R.id.item_text);
			// Saves the height from the inflated XML once so recycled views can be reset to it.
			// Without this, a view stretched as the last row would keep its tall height when
			// reused at another position.
			holder.item_category_ll_height = holder.item_category_ll.getLayoutParams().height;
			
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		} 
		holder.item_text.setText(list.get(position).getTagName());
		// A new CategoryAdapter is made on every bind, so a recycled view's grid never shows links
		// from the category it displayed before.
		final CategoryAdapter categoryAdapter = new CategoryAdapter(context);
		categoryAdapter.setList(list.get(position).getTagLinks());
		holder.item_gridview.setAdapter(categoryAdapter);
		categoryAdapter.notifyDataSetChanged();

		holder.item_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> gridParent, View itemView, int itemPosition, long itemId) {
				
				
				// The item is looked up in the adapter captured for this bind, so a tap resolves
				// against the category currently shown.
				TagLinksInfo linksInfo = (TagLinksInfo)categoryAdapter.getItem(itemPosition);
				
				if (linksInfo == null)
					return ;
				
				helper.HandleOp(linksInfo.getLinkop());
				
				
			}
		});
		
		
		
		
		// stretch the last category so the list fills most of the screen
		LinearLayout.LayoutParams rowLp = (LinearLayout.LayoutParams) holder.item_category_ll.getLayoutParams();
		// Restores the saved height before measuring, so the check below sees the row's natural
		// height and not one stretched on an earlier bind.
		rowLp.height = holder.item_category_ll_height;
		holder.item_category_ll.setLayoutParams(rowLp);
		// Passing 0, 0 gives UNSPECIFIED measure specs in both dimensions, so h is the height the
		// row wants with no parent limit.
		convertView.measure(0, 0);
		int h = convertView.getMeasuredHeight();
		// Example: on a screen 1920 pixels high the threshold is 1920*1200/1280 = 1800. A last row
		// measuring 900 is set to 1800, and one measuring 2000 is left alone. Multiplying before
		// dividing leaves integer truncation to the final step.
		if (position == list.size()-1 && h < DisplayUtility.getScreenHeight(context)*1200/1280) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.item_category_ll.getLayoutParams();
			lp.height = DisplayUtility.getScreenHeight(context)*1200/1280;
			holder.item_category_ll.setLayoutParams(lp);
		}
		
		
		
		
		return convertView;
	}
	public List<LinksInfo> getList() {
		return list;
	}

	public void setList(List<LinksInfo> list) {
		// Stores the reference as given and does not notify observers, so the caller must refresh
		// the view after replacing the list.
		this.list = list;
	}

	private class ViewHolder {
		TextView item_text;
		NoScrollGridView item_gridview;
		LinearLayout item_category_ll;
		int item_category_ll_height;
	
	}

}
