/*
 * Splits a chapter's text into pages and finds pages by text position. InitChapterInfo,
 * UpdateChapterInfo and setMlinecount each store new settings and rebuild the pages list with
 * paginate. paginate calls breakLines, which turns the text into measured lines. The lookup
 * methods use a binary search over page begins, and getNextPage and getPrePage reduce to such a
 * lookup. The list is empty until the first paginate, so page lookups expect InitChapterInfo to
 * have run.
 */
package com.ralbezo.core.booklib.read;

import android.content.Context;
import android.graphics.Paint;

import com.ralbezo.core.booklib.entity.book.BookChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节分页：按可见宽度把正文断成行，再按每页行数分成页。
 * 各页首尾相接覆盖整章正文（下一页的 begin 等于上一页的 end），第一页从 0 开始，最后一页结束于章节长度。
 * 字号、字体、行距或页面大小改变后重新分页，页码由正文位置换算，所以位置不变。
 */
public class BookChapterUtil {

    /**
     * 章节正文长度（字符数）
     */
    public long chapterLen = 0;

    /**
     * Used only to create the settings in isDisplayBlankLine when none exist.
     */
    private Context mContext;
    private String content = "";
    /**
     * The caller's paint, measured at the time of each paginate; changes to it take effect only
     * when the pages are rebuilt.
     */
    private Paint mPaint;
    /**
     * A value of zero or less means lines are not wrapped.
     */
    private float mVisibleWidth;
    private int mLineCount;

    /**
     * 分页结果，按正文位置排列
     */
    private final List<TRPage> pages = new ArrayList<TRPage>();

    /**
     * 正文中的一行：text 为绘制的文字，[start, end) 为它占用的正文范围（含行尾换行符）
     */
    private static class Line {
        String text;
        int start;
        int end;

