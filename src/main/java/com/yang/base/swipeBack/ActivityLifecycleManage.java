/*
 * Tracks live activities in a process-wide singleton list and finishes them on request. The
 * lifecycle callbacks add an activity when it is created and remove it when it is destroyed. The
 * finish methods loop over a copy of the list, so a removal during the loop cannot disturb the
 * iteration.
 */
package com.yang.base.swipeBack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理
 * <p>
 * BaseApp registers it, so it knows every live activity, oldest first.
 */
public class ActivityLifecycleManage implements Application.ActivityLifecycleCallbacks {
    private static ActivityLifecycleManage sInstance;
    /**
     * Activities in creation order; an entry is released only when onActivityDestroyed runs for
     * it.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityLifecycleManage() {
    }

    /**
     * synchronized ensures the lazy creation yields one instance even when called from several
     * threads.
     */
    public static synchronized ActivityLifecycleManage getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityLifecycleManage();
        }
        return sInstance;
    }

    /**
     * 关闭该类的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            // The class must match exactly, so subclasses of cls stay open; activities already
            // finishing are skipped.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
