package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvevan.major.business.R;
import com.cyridor.yun.major.adcore.web.XYSdkWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The web tab hands its page JsBridge: a page's call reaches it and its answer comes back to the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void webTabAnswersTheTrafficLimitThePageRecorded() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = PageRouter.fragmentFor("/business/WiFiWebFragment");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView web = ((XYSdkWebView) tab.requireView().findViewById(R.id.sign_fuli_webview)).getWebView();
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
}
