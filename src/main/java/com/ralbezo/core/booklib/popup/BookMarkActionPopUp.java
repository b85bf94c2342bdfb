/*
 * Offers jump, delete and cancel for one bookmark picked from a list. The constructor stores the
 * list position and the host's handler, inflates the bottom panel and binds the three buttons.
 * Jump and delete only post a message to the handler and leave the popup open, because closing it
 * is the host's job once it has acted; cancel closes it directly. As in the other popups, one
 * static reference lets the host and the buttons close the most recent panel.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.FastClickUtility;

/**
 * Bottom panel shown on a long press in the bookmark list. Jumping sends 10000502 and deleting
 * sends 10000503, both with the list position as obj; the host hides the popup when it handles
 * them.
 */
public class BookMarkActionPopUp extends BasePopUp {
    /*操作按钮*/
    private TextView bookmark_action_jump;
    private TextView bookmark_action_delete;
    private TextView bookmark_action_back;
    /*书签在列表中的位置*/
    private int position = -1;
    private Handler callback;
    /*当前对象*/
    public static BookMarkActionPopUp instance;

    public BookMarkActionPopUp(Context context, int position, Handler callback) {
        super(context);
        super.Init();
        ctx = context;
        this.position = position;
        this.callback = callback;
        inflater = LayoutInflater.from(ctx);
        popupview = inflater.inflate(R.layout.popup_bookmarklongclick, null);
        setContentView(popupview);
        instance = this;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(ctx.getResources().getDrawable(R.color.touming_background));
        // Touches outside the panel are passed to the window, so a tap outside the panel closes it
        // without sending anything.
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
        bookmark_action_jump = (TextView) popupview.findViewById(R.id.bookmark_action_jump);
        bookmark_action_delete = (TextView) popupview.findViewById(R.id.bookmark_action_delete);
        bookmark_action_back = (TextView) popupview.findViewById(R.id.bookmark_action_back);
    }

    /**
     * The panel has no data of its own to show; the button labels come from the layout.
     */
    @Override
    public void InitPopupData() {

    }

    @Override
    public void InitPopupListener() {
        /*跳转到书签*/
        bookmark_action_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second quick tap so the host does not get the same jump twice.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                SendAction(Constant.Msg_ChapterBookMarkList_BookMark_Jump);
            }
        });
        /*删除书签*/
        bookmark_action_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same guard keeps one tap from asking the host to delete twice.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                SendAction(Constant.Msg_ChapterBookMarkList_BookMark_Delete);
            }
        });
        /*取消*/
        bookmark_action_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideCurrentPopup();
            }
        });
    }

    /**
     * Without a handler the popup simply closes, since nobody could act on the choice.
     */
    private void SendAction(int what) {
        if (callback == null) {
            HideCurrentPopup();
            return;
        }
        Message msg = new Message();
        msg.what = what;
        // The int is boxed to an Integer, so the host reads the position back by casting obj.
        msg.obj = position;
        callback.sendMessage(msg);
    }

    @Override
    public BasePopUp GetInstance() {
        // Returns the static reference, which after a newer construction is that newer panel
        // rather than this one.
        return instance;
    }

    @Override
    public void ClearInstance() {
        instance = null;
    }

    @Override
    public void HideCurrentPopup() {
        BookMarkActionPopUp.HidePopup();
    }

    /*关闭弹窗*/
    public static void HidePopup() {
        try {
            if (instance != null && instance.isShowing()) {
                // The reference is cleared only once dismiss succeeds; a panel that is already
                // closed keeps it.
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
