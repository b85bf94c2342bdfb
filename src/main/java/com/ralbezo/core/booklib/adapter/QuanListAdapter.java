/*
 * Shows a list of book-coin coupons, each drawn in its own colour with its type, amount, unit,
 * time, intro and condition, plus a corner flag chosen from its status. Tapping a row does one of
 * two things. For statuses 1 to 99 it shows a toast explaining why the coupon can't be used. For
 * any other status it opens QuanInfoActivity with the coupon id as a string extra. SetQuanList
 * replaces the list wholesale and may store null, in which case the count is zero.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.activity.QuanInfoActivity;
import com.ralbezo.core.booklib.entity.QuanInfo;
import com.ralbezo.core.booklib.utility.CustomToAst;

import java.util.ArrayList;
import java.util.List;

/**
 * 书币券列表
 */
public class QuanListAdapter extends BaseAdapter
{
    private Context ctx;
    private LayoutInflater inflater;
    private Handler handler;

    /**
     * Starts empty rather than null. getItem has no null check, so it must only be called while a
     * list is set.
     */
    private List<QuanInfo> quanList = new ArrayList<QuanInfo>();

    /**
     * 实例化
     * @param ctx
     * @param handler
     */
    public QuanListAdapter(final Context ctx, Handler handler)
    {
        this.ctx = ctx;
        this.handler = handler;

        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void SetQuanList(List<QuanInfo> list){
        this.quanList = list;
    }

    public List<QuanInfo> GetQuanList(){
        return quanList;
    }

    @Override
    public int getCount()
    {
        if(this.quanList == null){
            return 0;
        }
        return this.quanList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return quanList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * The holder is looked up or created before the list is checked. Every text is rewritten on
     * each bind except the intro and condition, which take whatever the coupon holds.
     */
    public View getView(int pos, View convertView, ViewGroup viewgroup)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.listitem_quan,null);
            holder = new ViewHolder();
            holder.flag = (ImageView) convertView.findViewById(R.id.quanitem_flag);
            holder.top  = (ImageView) convertView.findViewById(R.id.quanitem_top);
            holder.quantype = (TextView) convertView.findViewById(R.id.quanitem_quan_name);
            holder.quanmoney = (TextView) convertView.findViewById(R.id.quanitem_quan_num);
            holder.quanunit =  (TextView) convertView.findViewById(R.id.quanitem_quan_unit);

            holder.quaninfoleft =  (TextView) convertView.findViewById(R.id.quanitem_info_left);
            holder.quantime = (TextView) convertView.findViewById(R.id.quanitem_info_right);
            holder.quanintro = (TextView) convertView.findViewById(R.id.quanitem_main_mid_text1);
            holder.quancondition = (TextView) convertView.findViewById(R.id.quanitem_main_mid_text2);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        if(this.quanList == null){
            return null;
        }

        final QuanInfo info = quanList.get(pos);

        if(info == null){
            return null;
        }

        //设置颜色选择器
        holder.top.setBackgroundColor(Color.parseColor(info.getQuanColor()));
        holder.quantype.setText(info.getQuanType());
        holder.quantype.setTextColor(Color.parseColor(info.getQuanColor()));
        holder.quanmoney.setText(String.valueOf(info.getQuanMoney()));
        holder.quanmoney.setTextColor(Color.parseColor(info.getQuanColor()));
        holder.quanunit.setText(info.getQuanUnit());
        holder.quanunit.setTextColor(Color.parseColor(info.getQuanColor()));

        // Cleared on every bind so a recycled row never shows left-over text in this slot.
        holder.quaninfoleft.setText("");
        holder.quantime.setText(info.getQuanTime());

        holder.quanintro.setText(info.getQuanIntro());

        holder.quancondition.setText(info.getQuanCondition());

        // Final so the click listener below can capture it. Each path through the switch assigns
        // it once: cases 1 and 99 assign it and break, and 100 falls through to default.
        final String status;

        // Hidden first so that a row whose status matches no flag case doesn't keep a flag shown
        // from the recycled view.
        holder.flag.setVisibility(View.GONE);
        switch (info.getQuanStatus()){
            //1~99为不可使用
            case 1://已用
                //加上已使用标识
                holder.flag.setBackgroundResource(R.mipmap.quan_used);//设置为已使用图片
                holder.flag.setVisibility(View.VISIBLE);
                status = "书币券已使用";
                break;
            case 99://过期
                //加上过期标识
                holder.flag.setBackgroundResource(R.mipmap.quan_outdate);//设置为已过期图片
                holder.flag.setVisibility(View.VISIBLE);
                status = "书币券已过期,下次可得抓紧点:)";
                break;
            // Falls through into default after showing the near-expiry flag, so status gets the
            // default text. That text is never shown for 100, because the click check below only
            // toasts for statuses 1 to 99.
            case 100:
                //加上即将过期的标识
                holder.flag.setBackgroundResource(R.mipmap.quan_neardate);//设置为即将过期图片
                holder.flag.setVisibility(View.VISIBLE);
            default:
                status = "书币券已使用";
        }

        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only statuses 1 through 99 are blocked, and 0, 100 and above, and negatives all
                // open the details page. For example, status 99 toasts the expired message and
                // returns, while status 100 opens details.
                if(info.getQuanStatus() > 0 && info.getQuanStatus() < 100){
                    CustomToAst.ShowToast(ctx,status);
                    return;
                }

                //进入详情页面
                Intent intent = new Intent(ctx, QuanInfoActivity.class);
                // The id is passed as a String, so the receiving screen has to read the "quanid"
                // key with getStringExtra.
                intent.putExtra("quanid",String.valueOf(info.getQuanID()));
                ctx.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views, found once at inflation and stored as the row's tag, then read back
     * when the row is recycled.
     */
    public class ViewHolder
    {
        //书币券标识
        private ImageView flag;
        //书币券颜色
        private ImageView top;
        //书币券类型
        public TextView quantype;
        //面额
        public TextView quanmoney;
        //面额的单位
        public TextView quanunit;
        //预留标
        public TextView quaninfoleft;
        //时间标
        public TextView quantime;
        //简单描述
        public TextView quanintro;
        //使用条件
        public TextView quancondition;
    }
}
