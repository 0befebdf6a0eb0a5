package com.cyridor.yun.common.base.services;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import unnamed.PayCallback;

/** WeChat payment. No WeChat pay is available here: every payment answers unpaid. */
public class IWeChatServiceImpl implements IWeChatService {

    static final String UNPAID = "unpaid: WeChat pay is not available";

    @Override
    public void init(Application application) {
    }

    @Override
    public void pay(Context context, String payToken, PayCallback callback) {
        if (callback != null) {
            callback.onPayFailure(BaseResp.ErrCode.ERR_UNSUPPORT, UNPAID);
        }
    }
}
