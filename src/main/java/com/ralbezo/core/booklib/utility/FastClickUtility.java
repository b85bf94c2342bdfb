/*
 * Throttles clicks using one shared timestamp of the last accepted click. It also has a public
 * static flag that callers set around their work to block repeated actions.
 */
package com.ralbezo.core.booklib.utility;

/**
 * 防止重复点击
 */
public class FastClickUtility {

    /** 两次点击的最小间隔（毫秒） */
    private static final long MIN_CLICK_INTERVAL = 500;

    private static long lastClickTime = 0;

    /**
     * 共用的可点击标记：为 true 时允许执行，执行方先置为 false，完成后再置回 true
     */
    public static boolean isonclick = true;

    public static void setIsonclick(boolean isonclick) {
        FastClickUtility.isonclick = isonclick;
    }

    /**
     * 距上次被放行的点击不足 500 毫秒时返回 true（应忽略本次点击），否则记下本次时间并返回 false
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long interval = now - lastClickTime;
        // e.g. clicks at 1000, 1300 and 1600 ms: the one at 1300 is rejected and does not move
        // lastClickTime, so 1600 is accepted. If the clock goes backwards, the negative interval
        // is accepted and the time is reset.
        if (interval >= 0 && interval < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
