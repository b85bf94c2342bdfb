package com.ralbezo.core.booklib.read.provider;

import android.content.Context;
import android.os.Handler;

import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookMark;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.interfaces.IASKListener;

/**
 * 阅读内容的提供者。The reader and the chapter list use it to fetch chapters, record reading
 * progress, handle purchases and bookmarks for one book. Results go back to the screen through
 * the handler given to InitPageProvider.
 */
public interface IPageProvider {

    /**
     * 初始化
     * @param context 阅读界面
     * @param handler 界面的消息句柄
     * @param bookinfo 当前书籍
     * @param helper 跳转辅助类
     */
    void InitPageProvider(Context context, Handler handler, TagBooksInfo bookinfo, CommandHelper helper);

    /**
     * 打开书籍，加载上次阅读的章节
     */
    void OpenBook();

    /**
     * 获取第三方书籍的章节列表，结果通过 listener 返回
     */
    void GetThirdProviderBookChapters(String bookid, IASKListener listener);

    /**
     * 章节内容显示时调用
     * @param offset 当前页在章节中的起始位置
     */
    void OnBookChapterDisplay(TagBooksInfo bookinfo, BookChapter chapter, int offset);

    /**
     * 阅读上一章或下一章
     * @param isnext true 下一章，false 上一章
     */
    void ReadNextorPreChapter(BookChapter chapter, boolean isnext);

    /**
     * 记录最后阅读的位置
     */
    void LogBookLastReadInfo(TagBooksInfo bookinfo, BookChapter chapter, int offset);

    /**
     * 获取整本购买信息
     */
    void GetBookBuyInfo(BookChapter chapter);

    /**
     * 获取章节购买信息
     */
    void GetChapterBuyInfo(BookChapter chapter);

    /**
     * 添加书签
     * @param offset 书签在章节中的位置
     * @param keywords 书签所在页的文字
     */
    void AddBookMarkList(BookChapter chapter, String offset, String keywords);

    /**
     * 点击上一章
     */
    void OnclickPreChapter(BookChapter chapter);

    /**
     * 点击下一章
     */
    void OnclickNextChapter(BookChapter chapter);

    /**
     * 跳转到书签位置
     */
    void JumpToBookMark(BookMark bookmark);
}
