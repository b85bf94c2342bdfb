/*
 * Stands in for LocalActivityManager under Robolectric by building each tab's activity itself and
 * keeping it in a map keyed by tab id. startActivity builds an activity the first time an id is
 * seen and then marks that id as current. getActivity and getCurrentActivity read the same map, so
 * they return null until startActivity has run for that id.
 */
package com.dalbetia.book;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Android runs a tab's activity inside its TabActivity through LocalActivityManager; Robolectric
 * starts none. This does the host's part: it creates and resumes the embedded activity, with the
 * TabActivity as its parent, and hands its window to the tab.
 */
@Implements(LocalActivityManager.class)
public class RealLocalActivityManagerShadow {

    @RealObject
    private LocalActivityManager realManager;

    /**
     * Entries are never removed, so starting an id a second time returns the first activity's
     * window and ignores the new intent.
     */
    private final Map<String, Activity> activities = new HashMap<String, Activity>();

    private String currentId;

    @Implementation
    protected Window startActivity(String id, Intent intent) {
        Activity activity = activities.get(id);
        if (activity == null) {
            Activity parent = ReflectionHelpers.getField(realManager, "mParent");
            // Gives the component the parent's package and keeps the requested class name, which
            // the class lookup below then loads.
            intent.setClassName(parent, intent.getComponent().getClassName());
            try {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, intent).create().start().postCreate(null)
                        .resume().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
            // The parent is set only after resume, so the embedded activity's create and resume
            // run before it is set.
            ReflectionHelpers.setField(Activity.class, activity, "mParent", parent);
            activities.put(id, activity);
        }
        currentId = id;
        return activity.getWindow();
    }

    @Implementation
    protected Activity getActivity(String id) {
        return activities.get(id);
    }

    @Implementation
    protected Activity getCurrentActivity() {
        // Null before any tab has started.
        return currentId == null ? null : activities.get(currentId);
    }
}
