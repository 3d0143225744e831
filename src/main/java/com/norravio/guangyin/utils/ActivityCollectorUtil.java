/*
 * A static registry of activity instances kept in a copy-on-write list. A lookup therefore
 * iterates a snapshot while adds and removes go on.
 */
package com.norravio.guangyin.utils;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Live activities: BaseActivity adds itself in onCreate and removes itself in onDestroy. Safe to
 * query from any thread.
 */
public class ActivityCollectorUtil {
    private static final List<Activity> activities = new CopyOnWriteArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // Removes one occurrence, so an activity added twice stays listed once.
        activities.remove(activity);
    }

    /**
     * True if an activity of exactly this class is alive.
     */
    public static boolean isExistActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class match: an instance of a subclass of cls does not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }
}
