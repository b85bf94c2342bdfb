package com.ralbezo.core.booklib.interfaces;

/**
 * 服务端描述的页面中的一项（书籍或链接）。It carries no members of its own: the page helper
 * and the handlers check the concrete type (BooksInfo, LinksInfo, TagLinksInfo) before reading it.
 */
public interface IIndexDataItem {
}
