/*
 * Constant strings for this package's custom permissions, two of them named for push message
 * receipt and processing.
 */
package com.dalbetia.book;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.dalbetia.book.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.dalbetia.book.permission.PROCESS_PUSH_MSG";
        public static final String book = "getui.permission.GetuiService.com.dalbetia.book";
    }
}
