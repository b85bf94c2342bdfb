package com.dalbetia.book;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as Android would (not a test: it asserts nothing, and surefire runs it only when
 * named): the book server stand-in first, then the manifest's launcher activity and each activity
 * it starts in turn, until the main tabs show. Prints what each screen shows and saves a
 * screenshot of the main tabs as target/start.png. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends ServerTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launch();
        while (activity != null && !(activity instanceof MainTabActivity)) {
            print(activity);
            Activity next = AppHost.next(activity);
            if (next != null && next.getClass().getSimpleName().equals("ChooseSexActivity")) {
                AppHost.settle();
                print(next);
                // the person's part on the first run: a reading preference
                next.findViewById(AppHost.id("btn_man")).performClick();
            }
            activity = next;
        }
        if (activity == null) {
            System.out.println("the start stopped before the main tabs");
            return;
        }
        activity.onWindowFocusChanged(true);
        AppHost.settle(20);
        print(activity);
        AppHost.screenshot(activity, new File("target/start.png"));
        System.out.println("screenshot: target/start.png");
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==\n" + AppHost.texts(activity));
    }
}
