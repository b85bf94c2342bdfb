/*
 * Serializable pair of int flags for an account switch, needComfirm and isTempUser. Both read 0
 * until set, so a fresh object asks for no confirmation and marks no temporary user.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 切换账号信息
 */
public class ChangeAccountInfo implements Serializable {

    /**
     * 是否需要确认：1 需要
     */
    private int needComfirm;

    /**
     * 是否临时用户：1 是
     */
    private int isTempUser;

    public ChangeAccountInfo() {

    }

    public int getNeedComfirm() {
        return needComfirm;
    }

    public void setNeedComfirm(int needComfirm) {
        this.needComfirm = needComfirm;
    }

    public int getIsTempUser() {
        return isTempUser;
    }

    public void setIsTempUser(int isTempUser) {
        this.isTempUser = isTempUser;
    }
}//end ChangeAccountInfo
