/*
 * Checks, with no server, how the library caches pages and chapters, decodes a downloaded chapter
 * with a key built from a password and the device IMEI, and reads a link's query into parameters.
 * Each test gets the application from Robolectric and calls the library's static or cache methods
 * directly.
 */
package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.utility.DeviceUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The rules that the missing non-UI classes carry, through their first-commit callers. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void cacheKeepsPagesAndChapters() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        IndexData page = new IndexData();
        page.setTitle("书城");
        // as BackGroundDataService caches a page and CommonPageActivity reads it back
        new IndexDataCache<IndexData>(app, "indexdata").CacheIndexData("commonpage", "listtype=v4.index&readsex=1", page, 1);
        // A second cache object with the same name, category and query reads the page back.
        assertEquals("书城", new IndexDataCache<IndexData>(app, "indexdata")
                .GetCacheData("commonpage", "listtype=v4.index&readsex=1").getTitle());

        BookChapter chapter = new BookChapter();
        chapter.setChapterID("2");
        chapter.setChapterContent("渡口的船夫");
        chapter.setChangduSeconds(60);
        chapter.setChangduURL("http://127.0.0.1:8077/changdu");
        BookChapter.CacheBookChapterInfo(app, "1001", "2", chapter);
        // The cached chapter keeps its content but comes back with zero ChangDu seconds and a null
        // URL. Chapter IDs 0 and 3 were never cached, so they return null.
        BookChapter cached = BookChapter.GetChapterInfoFromCache(app, "1001", "2");
        assertEquals("渡口的船夫", cached.getChapterContent());
        assertEquals(0, cached.getChangduSeconds());
        assertNull(cached.getChangduURL());
        assertNull(BookChapter.GetChapterInfoFromCache(app, "1001", "0"));
        assertNull(BookChapter.GetChapterInfoFromCache(app, "1001", "3"));
    }

    @Test
    public void downloadedChapterDecodesWithTheReadKey() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The key is md5 of (md5 of the password + md5 of the IMEI), as 32 lowercase hex
        // characters. Its 32 UTF-8 bytes make an AES-256 key, and the chapter is sealed with
        // AES/ECB/PKCS5 and Base64 with no line breaks. DecodeDownloadChapter must derive the same
        // key to read it back.
        String key = Md5Utility.md5_32_lower(Md5Utility.md5_32_lower("pwd1001")
                + Md5Utility.md5_32_lower(DeviceUtility.getIMEI(app)));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String sealed = Base64.encodeToString(cipher.doFinal("第一章 出门".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        assertEquals("第一章 出门", BookChapter.DecodeDownloadChapter(app, sealed, "pwd1001"));
        // Text that is not valid ciphertext yields the fixed message below instead of an
        // exception; empty input returns empty.
        assertEquals("下载数据解密失败，请在设置中删除下载数据缓存后重新下载。",
                BookChapter.DecodeDownloadChapter(app, "not encrypted", "pwd1001"));
        assertEquals("", BookChapter.DecodeDownloadChapter(app, "", "pwd1001"));
    }

    @Test
    public void linkQueryIsReadAsMainTabActivityReadsIt() {
        // Pairs are split on "&" and then at the first "=", so oppara keeps "bookid=1001" whole. A
        // missing key gives the default "", and null input gives an empty map.
        HashMap<String, String> para = LeDuUtility.GetPara("op=bookpage&oppara=bookid=1001", "&");
        assertEquals("bookpage", LeDuUtility.GetParaValue(para, "op", ""));
        assertEquals("bookid=1001", LeDuUtility.GetParaValue(para, "oppara", ""));
        assertEquals("", LeDuUtility.GetParaValue(LeDuUtility.GetPara("from=home", "&"), "op", ""));
        assertEquals(0, LeDuUtility.GetPara(null, "&").size());
    }
}
