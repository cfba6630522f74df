package com.yang.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限请求
 * <p>
 * init(view) starts a new request (the permissions added before are dropped), addPermission adds
 * to it, requestPermissions asks the system for the ones not granted yet. The activity passes its
 * onRequestPermissionsResult on; the PermissionView then hears onAuthSuccess when every permission
 * is granted, otherwise onAuthFailure.
 */
public class PermissionPresenter {
    private static final int REQUEST_CODE = 1001;
    private static PermissionPresenter sInstance;
    private WeakReference<PermissionView> mView;
    private final List<String> mPermissions = new ArrayList<>();

    private PermissionPresenter() {
    }

    public static synchronized PermissionPresenter getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionPresenter();
        }
        return sInstance;
    }

    /**
     * @param activity the screen that requests; it must implement PermissionView to hear the result
     */
    public PermissionPresenter init(Activity activity) {
        mView = new WeakReference<>(activity instanceof PermissionView ? (PermissionView) activity : null);
        mPermissions.clear();
        return this;
    }

    public PermissionPresenter addPermission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    /**
     * 请求还没有授予的权限；都已授予时直接回调onAuthSuccess
     */
    public void requestPermissions(Activity activity) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            PermissionView view = getView();
            if (view != null) {
                view.onAuthSuccess();
            }
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * 由Activity的onRequestPermissionsResult转发过来
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        PermissionView view = getView();
        if (view == null) {
            return;
        }
        // An interrupted request comes back with no results and counts as refused.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            view.onAuthSuccess();
        } else {
            view.onAuthFailure();
        }
    }

    /**
     * 打开本应用的系统设置页面，让用户手动授予权限
     */
    public void gotoPermissionSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private PermissionView getView() {
        return mView == null ? null : mView.get();
    }
}
