package com.ralbezo.core.booklib.entity;

import java.io.Serializable;

/**
 * 推荐操作：一个操作名（RecomOp）加上它的参数（OpPara），由 CommandHelper.HandleOp 执行；
 * RecomText 是显示在按钮或推荐位上的文字。All three default to "" so HandleOp can compare the op
 * without a null check.
 */
public class BookShelfTopRecom implements Serializable {

    private static final long serialVersionUID = 4410398717427306352L;

    /**
     * 操作名，例如 readbook、topay、openweb
     */
    private String RecomOp = "";
    /**
     * 操作参数，key=value 以 & 连接，例如 bookid=12&bookname=x
     */
    private String OpPara = "";
    /**
     * 显示文字
     */
    private String RecomText = "";

    /**
     * 供 fastjson 使用
     */
    public BookShelfTopRecom() {
    }

    /**
     * 不带参数的操作
     */
    public BookShelfTopRecom(String op) {
        this(op, "");
    }

    /**
     * 带参数的操作
     */
    public BookShelfTopRecom(String op, String oppara) {
        setRecomOp(op);
        setOpPara(oppara);
    }

    public String getRecomOp() {
        return RecomOp;
    }

    public void setRecomOp(String recomOp) {
        RecomOp = recomOp == null ? "" : recomOp;
    }

    public String getOpPara() {
        return OpPara;
    }

    public void setOpPara(String opPara) {
        OpPara = opPara == null ? "" : opPara;
    }

    public String getRecomText() {
        return RecomText;
    }

    public void setRecomText(String recomText) {
        RecomText = recomText == null ? "" : recomText;
    }
}
