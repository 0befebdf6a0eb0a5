package com.zx.a.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zx.sdk.api.ZXIDListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Rules the SDK's requests and answers rest on. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

    @After
    public void tearDown() {
        ServerSettings.baseUrl = null;
    }

    @Test
    public void withoutABaseUrlNoRequestIsMade() {
        try {
            new Request2.Builder().setUrl("config");
            fail("a request with no server");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void requestPathsResolveAgainstTheBaseUrlSetting() {
        ServerSettings.baseUrl = "http://localhost:8080/zx/";
        assertEquals("http://localhost:8080/zx/config", new Request2.Builder().setUrl("config").url.toString());
        assertEquals("http://localhost:8080/zx/", new Request2.Builder().setUrl("").url.toString());
    }

    @Test
    public void aBodyShorterThanItsLengthIsAnError() throws Exception {
        ResponseBody body = ResponseBody.create(null, 5, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        try {
            body.bytes();
            fail("short body accepted");
        } catch (IOException expected) {
        }
        assertEquals("abc", ResponseBody.create(null, 3, new ByteArrayInputStream("abc".getBytes())).string());
    }

    @Test
    public void theServerMustShowThePinnedCertificate() throws Exception {
        PinnedTrustManager trust = new PinnedTrustManager();
        for (X509Certificate[] chain : new X509Certificate[][]{null, new X509Certificate[0], new X509Certificate[3]}) {
            try {
                trust.checkServerTrusted(chain, "RSA");
                fail("chain accepted");
            } catch (CertificateException expected) {
            }
        }
        try {
            trust.checkServerTrusted(new X509Certificate[2], "RSA");
            fail("chain accepted with no pinned certificate");
        } catch (CertificateException expected) {
        }
    }

    @Test
    public void anErrorAnswerFailsEveryWaitingListenerOnce() {
        IdQueryDispatcher dispatcher = new IdQueryDispatcher();
        List<String> heard = new ArrayList<>();
        ZXIDListener listener = new ZXIDListener() {
            @Override
            public void onSuccess(String zxid) {
                heard.add("ok " + zxid);
            }

            @Override
            public void onFailed(int code, String message) {
                heard.add("failed " + code);
            }
        };
        dispatcher.listenersByKey.put("a", new LinkedList<>(List.of(listener, listener)));
        // code, message and data share the hidden (empty) name
        dispatcher.onMessage("{\"\": 3}");
        assertEquals(List.of("failed 3", "failed 3"), heard);
        assertTrue(dispatcher.listenersByKey.isEmpty());

        dispatcher.onMessage("{\"\": 3}");
        assertEquals(2, heard.size());
    }
}
