/*
 * An ApiException subtype whose constructors pass an error code, alone or with a message or a
 * UserInfoBean, straight to the parent.
 */
package unnamed;

import com.cyridor.yun.common.base.common.account.UserInfoBean;

public class ApiResultException extends ApiException {

    public ApiResultException(int errorCode) {
        super(errorCode);
    }

    public ApiResultException(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    public ApiResultException(int errorCode, UserInfoBean userInfoBean) {
        super(errorCode, userInfoBean);
    }
}
