package com.cyridor.yun.common.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PayCallback;
import unnamed.ServiceLocator2;
import unnamed.WxLoginDispatcher;
import unnamed.WxLoginListener;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @After
    public void clear() {
        ServiceLocator2.serviceInstances.clear();
    }

    private static IUserService registerUserService() {
        IUserServiceImpl service = new IUserServiceImpl();
        service.init(RuntimeEnvironment.getApplication());
        ServiceLocator2.serviceInstances.put(IUserService.class.getCanonicalName(), service);
        return service;
    }

    @Test
    public void weChatSignInThatNeedsBindingEndsNotSignedIn() {
        IUserService service = registerUserService();
        assertSame(service, ServiceLocator2.getService(IUserService.class));
        List<WxLoginResult> seen = new ArrayList<>();
        WxLoginListener listener = new WxLoginListener() {
            @Override
            public void onResp(BaseResp resp) {
            }

            @Override
            public void onUserInfo(WxUserLoginResult result) {
            }

            @Override
            public void onLoginResult(WxLoginResult result) {
                seen.add(result);
            }
        };
        List<WxLoginListener> listeners = new ArrayList<>();
        listeners.add(listener);
        WxLoginDispatcher dispatcher = new WxLoginDispatcher(listeners, new ArrayList<>(), null);

        WxLoginResult fromWeChat = new WxLoginResult();
        fromWeChat.setHasBindBefore(false);
        dispatcher.getListener(2).onLoginResult(fromWeChat);

        assertEquals(1, seen.size());
        assertFalse(seen.get(0).isSuccess());
        assertEquals(-1, seen.get(0).getResultCode());
        assertEquals(IUserServiceImpl.NOT_SIGNED_IN, seen.get(0).getErrMsg());
        assertNull(service.getWxUserInfo());
    }

    @Test
    public void attributionTimeIsTheLastOneSaved() {
        IUserService service = registerUserService();
        assertEquals(0L, service.getUserAttributionTime());
        service.saveUserSecondAttributionTime(1234L);
        assertEquals(1234L, service.getUserAttributionTime());
    }

    @Test
    public void weChatPaymentAnswersUnpaid() {
        int[] failures = new int[1];
        new IWeChatServiceImpl().pay(RuntimeEnvironment.getApplication(), "token", new PayCallback() {
            @Override
            public void onPaySuccess() {
                failures[0] = 0;
            }

            @Override
            public void onPayFailure(int errorCode, String errorMessage) {
                failures[0]++;
            }
        });
        assertEquals(1, failures[0]);
    }
}
