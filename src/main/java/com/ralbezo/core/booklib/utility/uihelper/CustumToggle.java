/*
 * Binds a RadioGroup holding two RadioButtons to a boolean. SetToggle checks the first button for
 * true or the second for false, then installs a change listener. GetToggleValue reads back whether
 * the first button is checked. User changes are forwarded to the handler as a message. The
 * isSetting flag is the only state shared between SetToggle and the listener, and it keeps
 * SetToggle's own check call from being reported.
 */
package com.ralbezo.core.booklib.utility.uihelper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralbezo.core.booklib.utility.Constant;

/**
 * 用RadioGroup做的开关。
 * RadioGroup里的两个RadioButton：第一个选中为开(true)，第二个选中为关(false)。
 * 用户改变开关后向handler发送Constant.Msg_UI_TCustumToggleCheckedChanged；SetToggle赋值时不发送。
 * (RadioGroup会给没有id的RadioButton自动生成id，所以总能按id选中。)
 */
public class CustumToggle {
    /**
     * May be null, in which case NotifyChanged sends nothing.
     */
    private Handler handler;
    /** SetToggle赋值期间不通知 */
    private boolean isSetting = false;

    public CustumToggle(Context ctx, Handler handler) {
        this.handler = handler;
    }

    /**
     * 设置开关的值，并开始监听用户的改变
     */
    public void SetToggle(RadioGroup group, final boolean value) {
        if (group == null) {
            return;
        }
        // This is raised before the check so that, on a repeat call, the listener installed by an
        // earlier call sees the flag and stays quiet.
        isSetting = true;
        RadioButton on = GetButton(group, 0);
        RadioButton off = GetButton(group, 1);
        // A group with fewer than two RadioButtons is left untouched and gets no listener.
        if (on != null && off != null) {
            group.check(value ? on.getId() : off.getId());
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    NotifyChanged();
                }
            });
        }
        isSetting = false;
    }

    /**
     * 读取开关的值
     */
    public boolean GetToggleValue(RadioGroup group) {
        if (group == null) {
            return false;
        }
        RadioButton on = GetButton(group, 0);
        // Returns false when the group has no RadioButton, so an empty group reads as off.
        return on != null && on.isChecked();
    }

    /**
     * RadioGroup里第index个RadioButton(不算其它控件)
     */
    private RadioButton GetButton(RadioGroup group, int index) {
        // Only RadioButton children are counted, so other views do not shift the index. For
        // example, with children TextView, RadioButton, RadioButton, index 0 returns the second
        // child.
        int found = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (found == index) {
                    return (RadioButton) child;
                }
                found++;
            }
        }
        return null;
    }

    private void NotifyChanged() {
        if (isSetting || handler == null) {
            return;
        }
        // The message carries no value, so the receiver must read the new state with
        // GetToggleValue.
        Message msg = new Message();
        msg.what = Constant.Msg_UI_TCustumToggleCheckedChanged;
        handler.sendMessage(msg);
    }
}
