package com.ralbezo.core.booklib.utility.encrypt;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具
 */
public class Md5Utility {

    private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();

    /**
     * 32位小写MD5。The text is read as UTF-8; a null text counts as "". The result is always 32
     * lowercase hex characters.
     */
    public static String md5_32_lower(String text) {
        if (text == null) {
            text = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            char[] out = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                int v = hash[i] & 0xff;
                out[i * 2] = HEX_LOWER[v >>> 4];
                out[i * 2 + 1] = HEX_LOWER[v & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must provide UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
