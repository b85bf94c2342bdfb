/*
 * Shows TagLinksInfo entries as rows with a thumbnail, a title, an HTML introduction and an
 * optional time. Tapping a row hands that link's op to a CommandHelper built from the same Context
 * and Handler. getCount and getItem read linkinfos without a null check, so SetLinkList must run
 * before the list is shown. Each row holder records whether it has been filled, and filling
 * happens once per inflated row. The static measureTextViewHeight lays text out with a
 * StaticLayout to find where it passes a line limit and how tall the shown part is.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.ILinkListAdapter;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *带有缩略图和简介的通用Link列表
 */
public class LinkImageIntroAdapter extends BaseAdapter implements ILinkListAdapter {

    /**
     * Null until SetLinkList runs. After that call it is never null, because SetLinkList replaces
     * a null argument with an empty list.
     */
    private List<TagLinksInfo> linkinfos = null;
    private Context ctx;
    private LayoutInflater inflater;
    private CommandHelper helper=null;
    private Handler handler;
    public LinkImageIntroAdapter(Context ctx, Handler handler) {
        this.ctx = ctx;
        this.handler = handler;
        // The helper shares this adapter's Handler and interprets each link's op string when a row
        // is clicked.
        this.helper=new CommandHelper(this.ctx,handler);
        this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public void SetLinkList(List<TagLinksInfo> ld) {

        // Storing an empty list instead of null lets getCount and getItem work and report zero
        // rows.
        if (ld == null) {
            linkinfos = new ArrayList<TagLinksInfo>();
        } else {
            linkinfos = ld;
        }
    }

    @Override
    public List<TagLinksInfo> GetLinkList() {
        // Guards only the state before SetLinkList has run. Afterwards the stored list itself is
        // returned.
        return linkinfos==null?new ArrayList<TagLinksInfo>():linkinfos;
    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if SetLinkList has not been called.
        return linkinfos.size();
    }

    @Override
    public Object getItem(int i) {
        return linkinfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        ImageView image;
        TextView title;
        TextView intro;
        TextView time;
        LinearLayout sc_intro_ll;
        /**
         * False when the holder is created and set to true after the first fill, which controls
         * the check in getView.
         */
        Boolean isload=false;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_linkimageintro, null);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.sc_image);
            holder.title = (TextView) view.findViewById(R.id.sc_title);
            holder.time=(TextView) view.findViewById(R.id.sc_time);
            holder.intro=(TextView) view.findViewById(R.id.sc_intro);
            holder.sc_intro_ll=(LinearLayout) view.findViewById(R.id.sc_intro_ll);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Content and the click listener are applied only while the holder is not yet marked as
        // loaded.
        if(!holder.isload){
            //显示图片
            if (!linkinfos.get(position).getLinkImage().equalsIgnoreCase("")) {
                ImageLoader loader = new ImageLoader(ctx, true);
                loader.loadImage(linkinfos.get(position).getLinkImage(), holder.image);
            } else {
                // A link without an image reference hides the ImageView with GONE, so the row
                // takes back its space.
                holder.image.setVisibility(View.GONE);
            }
            //显示标题
                holder.title.setText(linkinfos.get(position).getLinkTitle());
            //显示摘要
            holder.intro.setText(Html.fromHtml(linkinfos.get(position).getLinkIntro()));

            //显示时间
            if(linkinfos.get(position).getLinkPlusData().equalsIgnoreCase("")){
                    // INVISIBLE, not GONE, keeps the time's space in the row when there is no
                    // extra data.
                    holder.time.setVisibility(View.INVISIBLE);
            }else{
                // LeDuUtility.GetPara splits the extra data on "&", and the "time" parameter is
                // read from the result with an empty default. An empty result also hides the time.
                String time=LeDuUtility.GetParaValue(LeDuUtility.GetPara(linkinfos.get(position).getLinkPlusData(),"&"),"time","");
                if(time.equalsIgnoreCase("")){
                    holder.time.setVisibility(View.INVISIBLE);
                }else{
                    holder.time.setText(time);
                }
            }

            // The listener captures the position of this fill and passes that link's op to the
            // helper.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helper.HandleOp(linkinfos.get(position).getLinkop());
                }
            });

            holder.isload=true;
            // Stores the holder again, now marked as loaded.
            view.setTag(holder);
        }
        return view;
    }






    /**
     *测量文本呈现出来的高度
     * @param text 文本内容
     * @param width 显示的宽度
     * @param maxlines 最大行数
     * @return 返回结果
     * result[0]=-1 未达到最大行的高度
     */
    public static int[] measureTextViewHeight(TextView textview,String text,int width,int maxlines){
        Log.i("Alex","宽度是"+width);
        // Uses the TextView's own paint, so the measurement reflects its font and size.
        TextPaint mTextPaint=textview.getPaint();
        // Lays out the full text at the given width with normal alignment, no extra line spacing
        // and no font padding.
        StaticLayout layoutnow=new StaticLayout(text, mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // result[0] holds a character index, or -1 when the text fits; result[1] holds a height in
        // pixels.
        int[] result=new int[2];
        // Example with maxlines 2 and lines starting at 0, 10 and 20: result[0] = 20 - 1 = 19. The
        // text is cut to its first 19 characters and laid out again, and that layout's height goes
        // to result[1].
        if(layoutnow.getLineCount()>maxlines){
            //获取结尾下标
            result[0]=layoutnow.getLineStart(maxlines)-1;
            //获取结尾文字
            String lastline=text.substring(0,result[0]);
            //此时重新生成一个StaticLayout
            StaticLayout laynow=new StaticLayout(lastline, mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);result[1]=laynow.getHeight();

            // Returns early with the cut position and the height of the shortened text.
            return result;
        }else{
            // -1 marks text that fits within maxlines. result[1] is then the height of the whole
            // text.
            result[0]=-1;
            result[1]=layoutnow.getHeight();
        }
        return result;
    }
}
