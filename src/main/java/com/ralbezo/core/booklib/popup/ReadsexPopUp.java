/*
 * Shows a drop-down list of four reading-category options, marks the option that matches the
 * readsex code it was given, and reports the user's choice to the caller's Handler. The
 * constructor inflates popup_readsex, registers itself in the static instance field, and then runs
 * the UI, data and listener setup in that order. The view lookups in InitPopupUI have to come
 * first, because InitPopupData and the listeners dereference those fields. An option is
 * highlighted by coloring its label color_FF6400, coloring the other three labels color_333333,
 * and showing only that option's check image.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.utility.Constant;

public class ReadsexPopUp extends BasePopUp {

    /*世界唯一实例*/
    public static ReadsexPopUp instance = null;

    /*所有页面布局*/
    private RelativeLayout popup_parent,popup_all_rl,popup_nanpin_rl,popup_nvpin_rl,popup_lingyi_rl;
    private TextView popup_all_text,popup_nanpin_text,popup_nvpin_text,popup_lingyi_text;
    private ImageView popup_all_text_img,popup_nanpin_text_img,popup_nvpin_text_img,popup_lingyi_text_img;

    /**
     * The selected option as a string code: "0" all, "1" 男频, "2" 女频, "3" the lingyi option.
     * InitPopupData matches it case-insensitively, and a click replaces it before it is sent.
     */
    private String readsex = "0";

    /**
     * Receives Msg_Discover_Readsex on selection and Msg_Discover_Arrow_Change from ClearInstance.
     * It must be non-null, or those sends throw NullPointerException.
     */
    private Handler callback = null;

    public ReadsexPopUp(Context ctx,Handler callback,String readsex){
        super(ctx);
        super.Init();

        this.ctx = ctx;
        this.callback = callback;
        this.readsex = readsex;

        inflater = LayoutInflater.from(this.ctx);
        popupview=inflater.inflate(R.layout.popup_readsex, null);
        setContentView(popupview);

        // Registered before setup so that the static HidePopup, reached from the click listeners,
        // acts on this popup. A popup built later replaces this reference.
        instance = this;

        // Makes a full-width, content-height window. The background drawable together with outside
        // touches lets PopupWindow close it when the user taps outside, and focusable lets it take
        // key input such as Back.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(this.ctx.getResources().getDrawable(R.color.touming_background));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popup_top_anim);

        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitPopupUI() {
        //所有页面
        popup_parent = (RelativeLayout)popupview.findViewById(R.id.popup_parent);

        popup_all_rl = (RelativeLayout)popupview.findViewById(R.id.popup_all_rl);
        popup_nanpin_rl = (RelativeLayout)popupview.findViewById(R.id.popup_nanpin_rl);
        popup_nvpin_rl = (RelativeLayout)popupview.findViewById(R.id.popup_nvpin_rl);
        popup_lingyi_rl = (RelativeLayout)popupview.findViewById(R.id.popup_lingyi_rl);

        popup_all_text = (TextView)popupview.findViewById(R.id.popup_all_text);
        popup_nanpin_text = (TextView)popupview.findViewById(R.id.popup_nanpin_text);
        popup_nvpin_text = (TextView)popupview.findViewById(R.id.popup_nvpin_text);
        popup_lingyi_text = (TextView)popupview.findViewById(R.id.popup_lingyi_text);

        popup_all_text_img = (ImageView)popupview.findViewById(R.id.popup_all_text_img);
        popup_nanpin_text_img = (ImageView)popupview.findViewById(R.id.popup_nanpin_text_img);
        popup_nvpin_text_img = (ImageView)popupview.findViewById(R.id.popup_nvpin_text_img);
        popup_lingyi_text_img = (ImageView)popupview.findViewById(R.id.popup_lingyi_text_img);
    }

    @Override
    public void InitPopupData() {
        // Picks the initial highlight from the incoming code, and readsex must be non-null here. A
        // value other than "0" to "3" matches no branch, so the colors and image visibility stay
        // as the layout defines them. Example: readsex "2" colors only popup_nvpin_text orange and
        // shows only popup_nvpin_text_img.
        if(readsex.equalsIgnoreCase("0")) {
            //默认值，全部
            popup_all_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
            popup_nanpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            popup_nvpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            popup_lingyi_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));

            popup_all_text_img.setVisibility(View.VISIBLE);
            popup_nanpin_text_img.setVisibility(View.GONE);
            popup_nvpin_text_img.setVisibility(View.GONE);
            popup_lingyi_text_img.setVisibility(View.GONE);
        }else if(readsex.equalsIgnoreCase("1")) {
            //男频
            popup_all_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            popup_nanpin_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
            popup_nvpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            popup_lingyi_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));

            popup_all_text_img.setVisibility(View.GONE);
            popup_nanpin_text_img.setVisibility(View.VISIBLE);
            popup_nvpin_text_img.setVisibility(View.GONE);
            popup_lingyi_text_img.setVisibility(View.GONE);
        }else if(readsex.equalsIgnoreCase("2")) {
            //女频
            popup_all_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            popup_nanpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            popup_nvpin_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
            popup_lingyi_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));

            popup_all_text_img.setVisibility(View.GONE);
            popup_nanpin_text_img.setVisibility(View.GONE);
            popup_nvpin_text_img.setVisibility(View.VISIBLE);
            popup_lingyi_text_img.setVisibility(View.GONE);
        }else if(readsex.equalsIgnoreCase("3")) {
            popup_all_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            popup_nanpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            popup_nvpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            popup_lingyi_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));

            popup_all_text_img.setVisibility(View.GONE);
            popup_nanpin_text_img.setVisibility(View.GONE);
            popup_nvpin_text_img.setVisibility(View.GONE);
            popup_lingyi_text_img.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void InitPopupListener() {
        //父布局点击事件
        popup_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HideCurrentPopup();
            }
        });

        //各选项点击事件
        popup_all_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_all_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
                popup_nanpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
                popup_nvpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
                popup_lingyi_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));

                popup_all_text_img.setVisibility(View.VISIBLE);
                popup_nanpin_text_img.setVisibility(View.GONE);
                popup_nvpin_text_img.setVisibility(View.GONE);
                popup_lingyi_text_img.setVisibility(View.GONE);
                readsex = "0";
                // If the popup was showing, dismissing clears the static instance, so
                // ReadsexPopUp.instance is already null when the message below is sent.
                HideCurrentPopup();
                // msg.obj carries the string code, "0" for this option. The receiver tells this
                // event apart by msg.what.
                Message msg = new Message();
                msg.what = Constant.Msg_Discover_Readsex;
                msg.obj = readsex;
                callback.sendMessage(msg);
            }
        });

        popup_nanpin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_all_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
                popup_nanpin_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
                popup_nvpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
                popup_lingyi_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));

                popup_all_text_img.setVisibility(View.GONE);
                popup_nanpin_text_img.setVisibility(View.VISIBLE);
                popup_nvpin_text_img.setVisibility(View.GONE);
                popup_lingyi_text_img.setVisibility(View.GONE);
                readsex = "1";
                HideCurrentPopup();
                Message msg = new Message();
                msg.what = Constant.Msg_Discover_Readsex;
                msg.obj = readsex;
                callback.sendMessage(msg);
            }
        });

        popup_nvpin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_all_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
                popup_nanpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
                popup_nvpin_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
                popup_lingyi_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));

                popup_all_text_img.setVisibility(View.GONE);
                popup_nanpin_text_img.setVisibility(View.GONE);
                popup_nvpin_text_img.setVisibility(View.VISIBLE);
                popup_lingyi_text_img.setVisibility(View.GONE);
                readsex = "2";
                HideCurrentPopup();
                Message msg = new Message();
                msg.what = Constant.Msg_Discover_Readsex;
                msg.obj = readsex;
                callback.sendMessage(msg);
            }
        });

        popup_lingyi_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_all_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
                popup_nanpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
                popup_nvpin_text.setTextColor(ctx.getResources().getColor(R.color.color_333333));
                popup_lingyi_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));

                popup_all_text_img.setVisibility(View.GONE);
                popup_nanpin_text_img.setVisibility(View.GONE);
                popup_nvpin_text_img.setVisibility(View.GONE);
                popup_lingyi_text_img.setVisibility(View.VISIBLE);
                readsex = "3";
                HideCurrentPopup();
                Message msg = new Message();
                msg.what = Constant.Msg_Discover_Readsex;
                msg.obj = readsex;
                callback.sendMessage(msg);
            }
        });

    }

    @Override
    public BasePopUp GetInstance() {
        // Returns the static field rather than this, so it yields null once HidePopup or
        // ClearInstance has run, even when called on a live object.
        return instance;
    }

    @Override
    public void ClearInstance() {
        // Besides clearing the static reference, this sends Msg_Discover_Arrow_Change to callback
        // as an empty message, so callback must still be non-null at this point.
        instance = null;

        callback.sendEmptyMessage(Constant.Msg_Discover_Arrow_Change);
    }

    @Override
    public void HideCurrentPopup() {
        HidePopup();
    }

    /**
     * Dismisses only when a popup is registered and currently showing, then clears the reference.
     * A registered popup that is not showing leaves instance set. Any exception from dismiss is
     * caught and printed, so callers never see it.
     */
    public static void HidePopup() {
        try {
            if(instance!=null&&instance.isShowing()) {
                instance.dismiss();
                instance = null;
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }


}
