package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.parser.ObjectParsing;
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
}
