package com.dalbetia.book;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbetia.book.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /** The launcher activity, with the permissions the user granted at install. */
    public static Activity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Runs the start from the launcher into the main tabs, choosing a reading preference on a first run. */
    public static MainTabActivity start() throws Exception {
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
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, next).setup().get();
            }
        }
        return null;
    }

    /** Lets time pass on the main thread, and starts the services that the app asked for. */
    public static void settle() throws Exception {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(service.getComponent().getClassName())
                    .asSubclass(Service.class);
            Robolectric.buildService(cls, service).create().startCommand(0, 1);
        }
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
