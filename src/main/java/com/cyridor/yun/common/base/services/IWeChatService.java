package com.cyridor.yun.common.base.services;

import android.content.Context;

import unnamed.ModuleService;
import unnamed.PayCallback;

/** WeChat payment. */
public interface IWeChatService extends ModuleService {

    void pay(Context context, String payToken, PayCallback callback);
}
