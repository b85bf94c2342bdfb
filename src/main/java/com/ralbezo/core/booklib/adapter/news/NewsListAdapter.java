/*
 * Binds a list of NewsDataInfo items into rows of the listitem_news layout, showing each item's
 * picture, title and a colored reward text. One ImageLoader, with display options built around a
 * default news image, is created in the constructor and used by every row. The list passed to
 * setList is read on every getCount and getView call. setList does not call notifyDataSetChanged,
 * so the caller must do that before the rows change. Rows are recycled through a ViewHolder kept
 * in each view's tag.
 */
package com.ralbezo.core.booklib.adapter.news;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.news.NewsDataInfo;
import com.ralbezo.core.booklib.utility.ImageUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    /**
     * Null until setList is called; getCount treats null as zero rows, so the list view shows
     * nothing.
     */
    private List<NewsDataInfo> list = null;
    private Context ctx = null;
    private LayoutInflater inflater = null;
    private ImageLoader loader = null;
    private DisplayImageOptions options;
    private CommandHelper helper = null;

    public NewsListAdapter(Context Ctx) {
        this.ctx = Ctx;
        this.helper = helper;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        options = ImageUtility.ConfigImageLoaderImageOptions(ctx, R.mipmap.news_default);
        loader = new ImageLoader(ctx, true);
    }

    public List<NewsDataInfo> getList() {
        return list;
    }

    public void setList(List<NewsDataInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        if (this.list == null) {
            return 0;
        } else {
            return this.list.size();
        }
    }

    @Override
    public Object getItem(int arg0) {
        if (list == null) {
            return null;
        }
        try {
            return list.get(arg0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_news, null);
            holder = new ViewHolder();
            holder.item_newspic = (ImageView) v.findViewById(R.id.item_newspic);
            holder.item_newstitle = (TextView) v.findViewById(R.id.item_newstitle);
            holder.item_newsshare = (TextView) v.findViewById(R.id.item_newsshare);
            holder.item_newsaward = (TextView) v.findViewById(R.id.item_newsaward);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // getView is only called for positions below getCount, which is zero for a null list, so
        // list is non-null here.
        NewsDataInfo info = list.get(pos);
        // Each field is written only when it is not empty; an empty reward clears the reward text.
        if (StringUtility.isNotNull(info.getNewsimage()))
            loader.loadImage(info.getNewsimage(), holder.item_newspic, options);
        if (StringUtility.isNotNull(info.getNewstitle()))
            holder.item_newstitle.setText(info.getNewstitle());
        if (StringUtility.isNotNull(info.getNewsgold())){
            // Example: a newsgold of "20" gives "+20" followed by the fixed suffix.
            String glod="+"+info.getNewsgold()+"金币/阅读";
            SpannableString spannableString = new SpannableString(glod);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fb581e"));//设置颜色
            // The span covers the plus sign and the gold digits. For "20" it runs from 0 to 3
            // (length 2 plus 1), leaving the suffix in the default color.
            spannableString.setSpan(span, 0, info.getNewsgold().length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//进行部分字体的颜色设置
            holder.item_newsaward.setText(spannableString);
        } else {
            holder.item_newsaward.setText("");
        }
        return v;
    }

    /**
     * Holds each row's child views, found once per inflated row, so recycled rows skip
     * findViewById.
     */
    private class ViewHolder {
        ImageView item_newspic;
        TextView item_newstitle;//标题
        TextView item_newsshare;
        TextView item_newsaward;//奖励
    }

}
