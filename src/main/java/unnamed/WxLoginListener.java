package unnamed;

import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Listener of a WeChat sign-in (the second role the first commit gave the name PageNavigator): WeChat's
 * answer, the user the server signed in, and the sign-in's outcome.
 */
public interface WxLoginListener {

    void onResp(BaseResp resp);

    void onUserInfo(WxUserLoginResult result);

    void onLoginResult(WxLoginResult result);
}
