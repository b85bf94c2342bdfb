/*
 * Builds the store home page as a list of sections, each with a title and a nested list or grid of
 * items. The section's display column value picks the layout. "1" shows a NoScrollListView fed by
 * StoreItem1Adapter, while "2" and "3" show a NoScrollGridView with that many columns, fed by
 * StoreItem2Adapter or StoreItem3Adapter. Every bind creates a fresh child adapter for that
 * section's items.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.fuli.StoreItem1Adapter;
import com.ralbezo.core.booklib.adapter.fuli.StoreItem2Adapter;
import com.ralbezo.core.booklib.adapter.fuli.StoreItem3Adapter;
import com.ralbezo.core.booklib.entity.fuli.StoreIndexInfo;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

import java.util.List;

/**
 * 书城级别的书籍list
 */
public class StoreIndexAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;

    private List<StoreIndexInfo> list;

    /**
     * 实例化
     * @param context
     */
    public StoreIndexAdapter(final Context context)
    {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<StoreIndexInfo> getList() {
        return list;
    }

    public void setList(List<StoreIndexInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount()
    {
        if(this.list == null){
            return 0;
        }
        return this.list.size();
    }

    /**
     * Returns null instead of throwing for a null list or an out-of-range position. In the second
     * case it prints the caught exception's stack trace.
     */
    @Override
    public Object getItem(int position)
    {
        if(this.list == null){
            return null;
        }

        try
        {
            return this.list.get(position);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int pos, View convertView, ViewGroup viewgroup)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.listitem_storeindex,null);
            holder = new ViewHolder();
            holder.item_title = (TextView) convertView.findViewById(R.id.item_title);
            holder.item_gridview = (NoScrollGridView) convertView.findViewById(R.id.item_gridview);
            holder.item_listview = (NoScrollListView) convertView.findViewById(R.id.item_listview);
            // Read right after inflation, before any three-column bind has changed them, so these
            // are the layout's own spacings. The two-column branch puts them back to undo the 77
            // and 30 pixel spacings a recycled three-column row leaves behind.
            holder.defaultHorizontalSpacing = holder.item_gridview.getRequestedHorizontalSpacing();
            holder.defaultVerticalSpacing = holder.item_gridview.getVerticalSpacing();

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Unlike getCount and getItem, this has no null check. Each section's display column must
        // also be non-null, because equalsIgnoreCase is called on it.
        StoreIndexInfo resulttmp = list.get(pos);

        // An empty name leaves the title from whichever section last used this recycled row.
        if(StringUtility.isNotNull(resulttmp.getName())){
            holder.item_title.setText(resulttmp.getName());
        }

        // A value other than "1", "2" or "3" changes neither view's visibility nor its adapter, so
        // the row keeps whatever the recycled view last showed.
        if(resulttmp.getDisplaycolumn().equalsIgnoreCase("1")){
            //设置可见，不可见
            holder.item_listview.setVisibility(View.VISIBLE);
            holder.item_gridview.setVisibility(View.GONE);

            StoreItem1Adapter listadapter = new StoreItem1Adapter(context);
            listadapter.setList(resulttmp.getList());

            holder.item_listview.setAdapter(listadapter);
            listadapter.notifyDataSetChanged();
        }
        else if(resulttmp.getDisplaycolumn().equalsIgnoreCase("2")){
            //设置可见，不可见
            holder.item_listview.setVisibility(View.GONE);
            holder.item_gridview.setVisibility(View.VISIBLE);
            // Parses the string that just matched, so this branch always sets 2 columns.
            holder.item_gridview.setNumColumns(Integer.parseInt(resulttmp.getDisplaycolumn()));
            holder.item_gridview.setHorizontalSpacing(holder.defaultHorizontalSpacing);
            holder.item_gridview.setVerticalSpacing(holder.defaultVerticalSpacing);

            StoreItem2Adapter griditem2adapter = new StoreItem2Adapter(context);
            griditem2adapter.setList(resulttmp.getList());
            holder.item_gridview.setAdapter(griditem2adapter);
            griditem2adapter.notifyDataSetChanged();
        }
        else if(resulttmp.getDisplaycolumn().equalsIgnoreCase("3")){
            //设置可见，不可见
            holder.item_listview.setVisibility(View.GONE);
            holder.item_gridview.setVisibility(View.VISIBLE);
            // As above, this branch always sets 3 columns.
            holder.item_gridview.setNumColumns(Integer.parseInt(resulttmp.getDisplaycolumn()));
            // These spacings are in pixels and only set for three columns. A two-column row
            // restores the spacings the grid had when it was inflated.
            holder.item_gridview.setHorizontalSpacing(77);
            holder.item_gridview.setVerticalSpacing(30);

            StoreItem3Adapter griditem3adapter = new StoreItem3Adapter(context);
            griditem3adapter.setList(resulttmp.getList());
            holder.item_gridview.setAdapter(griditem3adapter);
            griditem3adapter.notifyDataSetChanged();
        }

        return convertView;
    }

    private class ViewHolder {
        TextView item_title;
        NoScrollListView item_listview;
        NoScrollGridView item_gridview;
        int defaultHorizontalSpacing;
        int defaultVerticalSpacing;
    }
}
