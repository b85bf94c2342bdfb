/*
 * Holds the result fields that every server reply shares; subclasses fill them in their loadjson
 * before reading their own data.
 */
package com.ralbezo.core.booklib.parser;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

/**
 * 服务器返回结果的公共部分：code 为 0 表示成功，message 为提示信息，recomop 为随结果下发的操作
 */
public class BaseParsing {

    /**
     * Starts at -1 so that a result that was never loaded does not look like success, which is 0.
     */
    private int code = -1;

    private String message = "";

    private BookShelfTopRecom recomop;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BookShelfTopRecom getRecomop() {
        return recomop;
    }

    public void setRecomop(BookShelfTopRecom recomop) {
        this.recomop = recomop;
    }
}
