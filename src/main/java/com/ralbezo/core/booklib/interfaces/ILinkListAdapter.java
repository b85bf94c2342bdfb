package com.ralbezo.core.booklib.interfaces;

import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;

import java.util.List;

/**
 * 链接列表适配器
 */
public interface ILinkListAdapter {

    /**
     * 获取链接列表
     */
    List<TagLinksInfo> GetLinkList();

    /**
     * 设置链接列表
     */
    void SetLinkList(List<TagLinksInfo> linkinfos);
}
