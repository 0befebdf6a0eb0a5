package localbackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppEnvironment;
import unnamed.SecureApiRequest;

/** A request made by the app's own request class reaches the local backend; the answer parses into the app's bean. */
@RunWith(RobolectricTestRunner.class)
public class AppRequestTest {

    @After
    public void tearDown() {
        LocalBackend.stop();
        System.clearProperty(AppEnvironment.BASE_URL_PROPERTY);
    }

    @Test
    public void positionConfigComesFromLocalBackend() throws Exception {
        LocalBackend.use();
        AtomicReference<Object> result = new AtomicReference<>();
        SecureApiRequest.newBuilder(RuntimeEnvironment.getApplication())
                .setUrl(AppEnvironment.getBaseUrl() + "position/7")
                // No auth token: the app sends one under a header whose name is a hidden string ("").
                .setToken("")
                .setListener(result::set)
                .setErrorListener(result::set)
                .build()
                .execute();
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(result.get()), result.get() instanceof JSONObject);
        PositionConfigBean bean = JSON.parseObject(result.get().toString(), PositionConfigBean.class);
        assertEquals("7", bean.getAdPosId());
        assertEquals("7-1", bean.getStgId());
        assertEquals(2, bean.getAdConfig().size());
    }
}
