package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web service clients against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest extends ServerTestBase {

    @Test
    public void freeChapterComesBackWithItsText() {
        ObjectParsing<BookChapter> result = BookDataService.GetBookChapterInfo(app(), "1001", "2", "");
        assertEquals(0, result.getCode());
        BookChapter chapter = result.getData();
        assertEquals("第二章 渡口", chapter.getChapterTitle());
        assertTrue(chapter.getChapterContent().startsWith("渡口的船夫"));
        assertTrue(chapter.CheckChapterValid());
        assertEquals("1", chapter.getPrechapterid());
        assertEquals("3", chapter.getNextchapterid());
    }

    @Test
    public void wrongTokenIsRefused() throws Exception {
        String url = SignUtility.GetRequestUrl(app(), true, app().GetBookAPi(app()) + "1001/",
                "getbookchapterinfo", "bookid=1001&chapterid=1");
        String token = url.substring(url.lastIndexOf('/') + 1);
        String forged = url.substring(0, url.lastIndexOf('/') + 1) + new StringBuilder(token).reverse();
        ObjectParsing<BookChapter> result = new ObjectParsing<BookChapter>();
        result.loadjson(NetUtility.request_get(forged), BookChapter.class);
        assertNotEquals(0, result.getCode());
        assertNull(result.getData());
        // the same request with the token the app makes goes through
        result.loadjson(NetUtility.request_get(url), BookChapter.class);
        assertEquals(0, result.getCode());
    }
}
