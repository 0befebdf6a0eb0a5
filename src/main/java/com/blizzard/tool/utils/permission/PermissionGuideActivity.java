package com.blizzard.tool.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions while telling the user why: the page shows the tips text, asks the
 * system for the permissions, hands the answer to the caller's callback and closes.
 * Started without permissions it is the guide beside a request asked elsewhere
 * (PermissionGuideOverrideActivity): it shows until tapped or until {@link #closeGuide()} tells it
 * that request was answered.
 */
public class PermissionGuideActivity extends AppCompatActivity {

    public static final String EXTRA_TIPS = "permission_guide_tips";
    public static final String EXTRA_PERMISSIONS = "permission_guide_permissions";
    public static final String EXTRA_REQUEST_ID = "permission_guide_request_id";

    /** Answer of a request: whether all were granted, the granted ones, the denied ones. */
    public interface PermissionCallback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();
    private static int nextRequestId = 1;

    /** The open guide beside a request asked elsewhere, if any. */
    private static PermissionGuideActivity guide;

    private int requestId;

    /** The request that a guide page stands beside was answered: the page closes. */
    public static void closeGuide() {
        if (guide != null) {
            guide.finish();
        }
    }

    public static void requestPermissions(Activity activity, String tips, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onResult(true, new ArrayList<>(Arrays.asList(permissions)), new ArrayList<>());
            }
            return;
        }
        int id;
        synchronized (pending) {
            id = nextRequestId++;
            pending.put(id, callback);
        }
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_TIPS, tips);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_REQUEST_ID, id);
        activity.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setGravity(Gravity.CENTER);
        tips.setText(getIntent().getStringExtra(EXTRA_TIPS));
        tips.setOnClickListener(v -> finish());
        setContentView(tips);

        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            guide = this;
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, requestId);
        }
    }

    @Override
    protected void onDestroy() {
        if (guide == this) {
            guide = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        if (permissions.length == 0) {
            // the system cancelled the request: none of the asked permissions was granted
            permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback callback;
        synchronized (pending) {
            callback = pending.get(requestCode);
            pending.remove(requestCode);
        }
        if (callback != null) {
            callback.onResult(denied.isEmpty(), granted, denied);
        }
        finish();
    }
}