        Line(String text, int start, int end) {
            this.text = text;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * 载入新章节并分页。paint 为绘制正文的画笔，之后修改其字号、字体后调用 setMlinecount 重新分页。
     */
    public void InitChapterInfo(Context context, BookChapter chapter, Paint paint, float visibleWidth, int lineCount) {
        mContext = context;
        mPaint = paint;
        mVisibleWidth = visibleWidth;
        mLineCount = lineCount;
        // Cleared first, so a null chapter or null content yields one empty page.
        content = "";
        if (chapter != null && chapter.getChapterContent() != null) {
            content = chapter.getChapterContent();
        }
        chapterLen = content.length();
        paginate();
    }

    /**
     * 页面大小改变（如导航栏出现或消失）后按新的宽度和行数重新分页
     */
    public void UpdateChapterInfo(float visibleWidth, int lineCount) {
        mVisibleWidth = visibleWidth;
        mLineCount = lineCount;
        paginate();
    }

    /**
     * 每页行数改变（行距、字号、字体改变）后重新分页
     */
    public void setMlinecount(int lineCount) {
        mLineCount = lineCount;
        paginate();
    }

    public long getChapterLen() {
        return chapterLen;
    }

    /**
     * 包含正文位置 begin 的页；位置不小于章节长度时为最后一页，小于 0 时为第一页
     */
    public TRPage getCurrentPage(int begin) {
        // Example: with pages beginning at 0, 120 and 250, position 130 gives the second page.
        return pages.get(indexOfPage(begin));
    }

    /**
     * 从位置 begin 开始的页（begin 为上一页的 end 时即为下一页）；begin 落在页中间时为包含它的页
     */
    public TRPage getNextPage(int begin) {
        return getCurrentPage(begin);
    }

    /**
     * 结束于位置 begin 的页，即从 begin 开始那一页的前一页；已是第一页时返回第一页
     */
    public TRPage getPrePage(int begin) {
        return getLastPage(begin);
    }

    /**
     * 结束于位置 end 的页；end 为章节长度时即最后一页
     */
    public TRPage getLastPage(long end) {
        if (end <= 0) {
            return pages.get(0);
        }
        // end - 1 is the last character of the wanted page. For example, getLastPage(120) looks up
        // 119 and so returns the page [0, 120).
        return pages.get(indexOfPage(end - 1));
    }

    /**
     * 二分查找 begin <= pos 的最后一页
     */
    private int indexOfPage(long pos) {
        // Positions at or past the end map to the last page without searching.
        if (pos >= chapterLen) {
            return pages.size() - 1;
        }
        int low = 0;
        int high = pages.size() - 1;
        while (low < high) {
            // Rounding mid up lets low = mid make progress; rounding down would loop forever when
            // high is low + 1. For pos 130 with begins 0, 120, 250: mid 1 gives low 1, mid 2 gives
            // high 1, so the result is 1.
            int mid = (low + high + 1) >>> 1;
            if (pages.get(mid).getBegin() <= pos) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /**
     * 断行再分页
     */
    private void paginate() {
        pages.clear();
        List<Line> lines = breakLines();
        // At least one line per page, so a count of zero or less still moves forward.
        int perPage = Math.max(1, mLineCount);

        int i = 0;
        while (i < lines.size()) {
            TRPage page = new TRPage();
            // The begin is taken before blank lines are skipped, so a skipped line's range stays
            // inside this page.
            page.setBegin(lines.get(i).start);
            // 页首的段间空行不占一行
            while (i < lines.size() - 1 && lines.get(i).text.length() == 0) {
                i++;
            }
            List<String> pageLines = new ArrayList<String>();
            int last = i;
            for (int n = 0; n < perPage && i < lines.size(); n++, i++) {
                pageLines.add(lines.get(i).text);
                last = i;
            }
            // The page ends where its last line's range ends, which is also where the next page
            // begins.
            page.setEnd(lines.get(last).end);
            page.setLines(pageLines);
            pages.add(page);
        }

        if (pages.isEmpty()) {
            // 没有正文时仍保留一个空页
            TRPage page = new TRPage();
            page.setBegin(0);
            page.setEnd(chapterLen);
            pages.add(page);
        }
        // 首页从 0 开始，末页结束于章节长度
        pages.get(0).setBegin(0);
        // Text that was merged at either end still falls inside the first or last page.
        pages.get(pages.size() - 1).setEnd(chapterLen);
    }

    /**
     * 按段落（换行符）断行，每段再按可见宽度断成多行；段落之间按设置插入空行。
     * 相邻两行的范围首尾相接，空白段落并入上一行的范围。
     */
    private List<Line> breakLines() {
        List<Line> lines = new ArrayList<Line>();
        int len = content.length();
        if (len == 0) {
            return lines;
        }
        boolean blankline = isDisplayBlankLine();
        // A non-positive width becomes unlimited, so each paragraph fits on one line.
        float width = mVisibleWidth > 0 ? mVisibleWidth : Float.MAX_VALUE;

        int pos = 0;
        while (pos < len) {
            int nl = content.indexOf('\n', pos);
            int paraEnd = nl < 0 ? len : nl;
            // next skips the newline itself, so the next paragraph starts after it.
            int next = nl < 0 ? len : nl + 1;
            // 行尾的 \r 不绘制
            int textEnd = paraEnd;
            while (textEnd > pos && content.charAt(textEnd - 1) == '\r') {
                textEnd--;
            }

            if (content.substring(pos, textEnd).trim().length() == 0) {
                // 空白段落：范围并入上一行
                if (!lines.isEmpty()) {
                    // A blank paragraph draws nothing; only its range goes to the line before it.
                    lines.get(lines.size() - 1).end = next;
                }
                pos = next;
                continue;
            }

            int start = pos;
            while (start < textEnd) {
                // breakText returns how many characters from start fit in the width. Without a
                // paint, the whole paragraph is one line.
                int count = mPaint != null
                        ? mPaint.breakText(content, start, textEnd, true, width, null)
                        : textEnd - start;
                if (count <= 0) {
                    // 宽度放不下一个字时也至少放一个字，保证向前推进
                    count = 1;
                }
                int end = start + count;
                lines.add(new Line(content.substring(start, end), start, end));
                start = end;
            }
            // 段末行包含换行符
            lines.get(lines.size() - 1).end = next;
            // A blank line is inserted only between paragraphs, never after the last one.
            if (blankline && next < len) {
                lines.add(new Line("", next, next));
            }
            pos = next;
        }

        // 末尾的空行不单独成行，范围并入前一行
        while (lines.size() > 1 && lines.get(lines.size() - 1).text.length() == 0) {
            // The removed line's range joins the line before it, so the ranges stay contiguous.
            Line last = lines.remove(lines.size() - 1);
            lines.get(lines.size() - 1).end = last.end;
        }
        if (!lines.isEmpty()) {
            // 正文开头的空白并入第一行，结尾的空白并入最后一行
            lines.get(0).start = 0;
            // For example, a chapter that ends with "\n\n" ends its last line at the full length.
            lines.get(lines.size() - 1).end = len;
        }
        return lines;
    }

    private boolean isDisplayBlankLine() {
        // The shared settings are created from the context only if none exist yet. With no
        // settings at all, blank lines are shown.
        Config config = Config.getInstance();
        if (config == null && mContext != null) {
            config = Config.createConfig(mContext);
        }
        return config == null || config.isDisplayblankline();
    }
}
