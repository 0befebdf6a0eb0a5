package com.xm.wifi.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvevan.major.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
