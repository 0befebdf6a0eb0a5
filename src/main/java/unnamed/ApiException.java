package unnamed;

import com.cyridor.yun.common.base.common.account.UserInfoBean;

/** A failed API call: the server's error code, its message, and the user it concerns if any. */
public class ApiException extends Exception {
    public final int errorCode;
    public final UserInfoBean userInfo;

    public ApiException(int errorCode) {
        this(errorCode, (String) null);
    }

    public ApiException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.userInfo = null;
    }

    public ApiException(int errorCode, UserInfoBean userInfo) {
        this.errorCode = errorCode;
        this.userInfo = userInfo;
    }
}
