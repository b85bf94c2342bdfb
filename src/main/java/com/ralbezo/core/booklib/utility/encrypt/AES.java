package com.ralbezo.core.booklib.utility.encrypt;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密（下载章节内容）。
 * <p>
 * The cipher is AES/ECB/PKCS5Padding. The key is the UTF-8 bytes of the key text as given: the
 * 32-character lowercase MD5 hex string that BookChapter.DecodeDownloadChapter builds, that is a
 * 256-bit key. The encrypted text is the Base64 form of the cipher bytes, and the plain text is
 * UTF-8.
 */
public class AES {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Decrypts Base64 text with the given key. Throws when the key is not 16, 24 or 32 bytes long,
     * the text is not valid Base64, or the padding does not check out (wrong key or damaged data).
     */
    public static String decrypt(String enStr, String key) throws Exception {
        if (enStr == null || key == null) {
            throw new IllegalArgumentException("text and key must not be null");
        }
        byte[] raw = Base64.decode(enStr, Base64.DEFAULT);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        byte[] plain = cipher.doFinal(raw);
        return new String(plain, "UTF-8");
    }
}
