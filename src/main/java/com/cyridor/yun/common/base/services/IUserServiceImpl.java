package com.cyridor.yun.common.base.services;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

/**
 * The user account service. Sign-in (WeChat or by ad head) is not available here: nobody is ever signed in,
 * every call that needs a signed-in user answers its error listener. The user's attribution time is the
 * one the ad config last gave (kept in SharedPreferences), 0 when none.
 */
public class IUserServiceImpl implements IUserService {

    static final String PREFS = "user_service";
    static final String KEY_ATTRIBUTION_TIME = "second_attribution_time";
    static final String NOT_SIGNED_IN = "not signed in";

    private SharedPreferences preferences;

    @Override
    public void init(Application application) {
        preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return null;
    }

    @Override
    public void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener,
                                        Response.ErrorListener errorListener) {
        notSignedIn(errorListener);
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        notSignedIn(errorListener);
    }

    @Override
    public long getUserAttributionTime() {
        return preferences == null ? 0L : preferences.getLong(KEY_ATTRIBUTION_TIME, 0L);
    }

    @Override
    public void saveUserSecondAttributionTime(long time) {
        if (preferences != null) {
            preferences.edit().putLong(KEY_ATTRIBUTION_TIME, time).apply();
        }
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        notSignedIn(errorListener);
    }

    private static void notSignedIn(Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(NOT_SIGNED_IN));
        }
    }
}
