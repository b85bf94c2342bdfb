/*
 * Shows a reading-progress slider for a book together with a bookmark entry. The constructor
 * inflates popup_txtprogress, registers the static instance and runs setup with the given progress
 * as a 0–100 percentage. Dragging updates the label as the slider moves. Releasing the slider
 * sends the new value to the handler as a BookMark offset and closes the popup. The bookmark entry
 * opens ChapterListBookMarkActivity for a result and also closes the popup.
 */
package com.ralbezo.core.booklib.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.activity.ChapterListBookMarkActivity;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.entity.BookMark;
import com.ralbezo.core.booklib.utility.Constant;

public class TXTProgressPopUp extends BasePopUp {

    /*世界唯一实例*/
    public static TXTProgressPopUp instance = null;

    /*页面布局文件*/
    private SeekBar progressbar;//进度条
    private TextView text;//进度显示
    private LinearLayout bookmark;//书签

    private String bookid;//图书编号
    /**
     * A percentage from 0 to 100. It starts as the caller's float and becomes a whole number once
     * the slider moves.
     */
    private float progressvalue = 0;//图书进度

    private Handler handler;

    public TXTProgressPopUp(Context ctx,Handler handler,String bookid,float progressvalue) {
        super(ctx);
        super.Init();

        this.ctx = ctx;
        this.bookid = bookid;
        this.progressvalue = progressvalue;
        inflater = LayoutInflater.from(this.ctx);

        this.handler = handler;

        popupview=inflater.inflate(R.layout.popup_txtprogress, null);
        setContentView(popupview);

        instance = this;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(this.ctx.getResources().getDrawable(R.color.transparent_background));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim);

        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitPopupUI() {
        progressbar = (SeekBar)popupview.findViewById(R.id.txtprogress_progress);
        text = (TextView)popupview.findViewById(R.id.txtprogress_text);
        bookmark = (LinearLayout)popupview.findViewById(R.id.txtprogress_bookmark);
    }

    @Override
    public void InitPopupData() {
        progressbar.setMax(100);
        // The bar takes the value truncated to an int, while the label shows the float. For
        // example, 37.8 puts the thumb at 37 and the text at "进度:37.8%".
        progressbar.setProgress((int)progressvalue);
        text.setText("进度:"+progressvalue+"%");
    }

    @Override
    public void InitPopupListener() {
        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ctx must be an Activity, because it is cast to start ChapterListBookMarkActivity
                // with request code Constant.Result_ChapterBookMarkList. The false extra asks that
                // screen not to show the chapter list.
                Intent intent = new Intent(ctx, ChapterListBookMarkActivity.class);
                intent.putExtra("BookID", String.valueOf(bookid));
                intent.putExtra("ShowChapterList", false);//不显示章节列表
                ((Activity)ctx).startActivityForResult(intent, Constant.Result_ChapterBookMarkList);

                HidePopup();
            }
        });

        progressbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // i is the slider position from 0 to 100, stored as a float, so the label reads
                // like "进度:42.0%".
                progressvalue = i;
                text.setText("进度:"+progressvalue+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sent only when the user lets go, not at each step. msg.what is 10073, and the
                // BookMark carries only the offset, which is the percentage as text, such as
                // "42.0".
                Message msg = new Message();
                msg.what = 10073;
                BookMark mark = new BookMark();
                mark.setOffset(String.valueOf(progressvalue));
                msg.obj = mark;

                handler.sendMessage(msg);

                HidePopup();
            }
        });
    }

    @Override
    public BasePopUp GetInstance() {
        return instance;
    }

    @Override
    public void ClearInstance() {
        instance = null;
    }

    @Override
    public void HideCurrentPopup() {
        HidePopup();
    }

    /**
     * Dismisses and clears the reference only when a popup is registered and showing. If a popup
     * exists but is not showing, instance stays set. Exceptions are printed, not rethrown.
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
