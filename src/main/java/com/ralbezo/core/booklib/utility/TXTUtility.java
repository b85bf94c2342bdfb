/*
 * Guesses a text file's charset from its first two bytes. A byte-order mark selects UTF-8,
 * "Unicode" or UTF-16BE, and anything else is taken as GBK. UTF-8 is kept when the file can't be
 * opened or read.
 */
package com.ralbezo.core.booklib.utility;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

public class TXTUtility {

    public static String getCharset(String fileName) {
        String charset = "UTF-8";
        BufferedInputStream bis = null;
        try {
            int p = 0;

            bis = new BufferedInputStream(new FileInputStream(fileName));
            // The two bytes are combined high byte first, so EF BB gives 0xefbb. At end of file
            // read() returns -1, so an empty file gives (-1 << 8) + (-1) = -257 and falls to GBK.
            p = (bis.read() << 8) + bis.read();
            switch (p) {
                // Only the first two of the three UTF-8 BOM bytes are checked.
                case 0xefbb:
                    charset = "UTF-8";
                    break;
                // FF FE is the little-endian mark. Java's "Unicode" charset reads the mark to
                // choose byte order.
                case 0xfffe:
                    charset = "Unicode";
                    break;
                case 0xfeff:
                    charset = "UTF-16BE";
                    break;
                default:
                    charset = "GBK";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, on both the success and the failure path.
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return charset;
    }
}
