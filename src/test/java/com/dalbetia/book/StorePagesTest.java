package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.handleindexdata.IndexDataHandleHelper;
import com.ralbezo.core.booklib.webservice.SCDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import bookserver.PageFunctions;

/** The rules of the page engine (IndexDataHandleHelper) that the store's screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StorePagesTest extends ServerTestBase {

    /**
     * JUnit makes a new instance for each test, so every test gets its own set-up activity and an
     * empty message list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> messages = new ArrayList<Integer>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only the what code is kept, so the assertions compare plain code sequences such as
            // [20000001, 1].
            messages.add(msg.what);
        }
    };

    @Test
    public void everyRegisteredModuleIsOnAPageOfTheStandInAndDraws() {
        Set<String> drawn = new TreeSet<String>();
        // The bookpage and searchresult types are fetched with the extra book id or keyword they
        // take; every other type is fetched with its list type alone.
        for (String key : PageFunctions.keys(server, "pages")) {
            String oppara = "listtype=" + key + (key.equals("v4.bookpage") ? "&bookid=1001" : "")
                    + (key.equals("v4.searchresult") ? "&keyword=苏遥" : "");
            // Parts are fetched from pageindex=1 upward until draw returns false, which happens
            // when a part is missing or holds no blocks.
            for (int part = 1; ; part++) {
                IndexData page = SCDataService.GetCommonPage(activity, oppara + "&pageindex=" + part).getData();
                if (!draw(page, drawn, key)) {
                    break;
                }
            }
        }
        for (String key : PageFunctions.keys(server, "tablists")) {
            // The loop body is empty: drawing happens in the condition, and the loop stops at the
            // first part that draw rejects.
            for (int part = 1; draw(SCDataService.GetTabList(activity, "tabtype=" + key + "&pageindex=" + part)
                    .getData(), drawn, key); part++) {
            }
        }
        Map<String, ?> handlers = ReflectionHelpers.getField(new IndexDataHandleHelper(), "handlers");
        Set<String> missing = new TreeSet<String>(handlers.keySet());
        missing.removeAll(drawn);
        assertTrue("not on any page: " + missing, missing.isEmpty());
    }

    @Test
    public void blocksShowInDisplayOrderByTheirModulesHandlersAndThePageHearsFirst() {
        IndexData page = new IndexData();
        // Orders: 乙榜 is 1 with no module, so it becomes an image book list; 丙文 is 2, 甲榜 is 3 and
        // the unknown module is 4. The expected draw order is therefore 乙榜, 丙文, 甲榜.
        page.setBooks(Arrays.asList(books("v4.bookliststyle1", 3, "甲榜"), books("", 1, "乙榜")));
        page.setLinks(Arrays.asList(links("v4.titleandtext", 2, "丙文"), links("v4.nosuch", 4, "丁")));
        // A message is queued before the page is handled, so the assertion below can show where
        // the engine's own message falls relative to it.
        handler.sendEmptyMessage(1);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The root becomes the content view, so the texts read from the activity include the drawn
        // blocks.
        activity.setContentView(root);
        new IndexDataHandleHelper().HandleView(activity, new CommandHelper(activity, handler), root, page, handler);
        shadowOf(Looper.getMainLooper()).idle();
        // an unknown module adds nothing; a book block without a module is an image book list
        assertEquals(3, root.getChildCount());
        // The first child is the order-1 block, the image book list drawn for the block that has
        // no module.
        assertTrue(root.getChildAt(0).findViewById(R.id.imagebook_toptext) != null);
        assertTrue(AppHost.texts(activity).startsWith("乙榜\n乙榜之书\n丙文\n丙文的内容\n甲榜\n甲榜之书\n"));
        // the page hears that the blocks are done (which ends its refresh) ahead of what was queued
        assertEquals(Arrays.asList(20000001, 1), messages);
    }

    @Test
    public void aGrabBookRowWithoutItsCountsShowsNoPlacesLeft() {
        LinksInfo grab = links("v4.linkonegrabbooklist", 1, "旧城往事");
        grab.setTagColor("#ff6400");
        // The tag data gives only a time and a book id, with no counts for the places.
        grab.setTagPlusData("grabtime=2026-11-20&bookid=1204");
        IndexData page = new IndexData();
        page.setLinks(Arrays.asList(grab));
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        new IndexDataHandleHelper().HandleView(activity, new CommandHelper(activity, handler), root, page, handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, root.getChildCount());
        assertTrue(AppHost.texts(activity).contains("剩余名额：0个"));
    }

    @Test
    public void anEmptyPageShowsTheNoContentImage() {
        IndexData page = new IndexData();
        page.setBooks(new ArrayList<BooksInfo>());
        page.setLinks(new ArrayList<LinksInfo>());
        LinearLayout root = new LinearLayout(activity);
        // The tab-list entry point is used here. With no blocks it adds a single ImageView and
        // posts only 20000002.
        new IndexDataHandleHelper().HandleTabListView(activity, new CommandHelper(activity, handler), root, page, handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, root.getChildCount());
        ImageView image = (ImageView) root.getChildAt(0);
        // The drawable is checked by the resource it was made from.
        assertEquals(R.mipmap.no_content, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList(20000002), messages);
    }

    /** Draws a page into a new view: every block gives one view. False for a missing or empty page. */
    private boolean draw(IndexData page, Set<String> drawn, String key) {
        // && binds tighter than ||, so this is a null page, or a page whose books and links are
        // both null.
        if (page == null || page.getBooks() == null && page.getLinks() == null) {
            return false;
        }
        // The blocks are keyed by display order, so the expected view count is the number of
        // distinct orders, each mapped to its module name.
        Map<Integer, String> blocks = new HashMap<Integer, String>();
        if (page.getBooks() != null) {
            for (BooksInfo b : page.getBooks()) {
                // An empty module counts as "imagebook", which is the name the engine draws it
                // under.
                blocks.put(b.getDisplayOrder(), b.getDisplayModule().isEmpty() ? "imagebook" : b.getDisplayModule());
            }
        }
        if (page.getLinks() != null) {
            for (LinksInfo l : page.getLinks()) {
                blocks.put(l.getDisplayOrder(), l.getDisplayModule());
            }
        }
        if (blocks.isEmpty()) {
            return false;
        }
        LinearLayout root = new LinearLayout(activity);
        new IndexDataHandleHelper().HandleView(activity, new CommandHelper(activity, handler), root, page, handler);
        // On a mismatch, the message names the page key and the modules that were expected.
        assertEquals(key + " " + blocks.values(), blocks.size(), root.getChildCount());
        drawn.addAll(blocks.values());
        return true;
    }

    /**
     * Builds one book block holding a single book titled with the name plus 之书. These are the
     * texts the display-order test expects.
     */
    private static BooksInfo books(String module, int order, String name) {
        BooksInfo block = new BooksInfo();
        block.setDisplayModule(module);
        block.setDisplayOrder(order);
        block.setTagName(name);
        TagBooksInfo book = new TagBooksInfo();
        book.setBookTitle(name + "之书");
        block.setTagBooks(Arrays.asList(book));
        return block;
    }

    /**
     * Builds a link block whose intro is the name plus 的内容.
     */
    private static LinksInfo links(String module, int order, String name) {
        LinksInfo block = new LinksInfo();
        block.setDisplayModule(module);
        block.setDisplayOrder(order);
        block.setTagName(name);
        block.setTagIntro(name + "的内容");
        return block;
    }
}
