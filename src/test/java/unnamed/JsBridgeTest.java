package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvevan.major.business.R;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localbackend.LocalBackend;
import wendu.dsbridge.CompletionHandler;

/**
 * The web tab hands its page JsBridge: a page's call reaches it and its answer comes back to the page's callback
 * (also that of an ad the page preloads through PreloadAdBridge).
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private static WebView webTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = PageRouter.fragmentFor("/business/WiFiWebFragment");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return ((XYSdkWebView) tab.requireView().findViewById(R.id.sign_fuli_webview)).getWebView();
    }

    @Test
    public void webTabAnswersTheTrafficLimitThePageRecorded() throws Exception {
        WebView web = webTab();
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");

        // nothing recorded yet: the page is told "not set" (-1)
        call(bridge, "getMobileTrafficLimit", "{\"data\":{},\"_dscbstub\":\"cb1\"}");
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb1") && answer.contains("-1"));

        // the page records its plan (its keys are hidden strings: one value stands for both), then reads it back
        call(bridge, "recordMobileTrafficLimit", "{\"data\":{\"\":5000}}");
        call(bridge, "getMobileTrafficLimit", "{\"data\":{},\"_dscbstub\":\"cb2\"}");
        answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb2") && answer.contains("5000") && !answer.contains("-1"));
    }

    private static void call(Object bridge, String method, String args) throws Exception {
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String result = (String) call.invoke(bridge, method, args);
        assertTrue(result, result.contains("\"code\":0"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pageStartsASpeedTestThatDownloadsAndUploadsAgainstTheServer() throws Exception {
        LocalBackend.use();
        Object bridge = shadowOf(webTab()).getJavascriptInterface("_dsbridge");
        // the action's key and value are hidden strings: "" is the start
        call(bridge, "networkSpeedTest", "{\"data\":{\"\":\"\"},\"_dscbstub\":\"cb1\"}");
        String log = "";
        for (int i = 0; i < 1000 && !log.contains("POST /speed"); i++) {
            Thread.sleep(10);
            log = LocalBackend.log().toString();
        }
        assertTrue(log, log.contains("GET /speed?bytes=") && log.contains("POST /speed?bytes="));
    }

    @Test
    public void pageLoadingTheSameAdAgainHearsItsEventsOnItsNewCallback() throws Exception {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        PreloadAdBridge ads = new PreloadAdBridge();
        // the ad id's key is a hidden string: ""
        ads.loadAd(new JSONObject("{\"\":\"web-ad\"}"), answers(first), null);
        ShadowLooper.idleMainLooper();
        ads.loadAd(new JSONObject("{\"\":\"web-ad\"}"), answers(second), null);
        ShadowLooper.idleMainLooper();
        // here the ad fails to load (status 2): each call hears its own load's failure
        assertEquals(List.of("{\"\":2}"), first);
        assertEquals(List.of("{\"\":2}"), second);
    }

    private static CompletionHandler answers(List<String> into) {
        return new CompletionHandler() {
            @Override public void complete(Object result) { into.add(String.valueOf(result)); }
            @Override public void setProgressData(Object value) { into.add(String.valueOf(value)); }
        };
    }
}
