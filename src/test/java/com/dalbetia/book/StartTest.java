/*
 * Checks the start of the app: what the main tabs show, the first-run preference screen, a launch
 * while the server is down, and each tab's screen. AppHost.start goes straight to MainTabActivity,
 * and AppHost.launch starts from the manifest's launcher. Embedded tab screens are read through
 * MainTabActivity's LocalActivityManager, which RealLocalActivityManagerShadow fills.
 */
package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralbezo.core.booklib.activity.BookDeskActivity;
import com.ralbezo.core.booklib.activity.ChooseSexActivity;
import com.ralbezo.core.booklib.activity.DiscoverActivity;
import com.ralbezo.core.booklib.activity.FuLiActivity;
import com.ralbezo.core.booklib.activity.UserCenterActivity;
import com.ralbezo.core.booklib.db.LocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, from the manifest's launcher to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {

    @Test
    public void launcherLeadsToTheMainTabsWithTheShelf() throws Exception {
        MainTabActivity main = AppHost.start();
        assertTrue(AppHost.texts(main).contains("书架\n书城\n发现\n福利\n账户"));
        // "bookshelf" is the id under which the shelf tab's activity was started.
        assertTrue(main.getLocalActivityManager().getActivity("bookshelf") instanceof BookDeskActivity);
    }

    @Test
    public void firstRunAsksTheReadingPreferenceOnce() throws Exception {
        // The first launch of a test leads to the preference screen; choosing the girls' button
        // stores read sex "2" in LocalData and in the application's value.
        Activity choose = AppHost.next(AppHost.launch());
        assertTrue(choose instanceof ChooseSexActivity);
        choose.findViewById(AppHost.id("btn_girl")).performClick();
        assertTrue(AppHost.next(choose) instanceof MainTabActivity);
        assertEquals("2", LocalData.getInstance(choose).getReadSex());
        assertEquals("2", app().getReadsex(choose));

        // A second launch in the same test skips the preference screen, because the choice stays
        // stored until the next test resets it.
        assertTrue(AppHost.next(AppHost.launch()) instanceof MainTabActivity);
    }

    @Test
    public void withoutTheServerTheSplashStillLeadsOn() throws Exception {
        server.stop();
        try {
            assertNotNull(AppHost.next(AppHost.launch()));
        } finally {
            // The server restarts in finally, so later tests in the class still find it even when
            // the assertion fails.
            server.start();
        }
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        MainTabActivity main = AppHost.start();
        String[] tabs = {"Tab_BookShelf", "Tab_BookStore", "Tab_Discover", "Tab_Fuli", "Tab_User"};
        Class<?>[] screens = {BookDeskActivity.class, BookStoreActivity.class, DiscoverActivity.class,
                FuLiActivity.class, UserCenterActivity.class};
        // The tabs and screens arrays are parallel: tab i must show screen class i, and the
        // visible decor view proves it is on screen.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(AppHost.id(tabs[i])).performClick();
            AppHost.settle();
            Activity shown = main.getLocalActivityManager().getCurrentActivity();
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.getWindow().getDecorView().isShown());
        }
    }
}
