package com.yang.base.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.hyphenate.easeui.EaseUI;
import com.yang.base.swipeBack.ActivityLifecycleManage;

/**
 * Application
 * <p>
 * Keeps the application context and the screen size from the start, tracks the live
 * activities for ActivityLifecycleManage, and starts the chat kit (MainActivity's new-message alert).
 */
public class BaseApp extends Application {
    // 屏幕宽高（像素）
    public static int screenWidth;
    public static int screenHeight;
    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        registerActivityLifecycleCallbacks(ActivityLifecycleManage.getInstance());
        EaseUI.getInstance().init(this, null);
    }

    /**
     * 获取Application的Context
     */
    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * 获取版本号（versionCode），读取失败时为空字符串
     */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
