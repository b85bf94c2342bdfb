/*
 * Binds a list of TagLinksInfo to single-line text rows, showing each link's title in the
 * listitem_graytext layout. The rows get no click listener here, so taps are left to whatever
 * hosts the list. SetLinkList must be called before the list asks for a count, since getCount and
 * getItem read the list without a null check.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.ILinkListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GrayTextAdapter extends BaseAdapter implements ILinkListAdapter {
	private Context ctx;
	private LayoutInflater inflater;
	private Handler handler;
	private List<TagLinksInfo> linkinfos = null;
	private Integer[] backgroundids = { R.drawable.listview_hotkeyword_1_selector,
			R.drawable.listview_hotkeyword_2_selector,
			R.drawable.listview_hotkeyword_3_selector,
			R.drawable.listview_hotkeyword_4_selector,
			R.drawable.listview_hotkeyword_5_selector,
			R.drawable.listview_hotkeyword_6_selector,
			R.drawable.listview_hotkeyword_7_selector,
			R.drawable.listview_hotkeyword_8_selector, };
	
	private CommandHelper helper = null;

	
	public GrayTextAdapter(Context ctx, Handler handler) {
		super();
		this.ctx = ctx;
		this.handler = handler;
		helper = new CommandHelper(this.ctx, this.handler);
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void SetLinkList(List<TagLinksInfo> linkinfos) {
		// A null argument is stored as an empty list, so getCount then returns 0 instead of
		// throwing.
		if (linkinfos == null)
			this.linkinfos = new ArrayList<TagLinksInfo>();
		else
			this.linkinfos = linkinfos;
	}

	@Override
	public List<TagLinksInfo> GetLinkList() {
		// Returns a new empty list when nothing was set, without storing it, so the adapter's own
		// field stays null.
		return this.linkinfos == null ? new ArrayList<TagLinksInfo>()
				: this.linkinfos;
	}

	@Override
	public int getCount() {
		return linkinfos.size();
	}

	@Override
	public Object getItem(int position) {
		return linkinfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id refers to a different link once the list
		// changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates the row and looks up its TextView only for a new view. Recycled rows reuse the
		// holder stored in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_graytext, null);
			holder = new ViewHolder();

			holder.text = (TextView) convertView.findViewById(R.id.text);
			

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The title is set on every bind, recycled rows included, so a row never keeps text from
		// an earlier position.
		final String linkTitle = linkinfos.get(position).getLinkTitle();
		holder.text.setText(linkTitle);
		return convertView;
	}

	private class ViewHolder {

		TextView text;

	}
}
