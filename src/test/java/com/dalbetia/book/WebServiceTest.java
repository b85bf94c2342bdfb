package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;
import com.ralbezo.core.booklib.webservice.BookDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web service clients against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest extends ServerTestBase {

    @Test
    public void freeChapterComesBackWithItsText() {
        // Asks for book 1001, chapter 2, with an empty last argument. Code 0 is the success reply.
        ObjectParsing<BookChapter> result = BookDataService.GetBookChapterInfo(app(), "1001", "2", "");
        assertEquals(0, result.getCode());
        BookChapter chapter = result.getData();
        assertEquals("第二章 渡口", chapter.getChapterTitle());
        assertTrue(chapter.getChapterContent().startsWith("渡口的船夫"));
        assertTrue(chapter.CheckChapterValid());
        // The chapter also names its neighbours, 1 before it and 3 after it.
        assertEquals("1", chapter.getPrechapterid());
        assertEquals("3", chapter.getNextchapterid());
    }

    /** A web page's token for the app holds only near its own time, so a captured one can't be replayed. */
    @Test
    public void pageTokenHoldsOnlyNearItsTime() {
        // The token's secret part is the app key followed by the app secret.
        String keys = app().GetWWYAppKey(app()) + app().GetWWYAppSecret(app());
        // Times are whole seconds.
        long now = System.currentTimeMillis() / 1000;
        long hourAgo = now - 3600;
        // The token is the MD5 of the keys plus a time two seconds before the time passed. For
        // example, with now = 1000 the token hashes keys+"998" and is sent with "1000".
        assertTrue(SignUtility.CheckUserWebUrl(app(), Md5Utility.md5_32_lower(keys + (now - 2)), String.valueOf(now)));
        // The same construction one hour back is refused. Since the token still matches its own
        // time, the check must also compare that time against the current clock.
        assertFalse(SignUtility.CheckUserWebUrl(app(), Md5Utility.md5_32_lower(keys + (hourAgo - 2)), String.valueOf(hourAgo)));
    }
}
