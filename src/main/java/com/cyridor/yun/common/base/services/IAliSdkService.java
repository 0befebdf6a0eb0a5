package com.cyridor.yun.common.base.services;

import android.app.Activity;
import android.content.Context;

import unnamed.AliPayListener;
import unnamed.ModuleService;

/** Alipay payment and subscription. */
public interface IAliSdkService extends ModuleService {

    void pay(Activity activity, String payToken, String orderId, AliPayListener listener);

    void subscribe(Context context, String subscribeInfo);
}
