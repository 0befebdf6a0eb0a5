package com.zx.a.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.zx.sdk.api.PermissionCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Until the user has answered, the SDK asks for the phone-state permission; the answer is kept. */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTaskTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private String answer;
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onAuthorized() {
            answer = "authorized";
        }

        @Override
        public void onUnauthorized() {
            answer = "unauthorized";
        }
    };

    @Before
    public void setUp() {
        AppConfig.appContext = RuntimeEnvironment.getApplication();
        AppComponent.Holder.INSTANCE.store.dbHelper = null;
        AppComponent.Holder.INSTANCE.store.database = null;
    }

    @Test
    public void unansweredAsksTheUserAndKeepsTheGrant() {
        AppComponent.Holder.INSTANCE.store.initCache(-1);
        new PermissionCheckTask(null, callback, host).run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), ask.getComponent().getClassName());
        assertNull(answer);

        PermissionGuideActivity page = Robolectric.buildActivity(PermissionGuideActivity.class, ask).setup().get();
        page.onRequestPermissionsResult(ask.getIntExtra(PermissionGuideActivity.EXTRA_REQUEST_ID, 0),
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("authorized", answer);
        assertEquals(1, AppComponent.Holder.INSTANCE.store.loadAuthorization());
    }

    @Test
    public void aRequestTheSystemCancelsIsNoGrant() {
        AppComponent.Holder.INSTANCE.store.initCache(-1);
        new PermissionCheckTask(null, callback, host).run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(host).getNextStartedActivity();

        PermissionGuideActivity page = Robolectric.buildActivity(PermissionGuideActivity.class, ask).setup().get();
        page.onRequestPermissionsResult(ask.getIntExtra(PermissionGuideActivity.EXTRA_REQUEST_ID, 0),
                new String[0], new int[0]);
        assertEquals("unauthorized", answer);
        assertEquals(0, AppComponent.Holder.INSTANCE.store.loadAuthorization());
    }

    @Test
    public void refusedBeforeAnswersWithoutAsking() {
        AppComponent.Holder.INSTANCE.store.initCache(0);
        new PermissionCheckTask(null, callback, host).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unauthorized", answer);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
