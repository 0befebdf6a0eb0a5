package com.cyridor.yun.common.base.services;

import android.content.Context;

import unnamed.ModuleService;

/** The SDK configuration service: how often ads were shown and clicked. */
public interface ISdkConfigService extends ModuleService {

    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
