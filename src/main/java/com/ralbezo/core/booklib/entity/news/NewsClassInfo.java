/*
 * Serializable news category pairing a string id with its display name. Both fields start null,
 * and the getters return exactly what the setters stored, with no checks.
 */
package com.ralbezo.core.booklib.entity.news;

import java.io.Serializable;

/**
 * 新闻分类
 */
public class NewsClassInfo implements Serializable {

    /**
     * 分类ID
     */
    private String id;

    /**
     * 分类名称
     */
    private String classname;

    public NewsClassInfo() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}//end NewsClassInfo
