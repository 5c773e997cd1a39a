/*
 * Lazily created singleton holding a name-to-activity map; closeAllActivity finishes every entry
 * not already finishing and then empties the map, so the next login flow starts from nothing.
 */
package com.zalrivan.gart.teacher.appmanager;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 记下登录流程里打开的页面，登录成功后一起关闭
 */
public class ActivityTaskManager {
    private static ActivityTaskManager activityTaskManager;
    /**
     * A LinkedHashMap keeps insertion order, so activities are finished in the order they were
     * first registered.
     */
    private final Map<String, Activity> activities = new LinkedHashMap<>();

    public static ActivityTaskManager getInstance() {
        if (activityTaskManager == null) {
            activityTaskManager = new ActivityTaskManager();
        }
        return activityTaskManager;
    }

    /**
     * 同名的页面只记最后一个
     */
    public void putActivity(String name, Activity activity) {
        activities.put(name, activity);
    }

    public void closeAllActivity() {
        for (Activity activity : activities.values()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
