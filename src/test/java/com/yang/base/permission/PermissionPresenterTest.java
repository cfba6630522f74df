package com.yang.base.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionPresenterTest {

    public static class AskingActivity extends Activity implements PermissionView {
        int success;
        int failure;

        @Override
        public void onAuthSuccess() {
            success++;
        }

        @Override
        public void onAuthFailure() {
            failure++;
        }
    }

    private ShadowActivity.PermissionsRequest ask(AskingActivity activity) {
        PermissionPresenter.getInstance().init(activity)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .requestPermissions(activity);
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void allGrantedReportsSuccess() {
        AskingActivity activity = Robolectric.buildActivity(AskingActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = ask(activity);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        PermissionPresenter.getInstance().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, activity.success);
        assertEquals(0, activity.failure);
    }

    @Test
    public void oneDeniedReportsFailure() {
        AskingActivity activity = Robolectric.buildActivity(AskingActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = ask(activity);

        PermissionPresenter.getInstance().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(0, activity.success);
        assertEquals(1, activity.failure);
    }

    @Test
    public void alreadyGrantedSucceedsWithoutAsking() {
        AskingActivity activity = Robolectric.buildActivity(AskingActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        assertNull(ask(activity));
        assertEquals(1, activity.success);
    }
}
