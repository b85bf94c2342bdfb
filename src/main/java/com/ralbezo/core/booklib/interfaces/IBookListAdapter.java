package com.ralbezo.core.booklib.interfaces;

import com.ralbezo.core.booklib.entity.TagBooksInfo;

import java.util.List;

/**
 * 书籍列表适配器
 */
public interface IBookListAdapter {

    /**
     * 获取书籍列表
     */
    List<TagBooksInfo> GetBookList();

    /**
     * 设置书籍列表
     */
    void SetBookList(List<TagBooksInfo> booklist);
}
