package com.dalbetia.book;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetia.book.splash.SplashActivity;
import com.ralbezo.core.booklib.utility.FastClickUtility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Does the host's part as Android would: launches the manifest's launcher activity, launches
 * each activity and service that the app asks for, and lets time pass on the main thread.
 */
public final class AppHost {

    private AppHost() {
    }

    /** The launcher activity, with the permissions the user granted at install and the battery's sticky state. */
    public static Activity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 80).putExtra("scale", 100));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** The screen that the main tabs put up at their start (a signed-in user's award of the day), or null. */
    public static Activity shownAtStart;

    /**
     * Runs the start from the launcher into the main tabs, choosing a reading preference on a first
     * run; the screen that the main tabs put up at their start is launched too (shownAtStart).
     */
    public static MainTabActivity start() throws Exception {
        shownAtStart = null;
        Activity activity = launch();
        while (!(activity instanceof MainTabActivity)) {
            activity = next(activity);
            if (activity == null) {
                return null;
            }
            if (activity.getClass().getSimpleName().equals("ChooseSexActivity")) {
                settle();
                activity.findViewById(id("btn_man")).performClick();
            }
        }
        activity.onWindowFocusChanged(true);
        settle(10);
        if (shadowOf(activity).peekNextStartedActivity() != null) {
            shownAtStart = next(activity);
        }
        return (MainTabActivity) activity;
    }

    /** Waits for the activity that `from` (or its parent) starts, and launches it; null if none comes. */
    public static Activity next(Activity from) throws Exception {
        for (int i = 0; i < 100; i++) {
            settle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null && from.getParent() != null) {
                next = shadowOf(from.getParent()).getNextStartedActivity();
            }
            if (next != null) {
                // Android starts only the activities that the manifest declares.
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0);
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, next).setup().get();
            }
        }
        return null;
    }

    /**
     * The user comes back to an activity once the screens it started have closed: Android paused it
     * (and the tab it shows) when they came up, and resumes them now.
     */
    public static void back(Activity activity) throws Exception {
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        Activity tab = activity instanceof android.app.ActivityGroup
                ? ((android.app.ActivityGroup) activity).getLocalActivityManager().getCurrentActivity() : null;
        if (tab != null) {
            host.callActivityOnPause(tab);
        }
        host.callActivityOnPause(activity);
        host.callActivityOnResume(activity);
        if (tab != null) {
            host.callActivityOnResume(tab);
        }
        settle();
    }

    /**
     * The user leaves `activity` for `caller`, the screen that opened it: Android closes the activity, hands
     * its result to the caller when the caller asked for one, and brings the caller (or its tab host) back.
     */
    public static void leave(Activity activity, Activity caller) throws Exception {
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        activity.finish();
        host.callActivityOnPause(activity);
        host.callActivityOnStop(activity);
        host.callActivityOnDestroy(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        if (request != null) {
            shadowOf(caller).callOnActivityResult(request.requestCode, shadowOf(activity).getResultCode(),
                    shadowOf(activity).getResultIntent());
        }
        back(caller.getParent() != null ? caller.getParent() : caller);
    }

    /**
     * Lets half a second pass on the main thread (and for FastClickUtility's double-tap guard, which
     * reads the wall clock), and starts the services that the app asked for.
     */
    public static void settle() throws Exception {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        pause();
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(service.getComponent().getClassName())
                    .asSubclass(Service.class);
            Robolectric.buildService(cls, service).create().startCommand(0, 1);
        }
    }

    /** Lets time pass until the condition holds, as a server's reply comes in its own time; false if it never does. */
    public static boolean until(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle();
        }
        return condition.getAsBoolean();
    }

    /** Half a second passes since the last tap the app let through (FastClickUtility's record of it). */
    public static void pause() {
        ReflectionHelpers.setStaticField(FastClickUtility.class, "lastClickTime", 0L);
    }

    public static void settle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            settle();
        }
    }

    public static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The texts that the screen shows, in order, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts that a view shows (a popup's content, a list's row), one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    /** The user taps the view that shows the text: its nearest clickable container, or the list row it is in. */
    public static void tap(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity + ":\n" + texts(activity));
        }
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger dragged down (dy > 0, a pull to refresh) or up (to load more) across the view, and lifted. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The text of the latest toast; the app's toasts show it in their own view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView text = toast.getView().findViewById(id("chapterName"));
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
