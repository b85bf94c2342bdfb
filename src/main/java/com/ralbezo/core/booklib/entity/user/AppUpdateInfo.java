/*
 * Serializable result of an update check: hasUpdate is an int flag, and updateMessage and
 * updateURL hold the prompt and the download address.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 应用更新信息
 */
public class AppUpdateInfo implements Serializable {

    /**
     * 是否有新版本：0 没有
     */
    private int hasUpdate;

    /**
     * 更新提示
     */
    private String updateMessage;

    /**
     * 新版本下载地址
     */
    private String updateURL;

    public AppUpdateInfo() {

    }

    /**
     * An unset field reads 0, so a fresh object reports no update. Nonzero values are not told
     * apart here.
     */
    public int getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(int hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public String getUpdateURL() {
        return updateURL;
    }

    public void setUpdateURL(String updateURL) {
        this.updateURL = updateURL;
    }
}//end AppUpdateInfo
