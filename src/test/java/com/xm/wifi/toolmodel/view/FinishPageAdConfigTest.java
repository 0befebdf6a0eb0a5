package com.xm.wifi.toolmodel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.android.volley.Request;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.component.beans.pb.AdConfigProto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import localbackend.LocalBackend;
import unnamed.ProtoRequest;
import unnamed.RequestQueues;
import unnamed.ServiceLocator2;

import static org.robolectric.Shadows.shadowOf;

/**
 * A tool page's finish-page ad asks for its position's config: the worker the page starts sends the config request
 * (PositionConfigManager, AdConfigApi) naming the page's position. The scene-ad service that the request's host
 * prefix asks is found by a hidden class name, so the test puts one in (net mode 0); the request's URL is made of
 * hidden strings, so it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishPageAdConfigTest {

    @Test
    public void finishPageAdAsksForItsPositionsConfig() throws Exception {
        LocalBackend.use();
        ServiceLocator2.serviceInstances.put(IModuleSceneAdService.class.getCanonicalName(),
                (IModuleSceneAdService) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{IModuleSceneAdService.class},
                        (proxy, method, args) -> method.getReturnType() == int.class ? 0
                                : method.getReturnType() == boolean.class ? false : null));
        List<String> asked = new ArrayList<>();
        RequestQueues.getRequestQueue(RuntimeEnvironment.getApplication()).addRequestFinishedListener(
                (Request<Object> request) -> {
                    Object sent = request;
                    if (sent instanceof ProtoRequest.ProtobufRequest) {
                        Object message = ((ProtoRequest.ProtobufRequest<?>) sent).requestMessage;
                        if (message instanceof AdConfigProto.AdConfigRequest) {
                            asked.add(((AdConfigProto.AdConfigRequest) message).getPosition());
                        }
                    }
                });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new FunctionFinishPage(activity).loadAndShowFinishFlowAd(activity, "finish-pos");
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(List.of("finish-pos"), asked);
    }

    @After
    public void dropSceneAdService() {
        ServiceLocator2.serviceInstances.remove(IModuleSceneAdService.class.getCanonicalName());
    }
}
