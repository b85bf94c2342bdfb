/*
 * Static text helpers for checks and display. They cover null and blank checks that also count the
 * word "null" as empty, trimming of coordinate and date text, and full-width to half-width
 * conversion. Others strip HTML, normalise novel text for reading, and format byte sizes. The
 * methods share no state except the size constants. GetDisplayTXTContent builds on
 * GetFormatTXTContent, and bytesToHuman builds on format.
 */
package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.text.Html;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtility {
    public static boolean isNullOrEmpty(String text) {
        // Whitespace-only text and the word "null" in any case, after trimming, both count as
        // empty.
        return ((text == null || "".equalsIgnoreCase(text.trim())) || "null".equalsIgnoreCase(text.trim()));
    }

    public static boolean isNotNull(String text) {
        // The exact negation of isNullOrEmpty.
        return ((text != null) && (!"".equalsIgnoreCase(text.trim()))) && (!"null".equalsIgnoreCase(text.trim()));
    }

    public static String addZreoIfLessThanTen(int i) {
        String result = "";
        // The input is incremented before padding: 0 gives "01", 8 gives "09", 9 gives "10".
        i = i + 1;
        if (i < 10) {
            result = "0" + i;
        } else {
            result = i + "";
        }

        return result;
    }

    public static String replaceSpaceCharacter(String string) {
        if (string == null || "".equals(string)) {
            return "";
        }
        // Only ASCII spaces are removed; tabs and full-width spaces stay.
        return string.replace(" ", "");
    }

    public static String getStringLongitudeOrLatitude(String string) {
        if (isNullOrEmpty(string)) {
            return "";
        }

        if (string.contains(".")) {
            String[] parts = string.split("\\.");
            // The fraction is cut to six digits without rounding: "116.1234567" becomes
            // "116.123456".
            if (parts[1].length() > 6) {
                parts[1] = parts[1].substring(0, 6);
                string = parts[0] + "." + parts[1];
            }
        }

        return string;
    }

    public static String dateFormatter(String string) {
        if (isNullOrEmpty(string)) {
            return "";
        }

        // Keeps the text before the first space, e.g. the date part of "date time".
        if (string.contains(" ")) {
            String[] parts = string.split(" ");
            string = parts[0];
        }
        return string;
    }

    /**
     * 判断字符串中是否包含中文
     *
     * @param str 待校验字符串
     * @return 是否为中文
     * @warn 不能校验是否为中文标点符号
     */
    public static boolean isChineseChar(String str) {
        boolean temp = false;

        // Matches any single character in U+4E00 to U+9FA5, so one such character anywhere makes
        // the result true.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            temp = true;
        }

        return temp;

    }

    /**
     * 转化半角字符
     *
     * @return 转换后的半角
     */
    public static String ToDBC(String str) {
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is U+3000, the ideographic space, mapped to an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // The range 65281 to 65374 holds the full-width ASCII forms. Subtracting 65248 maps
            // them to 33 to 126, e.g. full-width A, 65313, becomes 65.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }

        return new String(c);
    }

    public static String getIdString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static String html2Str(String htmlStr) {

        String result = htmlStr;

        Pattern p = Pattern.compile("<(.*)>(.*)<\\/(.*)>|<(.*)\\/>");
        Matcher m = p.matcher(htmlStr);

        // Html.fromHtml runs only when a paired or self-closing tag is found. Plain text,
        // including entities like "&amp;", is returned unchanged.
        if (m.find()) {
            result = Html.fromHtml(htmlStr).toString();
        }

        return result;
    }

    /**
     * 检查EditText获取的值是否为空
     *
     * @param p_v_et 编辑框
     * @return 获取的字符串，为空则返回"";
     */
    public static String checkEditText(EditText p_v_et) {
        if (p_v_et == null || p_v_et.getText() == null || p_v_et.getText().toString().trim().equals("")) {
            return "";
        } else {
            return p_v_et.getText().toString().trim();
        }
    }

    /**
     * 格式化小说内容文本
     *
     * @param context        上下文
     * @param autoParagraphs 是否自动分段
     * @return 格式化完的内容
     */
    public static String GetDisplayTXTContent(Context context, String content, Boolean autoParagraphs) {
        String resultcontent;

        resultcontent = GetFormatTXTContent(content);

        if (autoParagraphs) {
            // Each run of newlines becomes "\r\n\r\n", leaving a blank line between paragraphs.
            resultcontent = resultcontent.replaceAll("[\n]{1,}+", "\r\n\r\n");
        }


        return resultcontent;
    }

    /**
     * 格式化小说内容文本
     *
     * @return 格式化完的内容
     */
    public static String GetFormatTXTContent(String content) {
        // A BOM character left in the text becomes an ideographic space.
        content = content.replace('\uFEFF', '\u3000');
        content = content.replaceAll("[\n]+", "\n\u3000\u3000");//一个以上的回车换行变成一个回车，并且每行补2个汉字空格。
        content = content.replaceAll("[ \u3000\u00a0\u00a0]{2,}", "\u3000\u3000");//两个以上的空格变成两个汉字空格
        content = content.replaceAll("[\r\n]+", "\n");//把\r替换为\n
        content = content.replaceAll("[\n]{2,}+", "\n");//替换2个以上回车为一个
        // \s covers only ASCII whitespace here, so this removes lines holding spaces, tabs or "\r"
        // alone.
        content = content.replaceAll("\\n\\s+\\n", "\n");

        return content;
    }

    /*
     * 格式化大小文本
     * */
    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    /**
     * 返回数据大小的格式化字符串，保留两位小数
     *
     * @param size 字节数
     * @return 格式化后的大小
     */
    public static String bytesToHuman(long size) {
        // Dividers run from largest to smallest, so the first one not above size picks the unit.
        long[] dividers = new long[]{T, G, M, K, 1};
        String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};
        // Zero and negative sizes both give "0 B".
        if (size < 1)
            return "0 " + units[units.length - 1];
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (size >= divider) {
                result = format(size, divider, units[i]);
                break;
            }
        }

        return result;
    }

    private static String format(final long size, final long divider,
                                 final String unit) {
        final double result =
                divider > 1 ? (double) size / (double) divider : (double) size;
        // "#.##" drops trailing zeros and keeps at most two decimals. The decimal separator
        // follows the default locale.
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }

    /**空值转为空字符串**/
    public static String getNoNullSting(String string) {
        // Only null is replaced; blank text and the word "null" pass through.
        if (string == null) {
            return "";
        }
        return string;
    }
}
