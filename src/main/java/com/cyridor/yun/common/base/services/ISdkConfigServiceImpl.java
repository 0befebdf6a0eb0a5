package com.cyridor.yun.common.base.services;

import android.app.Application;
import android.content.Context;

/**
 * The SDK configuration service: how often ads were shown and clicked, as kept in the SDK's
 * SharedPreferences (0 when no count was kept).
 */
public class ISdkConfigServiceImpl implements ISdkConfigService {

    static final String PREFS = "sdk_config";
    static final String KEY_SHOW_TIMES = "ad_show_times";
    static final String KEY_CLICK_TIMES = "ad_click_times";

    @Override
    public void init(Application application) {
    }

    @Override
    public int getAdShowTimes(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_SHOW_TIMES, 0);
    }

    @Override
    public int getAdClickTimes(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_CLICK_TIMES, 0);
    }
}
