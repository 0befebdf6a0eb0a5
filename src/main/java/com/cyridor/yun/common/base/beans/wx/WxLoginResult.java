package com.cyridor.yun.common.base.beans.wx;

/**
 * The outcome of a WeChat sign-in: the result code (0 is success, as WeChat's ErrCode.ERR_OK), an error
 * message, the WeChat ids and profile, and whether the WeChat account was bound to the user before.
 */
public class WxLoginResult {

    public static final int CODE_SUCCESS = 0;

    private int resultCode;
    private String errMsg;
    private boolean hasBindBefore;
    private String openId;
    private String unionId;
    private WxUserInfo userInfo;

    public boolean isSuccess() {
        return resultCode == CODE_SUCCESS;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isHasBindBefore() {
        return hasBindBefore;
    }

    public void setHasBindBefore(boolean hasBindBefore) {
        this.hasBindBefore = hasBindBefore;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public WxUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(WxUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The WeChat profile: avatar url and nickname. */
    public static class WxUserInfo {
        private String iconUrl;
        private String nickName;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
