package com.cyridor.yun.common.base.services;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

import unnamed.ModuleService;

/** The user account service: the signed-in user, WeChat binding, attribution times, device id. */
public interface IUserService extends ModuleService {

    /** The signed-in user, or null when nobody is signed in. */
    WxUserLoginResult getWxUserInfo();

    void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    /** When the user was attributed to an ad channel (epoch millis), 0 when not. */
    long getUserAttributionTime();

    void saveUserSecondAttributionTime(long time);

    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
