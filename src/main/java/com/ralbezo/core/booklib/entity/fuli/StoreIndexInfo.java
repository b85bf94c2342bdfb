package com.ralbezo.core.booklib.entity.fuli;

import java.io.Serializable;
import java.util.List;

/**
 * 商城首页分组
 *
 * Displaycolumn starts as "", the other fields are null until set. The getter returns the
 * stored list itself.
 */
public class StoreIndexInfo implements Serializable {

    /**
     * 分组名称
     */
    private String name;

    /**
     * 每行显示的商品数：1、2 或 3
     */
    private String displaycolumn = "";

    /**
     * 分组中的商品
     */
    private List<StoreInfo> list;

    public StoreIndexInfo() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplaycolumn() {
        return displaycolumn;
    }

    public void setDisplaycolumn(String displaycolumn) {
        this.displaycolumn = displaycolumn;
    }

    public List<StoreInfo> getList() {
        return list;
    }

    public void setList(List<StoreInfo> list) {
        this.list = list;
    }
}//end StoreIndexInfo
