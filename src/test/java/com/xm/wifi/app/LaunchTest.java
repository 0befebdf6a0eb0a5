package com.xm.wifi.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calvevan.major.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.AdConfig;
import unnamed.AdControllerHolder;
import unnamed.AdMonitorManager;
import unnamed.AdRefreshTask;
import unnamed.AppEnvironment;
import unnamed.AppStarter;
import unnamed.AppUtils2;
import unnamed.ChannelProvider;
import unnamed.CrashHandler;
import unnamed.ServiceLocator2;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        Screens.seedSceneAdService();
        // one JVM runs the tests' Applications: each starts as a new process would, its ads not set up yet
        AppStarter.initialized = false;
    }

    @After
    public void tearDown() {
        ServiceLocator2.serviceInstances.clear();
    }

    @Test
    public void appStartsFromItsLauncherThroughTheSplashToTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WifiApp);
        Activity activity = Screens.launch(Screens.intentFor(null, null));
        assertTrue(activity.getClass().getName(), activity instanceof MainActivity);
        // the channel the APK carries (the channel setting here) takes the splash through the ad start
        assertEquals(AppEnvironment.getChannel(), ChannelProvider.getChannel());
        assertTrue("initAds", AppStarter.initialized);
    }

    @Test
    public void theStartRegistersTheGlobalConfigHandlerThatStartsTheUnshownAdMonitor() throws Exception {
        Screens.launch(Screens.intentFor(null, null));
        AdConfig config = new AdConfig();
        config.reqFreqConfig = new AdConfig.AdReqFreqConfig();
        config.reqFreqConfig.highPriceUnshowRecycleStatus = 1;
        // the event the ad config manager posts when a global config arrives
        AdControllerHolder.getInstance().post(new AdRefreshTask(config));
        assertTrue(AdMonitorManager.initialized);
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

    @Test
    public void aCrashIsLoggedInTheAppsOwnStorage() {
        Application app = RuntimeEnvironment.getApplication();
        CrashHandler handler = new CrashHandler();
        handler.context = app;
        handler.reportThrowable(new IllegalStateException("boom"));
        // the log's folder and file names are hidden strings: the log lies beside the files folder
        File[] logs = app.getDataDir().listFiles(File::isFile);
        assertEquals(1, logs.length);
    }

    @Test
    public void aSavedCrashLogIsListedAsAPendingReport() {
        Application app = RuntimeEnvironment.getApplication();
        CrashHandler handler = new CrashHandler();
        handler.context = app;
        // the log folder's name is a hidden string: a folder of the app's own stands for it
        File folder = new File(app.getFilesDir(), "crash");
        folder.mkdirs();
        handler.logDirPath = folder.getPath() + File.separator;
        handler.reportThrowable(new IllegalStateException("boom"));
        String[] logs = folder.list();
        assertEquals(1, logs.length);
        assertArrayEquals(logs, handler.listCrashFiles());
    }

    @Test
    public void aLauncherQueryThatMatchesNoPageGivesNoLauncherPage() {
        // the query's action and category are hidden strings: no page of the app matches it
        assertNull(AppUtils2.getLauncherActivity(RuntimeEnvironment.getApplication()));
    }
}
