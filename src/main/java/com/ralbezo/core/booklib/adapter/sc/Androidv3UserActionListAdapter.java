/*
 * Shows a list of TagLinksInfo action links, each row with an icon, title, intro and optional tip
 * badge. A tap on a row either opens login or runs the link's operation. The constructor builds a
 * CommandHelper over the given Handler and keeps the application object, and the click listener
 * uses both at tap time. SetLinkList replaces a null list with an empty one. It must still be
 * called before the adapter is attached, because getCount and getView read linkinfos without a
 * null check.
 */
package com.ralbezo.core.booklib.adapter.sc;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.ILinkListAdapter;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Androidv3UserActionListAdapter extends BaseAdapter implements ILinkListAdapter {
    private Context ctx = null;
    private List<TagLinksInfo> linkinfos = null;
    private LayoutInflater inflater = null;
    private CommandHelper helper = null;
    private Handler handler = null;
    private CustumApplication application = null;

    public Androidv3UserActionListAdapter(Context Ctx, Handler hd) {
        this.ctx = Ctx;
        this.handler = hd;
        helper = new CommandHelper(ctx, handler);
        application = (CustumApplication) ctx.getApplicationContext();
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void SetLinkList(List<TagLinksInfo> linkinfos) {
        if (linkinfos == null) {
            this.linkinfos = new ArrayList<TagLinksInfo>();
        } else {
            this.linkinfos = linkinfos;
        }
    }

    @Override
    public List<TagLinksInfo> GetLinkList() {
        if (this.linkinfos == null) {
            return new ArrayList<TagLinksInfo>();
        } else {
            return this.linkinfos;
        }
    }

    @Override
    public int getCount() {
        return linkinfos.size();
    }

    @Override
    public Object getItem(int arg0) {
        return linkinfos.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        // The item is final so the click listener created below captures the item shown by this
        // bind.
        final TagLinksInfo info = linkinfos.get(pos);
        ViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_androidv3useractionlist,
                    null);
            holder = new ViewHolder();
            holder.actionicon = (ImageView) v
                    .findViewById(R.id.action_icon);
            holder.flag_tipnum = (TextView) v
                    .findViewById(R.id.action_flag_tipnum);
            holder.actionname = (TextView) v.findViewById(R.id.action_name);
            holder.actionintro = (TextView) v.findViewById(R.id.action_intro);
            holder.useractionlistviewline=v.findViewById(R.id.useractionlistviewline);
            holder.useractionlistviewline02=v.findViewById(R.id.useractionlistviewline02);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Each bind with an image creates a new ImageLoader. Clearing the drawable when there is
        // no image keeps a recycled row from showing the previous item's icon.
        if (StringUtility.isNotNull(info.getLinkImage())) {
            ImageLoader loader = new ImageLoader(ctx, true);
            loader.loadImage(info.getLinkImage(), holder.actionicon);
        } else {
            holder.actionicon.setImageDrawable(null);
        }
        if (StringUtility.isNotNull(info.getLinkTitle())) {
            holder.actionname.setText(info.getLinkTitle());
            // A title equal to this literal, ignoring case, hides the first divider and shows the
            // second. Every other non-empty title does the reverse. An empty title leaves both
            // dividers as the recycled row had them.
            if (info.getLinkTitle().equalsIgnoreCase("恢复阅读记录")){
                holder.useractionlistviewline.setVisibility(View.GONE);
                holder.useractionlistviewline02.setVisibility(View.VISIBLE);
            }else{
                holder.useractionlistviewline.setVisibility(View.VISIBLE);
                holder.useractionlistviewline02.setVisibility(View.GONE);
            }
        }
        if (StringUtility.isNotNull(info.getLinkIntro())) {
            holder.actionintro.setText(info.getLinkIntro());
        } else {
            holder.actionintro.setText("");
        }
        // The tip badge is shown only when the link has an op with non-empty recommendation text.
        // In every other case it is hidden, so a recycled row does not keep an old badge.
        if (info.getLinkop() != null) {
            if (StringUtility.isNotNull(info.getLinkop().getRecomText())) {
                holder.flag_tipnum.setVisibility(View.VISIBLE);
                holder.flag_tipnum.setText(info.getLinkop().getRecomText());
            } else {
                holder.flag_tipnum.setVisibility(View.GONE);
            }
        } else {
            holder.flag_tipnum.setVisibility(View.GONE);
        }
        v.setBackgroundResource(R.drawable.listview_item_selector);
        // A new listener is set on every bind and replaces the one for the row's earlier item.
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps that FastClickUtility judges to come too close together are dropped.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }

                // A user ID of "0" opens the login screen. Null user info falls through to the op
                // branch, as does any other ID. A link without an op does nothing on tap.
                if (application.GetUserInfo(ctx) != null
                        && application.GetUserInfo(ctx).getUserID()
                        .equalsIgnoreCase("0")) {
                    helper.ShowUserLoginActivity();
                } else {
                    if (info.getLinkop() != null) {
                        helper.HandleOp(info.getLinkop());
                    }
                }
            }
        });
        return v;
    }

    private class ViewHolder {
        ImageView actionicon;
        TextView flag_tipnum;
        TextView actionname;
        TextView actionintro;
        View useractionlistviewline;
        View useractionlistviewline02;
    }

}
