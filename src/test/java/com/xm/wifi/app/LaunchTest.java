package com.xm.wifi.app;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calvevan.major.module.main.MainActivity;

import org.junit.Test;

import unnamed.ChannelProvider;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void appStartsFromItsLauncherThroughTheSplashToTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WifiApp);
        Activity activity = Screens.launch(Screens.intentFor(null, null));
        assertTrue(activity.getClass().getName(), activity instanceof MainActivity);
    }

    @Test
    public void withAChannelTheSplashRunsItsStepsAndThenOpensTheMainScreen() throws Exception {
        // The channel is known: the flow asks the SDK and the server (permission, settings, config steps); its
        // verdict is "no ads" (no server answers here), so the main screen opens.
        ChannelProvider.saveChannel("store");
        Activity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(String.valueOf(next), next != null && MainActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(ChannelProvider.isPrepared());
    }
}
