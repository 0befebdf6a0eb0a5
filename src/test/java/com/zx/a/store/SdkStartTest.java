package com.zx.a.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.xm.wifi.app.Screens;
import com.zx.sdk.api.Callback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppEnvironment;
import unnamed.AppStarter;
import unnamed.ServiceLocator2;

/** The SDK started the way a host starts it: {@code Sdk.init(context)} from the Application. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the SDK keeps its state in statics; each test starts from a fresh host
        ModuleManager.modules.clear();
        AppComponent.Holder.INSTANCE.store.dbHelper = null;
        AppComponent.Holder.INSTANCE.store.database = null;
        AppConfig.appContext = app;
        AppConfig.metaBundle = null;
        AppConfig.buildTag = null;
        AppConfig.alternateId = null;
        AppConfig.deviceId = null;
        AppConfig.installId = null;
        AppConfig.secretKey = null;
        AppConfig.ivSpec = null;
        IdState.flag.set(false);
        Sdk.initialized.set(false);
    }

    /** The host declares its app key in its manifest (its meta-data name is one of the hidden strings). */
    private void declareAppKey(String appKey) {
        Bundle metaData = new Bundle();
        metaData.putString("", appKey);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    private static void awaitSdkThread() throws Exception {
        ThreadPools.ThreadPoolsHolder.instance.firstExecutor.submit(() -> { }).get(20, TimeUnit.SECONDS);
    }

    @Test
    public void hostStartsTheSdkAndTheDeviceGetsAnId() throws Exception {
        declareAppKey("host-app-key");
        AppComponent.Holder.INSTANCE.store.initCache(1); // the host's "yes", as AuthorizeTask records it

        Sdk.init(app);
        awaitSdkThread();

        assertTrue("session started", IdState.flag.get());
        assertNotNull(Sdk.getInstance());
        assertEquals("host-app-key", AppConfig.buildTag);
        // a random UUID (the hidden separator and model digest are empty here)
        assertTrue(AppConfig.deviceId, AppConfig.deviceId.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
        assertNotNull("HTTP client built", Starter.client);

        // the host asks for the ID through the SDK's task, on the SDK's thread
        AtomicReference<String> answer = new AtomicReference<>();
        ThreadPools.ThreadPoolsHolder.instance.firstExecutor.execute(new InitTask(Sdk.getInstance(), app, new Callback() {
            @Override
            public void onSuccess(String value) {
                answer.set(value);
            }

            @Override
            public void onFailed(int code, String message) {
                answer.set("failed " + code + " " + message);
            }
        }));
        awaitSdkThread();
        assertNotNull(answer.get());
        assertFalse(answer.get(), answer.get().startsWith("failed"));
        assertTrue("install id made", AppConfig.installId.matches("[0-9a-f]+"));
    }

    /** The app's start (its splash) starts the SDK once the user has agreed to the privacy terms. */
    @Test
    public void theAppStartsTheSdkAfterThePrivacyConsent() throws Exception {
        AppEnvironment.setConsentGiven(true);
        AppStarter.initialized = false; // a new process: no splash has set the ads up yet
        Screens.seedSceneAdService(); // registered under a hidden class name (README, "Start the app")
        try {
            Screens.launch(Screens.intentFor(null, null));
            awaitSdkThread();
        } finally {
            ServiceLocator2.serviceInstances.clear();
        }

        assertTrue("SDK started", Sdk.initialized.get());
        // it loads its store (its key's algorithm is a hidden string, so only the IV is made)
        assertNotNull(AppConfig.ivSpec);
    }

    @Test
    public void theSessionRunsOnlyWhenTheHostSaidYes() {
        SecureStore store = AppComponent.Holder.INSTANCE.store;
        store.initCache(-1); // not answered yet
        try {
            Sdk.getSession();
            fail("session without an answer");
        } catch (RuntimeException expected) {
        }
        store.initCache(0); // refused
        try {
            Sdk.getSession();
            fail("session after a refusal");
        } catch (RuntimeException expected) {
        }
        store.initCache(1);
        assertNotNull(Sdk.getSession());
    }

    @Test
    public void theSdkIsNotReadyBeforeInit() {
        try {
            Sdk.getInstance();
            fail("instance before init");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void anAppWithoutAppKeyOrAppIdIsRefused() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = new Bundle();
        try {
            MetaDataHelper.getAppKey(app);
            fail("app key without meta-data");
        } catch (IllegalStateException expected) {
        }
        assertFalse(IdState.flag.get());
    }

    @Test
    public void aSwitchIsKeptInTheStore() {
        new EnabledTask(null, true).run();
        assertEquals(1, AppComponent.Holder.INSTANCE.store.loadQuality());
        new EnabledTask(null, false).run();
        assertEquals(0, AppComponent.Holder.INSTANCE.store.loadQuality());
    }

    private static Callback recordInto(AtomicReference<String> answer) {
        return new Callback() {
            @Override
            public void onSuccess(String value) {
                answer.set("ok " + value);
            }

            @Override
            public void onFailed(int code, String message) {
                answer.set("failed " + code);
            }
        };
    }

    @Test
    public void aRequestBeforeTheHostSaidYesFails() {
        AppComponent.Holder.INSTANCE.store.initCache(0);
        AtomicReference<String> answer = new AtomicReference<>();
        new CallbackTask2(null, "", recordInto(answer)).run();
        assertEquals("failed 10000", answer.get());
    }

    @Test
    public void anInstallIdThatIsAServerErrorIsReportedAsOne() {
        AppConfig.installId = "{}"; // a JSON answer carrying the (hidden) error marker
        AtomicReference<String> answer = new AtomicReference<>();
        new InitTask(null, app, recordInto(answer)).run();
        assertEquals("failed 10001", answer.get());
    }
}
