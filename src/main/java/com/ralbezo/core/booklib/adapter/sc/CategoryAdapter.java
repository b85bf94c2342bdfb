/*
 * Fills a grid of category cells from a list of TagLinksInfo. Each cell is an image sized from the
 * screen, with the link title below it. One ImageLoader, created in the constructor, loads the
 * image for every cell. setList must supply the list before the grid asks for its count, because
 * getCount and getItem read it without a null check.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater inflater = null;
    private ImageLoader loader = null;
    private List<TagLinksInfo> list;


    public CategoryAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loader = new ImageLoader(context, true);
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
            convertView = inflater.inflate(R.layout.griditem_category, null);
            holder = new ViewHolder();
            holder.item_tagimg = (ImageView) convertView.findViewById(R.id.item_tagimg);
            holder.item_tagname = (TextView) convertView.findViewById(R.id.item_tagname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast requires the image's parent to give it LinearLayout.LayoutParams. The same
        // params object is changed and set back on every bind.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.item_tagimg.getLayoutParams();
        // Width is 230/720 of the screen width and height is 150/1280 of the screen height. On a
        // 1080 by 1920 screen that is 345 by 225 pixels. Multiplying before dividing keeps integer
        // division from dropping the size to zero.
        params.width = DisplayUtility.getScreenWidth(context) * 230 / 720;
        params.height = DisplayUtility.getScreenHeight(context) * 150 / 1280;
        holder.item_tagimg.setLayoutParams(params);
        // Each bind starts a new image load for the cell, recycled or not.
        loader.loadImage(list.get(position).getLinkImage(), holder.item_tagimg);
        String tagname = list.get(position).getLinkTitle();
        holder.item_tagname.setText(tagname);
        return convertView;
    }

    public List<TagLinksInfo> getList() {
        return list;
    }

    public void setList(List<TagLinksInfo> list) {
        this.list = list;
    }

    private class ViewHolder {
        ImageView item_tagimg;
        TextView item_tagname;
    }

}
