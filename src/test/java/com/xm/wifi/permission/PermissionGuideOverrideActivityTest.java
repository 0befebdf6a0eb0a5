package com.xm.wifi.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.blizzard.tool.utils.permission.PermissionGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.PreferenceStore2;

/** Asking for location asks the system and opens the guide page, which closes once answered; a permission asked for too recently waits. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideOverrideActivityTest {

    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private List<String> asked;
    private List<String> retry;

    private PermissionRequest request(long timeout) {
        PermissionRequest request = new PermissionRequest();
        request.permissions = Collections.singletonList(LOCATION);
        request.timeout = timeout;
        request.path = "/guide/location";
        request.callback = new PermissionCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> granted, List<String> denied, List<String> deniedForever) {
            }

            @Override
            public void onGranted(List<String> granted) {
            }

            @Override
            public void onRetry(List<String> permissions) {
                retry = permissions;
            }

            @Override
            public void onRequest(List<String> permissions) {
                asked = permissions;
            }
        };
        return request;
    }

    private Intent guideAfterDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (PermissionGuideActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void locationRequestAsksAndOpensTheGuide() {
        PermissionGuideOverrideActivity.requestPermissions(activity, request(0));
        assertEquals(Collections.singletonList(LOCATION), asked);
        Intent guide = guideAfterDelay();
        assertEquals("/guide/location", guide.getStringExtra(PermissionGuideOverrideActivity.EXTRA_PERMISSION_GUIDE));

        // The user refuses in the system's dialog: the guide page beside it closes.
        Activity page = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void recentlyAskedPermissionWaits() {
        PreferenceStore2.putLong("wifi_permission_requested_at_" + LOCATION, System.currentTimeMillis());
        PermissionGuideOverrideActivity.requestPermissions(activity, request(PermissionHelper.RETRY_INTERVAL));
        assertEquals(Collections.singletonList(LOCATION), retry);
        assertNull(asked);
        assertNull(guideAfterDelay());
    }

    @Test
    public void requestWithoutCallbackWaitsToo() {
        PreferenceStore2.putLong("wifi_permission_requested_at_" + LOCATION, System.currentTimeMillis());
        PermissionRequest request = request(PermissionHelper.RETRY_INTERVAL);
        request.callback = null;
        PermissionGuideOverrideActivity.requestPermissions(activity, request);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(guideAfterDelay());
    }
}
