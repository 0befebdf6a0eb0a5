package com.xm.wifi.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PreferenceStore2;

/**
 * Runtime permissions of the Wi-Fi pages. A permission the user refused is not asked again before
 * its retry interval has passed ({@link #isWithinTimeout}); the caller then hears onRetryLater.
 */
public class PermissionHelper {

    /** Retry interval after a request: 48 hours. */
    public static final long RETRY_INTERVAL = 48L * 60 * 60 * 1000;
    private static final String KEY_REQUESTED_AT = "wifi_permission_requested_at_";

    public enum Permission {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        final String[] permissions;

        Permission(String... permissions) {
            this.permissions = permissions;
        }
    }

    public interface Callback {
        void onGranted(@NonNull List<String> grantedPermissions);

        void onDenied(@NonNull List<String> deniedPermissions, @NonNull List<String> originalPermissions);

        void onForeverDenied();

        void onRetryLater(long delay, List<String> permissions);

        void onCancel();

        void onShowRationale(@NonNull List<String> permissions);
    }

    /** Whether [permission] was asked for less than [timeout] ms ago. */
    public static boolean isWithinTimeout(String permission, long timeout) {
        long requestedAt = PreferenceStore2.getLong(KEY_REQUESTED_AT + permission, 0L);
        return requestedAt > 0 && System.currentTimeMillis() - requestedAt < timeout;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Asks for [permission] from the page on top; [callback] may be null. */
    public static void requestPermission(Callback callback, Permission permission) {
        Activity activity = ActivityUtils.getTopActivity();
        List<String> requested = new ArrayList<>(Arrays.asList(permission.permissions));
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        boolean allGranted = true;
        for (String p : requested) {
            allGranted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            if (callback != null) {
                callback.onGranted(requested);
            }
            return;
        }
        for (String p : requested) {
            if (isWithinTimeout(p, RETRY_INTERVAL)) {
                if (callback != null) {
                    long requestedAt = PreferenceStore2.getLong(KEY_REQUESTED_AT + p, 0L);
                    callback.onRetryLater(RETRY_INTERVAL - (System.currentTimeMillis() - requestedAt), requested);
                }
                return;
            }
        }
        for (String p : requested) {
            PreferenceStore2.putLong(KEY_REQUESTED_AT + p, System.currentTimeMillis());
        }
        PermissionGuideActivity.requestPermissions(activity, null, (all, granted, denied) -> {
            if (callback == null) {
                return;
            }
            if (all) {
                callback.onGranted(granted);
                return;
            }
            callback.onDenied(denied, requested);
            boolean forever = true;
            for (String p : denied) {
                forever &= !shouldShowRationale(activity, p);
            }
            if (forever) {
                callback.onForeverDenied();
            }
        }, permission.permissions);
    }

    /** Whether the request asks for location: its guide page explains the Wi-Fi scan. */
    public static boolean isSpecialCase(List<String> permissions) {
        return containsAny(permissions, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Whether the request asks for storage. */
    public static boolean isSpecialCase2(List<String> permissions) {
        return containsAny(permissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Whether the request asks for the phone state. */
    public static boolean isSpecialCase3(List<String> permissions) {
        return containsAny(permissions, Manifest.permission.READ_PHONE_STATE);
    }

    private static boolean containsAny(List<String> permissions, String... wanted) {
        for (String p : wanted) {
            if (permissions.contains(p)) {
                return true;
            }
        }
        return false;
    }
}
