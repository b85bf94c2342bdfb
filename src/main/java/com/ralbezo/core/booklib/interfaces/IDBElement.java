package com.ralbezo.core.booklib.interfaces;

import android.content.Context;
import android.database.Cursor;

/**
 * 保存在本地数据库中的一条记录。Each implementation maps itself to one row of its own table in
 * DB and keys the row by its objectid.
 */
public interface IDBElement {

    /**
     * 从游标当前行读取数据
     * @return 读取成功返回 true
     */
    boolean LoadElement(Cursor cur);

    /**
     * 按主键从数据库读取数据
     * @return 出现异常时返回 false
     */
    boolean LoadElement(Context ctx, int ID);

    /**
     * 保存到数据库，不存在时插入，存在时更新
     */
    boolean UpdateElement(Context ctx);

    /**
     * 从数据库删除
     */
    boolean DeleteElement(Context ctx);
}
