/*
 * Holds one laid-out page of a chapter: its start and end positions in the chapter text and the
 * lines to draw.
 */
package com.ralbezo.core.booklib.read;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节中的一页：begin、end 为本页在章节正文中的起止位置（end 不含），lines 为本页要绘制的各行文字
 */
public class TRPage {
    private long begin;
    private long end;
    /**
     * Starts empty, so getLines returns a list unless setLines is given null; setLines keeps the
     * list it is given.
     */
    private List<String> lines = new ArrayList<String>();

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }
}
