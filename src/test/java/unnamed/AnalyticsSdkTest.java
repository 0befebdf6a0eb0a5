package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.List;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import localbackend.LocalBackend;

/** The analytics SDK: a sign-up event of the app's tracker and the events kept offline reach the app's server. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSdkTest {

    @Before
    public void seedSceneService() {
        // the app registers its scene-ad service under a hidden class name, so it never can: a test seeds one that
        // answers false/0 and, for its string queries (the device id among them), "device-1"
        Object service = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IModuleSceneAdService.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
                        : method.getReturnType() == int.class ? 0
                        : method.getReturnType() == String.class ? "device-1" : null);
        ServiceLocator2.serviceInstances.put(IModuleSceneAdService.class.getCanonicalName(), (ModuleService) service);
    }

    @After
    public void tearDown() {
        ServiceLocator2.serviceInstances.clear();
        LocalBackend.stop();
        System.clearProperty(AppEnvironment.BASE_URL_PROPERTY);
    }

    @Test
    public void signUpEventOfTheTrackerReachesTheServer() throws Exception {
        LocalBackend.use();
        // the splash's step once the server knows the channel: the SDK goes online
        AppBootstrap.initSdkWithFlag(RuntimeEnvironment.getApplication(), false);
        AnalyticsTracker.dispatch("signup", new JSONObject().put("way", "wechat"), true);
        assertReported(1);
    }

    @Test
    public void eventsKeptOfflineAreSentOnceOnline() throws Exception {
        LocalBackend.use();
        AppBootstrap.initSdkWithFlag(RuntimeEnvironment.getApplication(), true);
        AnalyticsSdk sdk = AnalyticsSdk.getInstance();
        sdk.registerSuperProperties(new JSONObject().put("channel", "test"));
        assertTrue(sdk.superProperties.loadConfig().has("channel"));
        sdk.track("opened", new JSONObject().put("page", "main"));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LocalBackend.log().toString(), LocalBackend.log().isEmpty());

        AppBootstrap.initSdkWithFlag(RuntimeEnvironment.getApplication(), false);
        assertReported(1);
    }

    private static void assertReported(int count) throws InterruptedException {
        List<String> log = LocalBackend.log();
        for (int i = 0; i < 500 && log.size() < count; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            log = LocalBackend.log();
        }
        assertTrue(log.toString(), log.size() >= count && log.get(0).startsWith("POST") && log.get(0).endsWith("200"));
    }
}
