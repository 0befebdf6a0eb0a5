package com.cyridor.yun.common.base.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import unnamed.AliPayListener;

/**
 * Alipay payment and subscription. No Alipay is available here: every payment answers unpaid (the
 * status the Alipay stand-in gives for an unfinished sign-in) and no subscription is signed.
 */
public class IAliSdkServiceImpl implements IAliSdkService {

    static final int UNPAID_STATUS = 6001;
    static final String UNPAID = "unpaid: Alipay is not available";

    @Override
    public void init(Application application) {
    }

    @Override
    public void pay(Activity activity, String payToken, String orderId, AliPayListener listener) {
        if (listener != null) {
            listener.onPayFailure(UNPAID_STATUS, UNPAID);
        }
    }

    @Override
    public void subscribe(Context context, String subscribeInfo) {
        // No agreement can be signed without Alipay: nothing is subscribed.
    }
}
