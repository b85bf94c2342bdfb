/*
 * Lists LinksInfo tag names as a side menu. The row at selectItem is highlighted with a visible
 * divider, a white background and an accent text color. Every other row gets a muted background,
 * muted text and an invisible divider. setSelectItem moves the highlight and calls
 * notifyDataSetChanged so that all visible rows are restyled. The list must be set through setList
 * before use, because getCount reads it directly.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;

import java.util.List;

public class ClassLeftAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater inflater = null;
    private List<LinksInfo> list;
    /**
     * Starts from the constructor argument. A value outside the list's positions leaves every row
     * unhighlighted.
     */
    private int selectItem = 0;
    /**
     * Never changed in the shown code, so the highlight depends only on selectItem.
     */
    private boolean isfrist = true;

    public ClassLeftAdapter(Context context, int selectItem) {
        this.context = context;
        this.selectItem = selectItem;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_category, null);
            holder = new ViewHolder();
            holder.item_bg = (LinearLayout) convertView.findViewById(R.id.item_bg);
            holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
            holder.item_viewline=(View)convertView.findViewById(R.id.item_viewline);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String tagname = list.get(position).getTagName();
        holder.item_text.setText(tagname);
        // Both branches set all three styles, so a recycled row never keeps the look of its
        // previous position.
        if (selectItem == position && isfrist) {
            holder.item_viewline.setVisibility(View.VISIBLE);
            holder.item_bg.setBackgroundColor(context.getResources().getColor(R.color.white_color));
            holder.item_text.setTextColor(context.getResources().getColor(R.color.color_FF6400));
        } else {
            // INVISIBLE, unlike GONE, keeps the divider's space, so rows keep the same height
            // whether selected or not.
            holder.item_viewline.setVisibility(View.INVISIBLE);
            holder.item_bg.setBackgroundColor(context.getResources().getColor(R.color.color_f6f8fa));
            holder.item_text.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        return convertView;
    }


    public List<LinksInfo> getList() {
        return list;
    }


    public void setList(List<LinksInfo> list) {
        this.list = list;
    }

    /**
     * The highlight follows the position, not the item, so after setList with a different list the
     * same index stays highlighted.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        LinearLayout item_bg;
        TextView item_text;
        View item_viewline;
    }

}
