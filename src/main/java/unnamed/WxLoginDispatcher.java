/*
 * Routes login responses to one of two fan-out listeners chosen by bind type. Both follow the same
 * flow: a null or failed result, or one whose account is already bound, is delivered at once. A
 * successful unbound result is first sent to IUserService.bindWeChatInfoToAccount and delivered
 * only when that call succeeds or errors. Delivery goes through dispatchResult, which notifies the
 * listeners and then clears their list, so the list must be refilled before the next login.
 * BindingListener also notifies a single binder ahead of the list.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.List;

/**
 * 功能描述: 微信登陆回调分发处理
 */
public class WxLoginDispatcher {

    public final WxLoginListener bindListener;
    public final WxLoginListener listListener;

    /**
     * The first list feeds BindingListener and the second feeds ListListener. The lists are stored
     * by reference, so additions the caller makes later are seen, and dispatchResult's clear
     * empties the caller's own list.
     */
    public WxLoginDispatcher(List<WxLoginListener> list,
                             List<WxLoginListener> listList,
                             WxLoginListener bindPageNavigator) {
        this.listListener = new ListListener(listList);
        this.bindListener = new BindingListener(bindPageNavigator, list);
    }

    /**
     * Only type 2 selects bindListener; type 1 and any other value fall back to listListener. For
     * example, getListener(0) returns the list-only listener.
     */
    public WxLoginListener getListener(int bindType) {
        long startTime = System.currentTimeMillis();
        if (bindType == 1) {
            WxLoginListener r = listListener;
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385245L) {
                System.out.println(costMs + "");
            }
            return r;
        }

        if (bindType == 2) {
            WxLoginListener r = bindListener;
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385245L) {
                System.out.println(costMs + "");
            }
            return r;
        }

        WxLoginListener r = listListener;
        long endTime = System.currentTimeMillis();
        long costMs = endTime - startTime;
        if (costMs > 1722851385245L) {
            System.out.println(costMs + "");
        }
        return r;
    }

    /**
     * Notifies an optional binder plus a list of listeners; the binder always goes first and,
     * unlike the list, is kept after a dispatch.
     */
    public static final class BindingListener implements WxLoginListener {
        public final List<WxLoginListener> listeners;
        /**
         * May be null; every use checks it before calling.
         */
        public WxLoginListener binder;

        public BindingListener(WxLoginListener binder, List<WxLoginListener> listeners) {
            this.listeners = listeners;
            this.binder = binder;
        }

        /**
         * Raw responses reach the binder and then each non-null listener, but the list is not
         * cleared here, so it still receives the later login result.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();
            if (binder != null) {
                binder.onResp(resp);
            }

            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }

            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385245L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * User info is not forwarded to the binder or to any listener.
         */
        @Override
        public void onUserInfo(WxUserLoginResult resp) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385245L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * Null list entries are skipped. Because the clear runs after the loop, a listener
         * registered for one login does not hear the next. If a listener throws, the clear is
         * never reached and the list keeps its entries.
         */
        public final void dispatchResult(WxLoginResult result) {
            long startTime = System.currentTimeMillis();
            if (binder != null) {
                binder.onLoginResult(result);
            }

            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onLoginResult(result);
                }
            }

            listeners.clear();

            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385245L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * Returns before any listener is notified when a bind is needed, because delivery then
         * happens in the bind service's callbacks rather than here.
         */
        @Override
        public void onLoginResult(WxLoginResult result) {
            long startTime = System.currentTimeMillis();
            if (result == null || !result.isSuccess()) {
                // A null result is replaced by one with code -1 so that listeners never receive
                // null. This matches the code onError uses for errors that carry no server code.
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecoder.decode(""));
                }

                dispatchResult(result);

            } else {
                if (result.isHasBindBefore()) { // 已经绑定过
                    dispatchResult(result);
                } else { // 绑定微信
                    // The parameter is reassigned above, so it is not effectively final; this copy
                    // lets the lambda capture it.
                    final WxLoginResult finalResult = result;

                    // On success, listeners receive the original login result rather than the bind
                    // response. On failure, onError builds a replacement result.
                    IUserService userService = ServiceLocator2.getService(IUserService.class);
                    userService.bindWeChatInfoToAccount(result,
                            r -> this.onBindSuccess(finalResult, r),
                            this::onError
                    );
                }
            }

            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385245L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * Listeners get loginResult, the result that triggered the bind, not the bind response r.
         */
        private void onBindSuccess(WxLoginResult loginResult, WxUserLoginResult r) {
            long startTime = System.currentTimeMillis();
            String logMsg = StringDecoder.decode("") + r;

            dispatchResult(loginResult);
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385245L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * A StarbabaServerError keeps its own error code, and any other VolleyError gets -1; in
         * both cases the error message becomes errMsg. For example, a plain VolleyError is
         * dispatched as code -1 with its message.
         */
        private void onError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            if (error instanceof StarbabaServerError) {
                result.setResultCode(((StarbabaServerError) error).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(error.getMessage());

            dispatchResult(result);
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385245L) {
                System.out.println(costMs + "");
            }
        }
    }


    /**
     * Follows the same login flow as BindingListener but has no separate binder, so only the list
     * is notified.
     */
    public static final class ListListener implements WxLoginListener {
        public final List<WxLoginListener> listeners;

        public ListListener(List<WxLoginListener> listeners) {
            this.listeners = listeners;
        }

        /**
         * Forwards to each non-null listener without clearing the list.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();

            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385244L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * User info is not forwarded to any listener.
         */
        @Override
        public void onUserInfo(WxUserLoginResult resp) {
            long startTime = System.currentTimeMillis();

            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385244L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * Null entries are skipped, and the list is cleared afterwards, so each registration
         * receives only one login result.
         */
        public final void dispatchResult(WxLoginResult result) {
            long startTime = System.currentTimeMillis();
            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onLoginResult(result);
                }
            }

            listeners.clear();
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385244L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * The bind step runs here too, so bind type 1 and unknown types still bind an unbound
         * account before listeners are told.
         */
        @Override
        public void onLoginResult(WxLoginResult result) {
            long startTime = System.currentTimeMillis();
            if (result == null || !result.isSuccess()) {
                // A null result becomes a failed result with code -1 so that listeners never
                // receive null.
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecoder.decode(""));
                }
                dispatchResult(result);
            } else {
                if (result.isHasBindBefore()) { // 已经绑定过
                    dispatchResult(result);
                } else { // 绑定微信
                    // A final copy is needed because the parameter may have been reassigned above,
                    // so the lambda cannot capture it.
                    final WxLoginResult finalResult = result;

                    IUserService userService = ServiceLocator2.getService(IUserService.class);
                    userService.bindWeChatInfoToAccount(result, r -> this.onBindSuccess(finalResult, r), this::onError);
                }
            }

            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385244L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * Listeners receive the login result that triggered the bind, not the bind response r.
         */
        private void onBindSuccess(WxLoginResult loginResult, WxUserLoginResult r) {
            long startTime = System.currentTimeMillis();
            String logMsg = StringDecoder.decode("") + r;

            dispatchResult(loginResult);
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385244L) {
                System.out.println(costMs + "");
            }
        }

        /**
         * Server errors keep their code, and other errors get -1; the error message is passed on
         * as errMsg.
         */
        private void onError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            if (error instanceof StarbabaServerError) {
                result.setResultCode(((StarbabaServerError) error).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(error.getMessage());

            dispatchResult(result);
            long endTime = System.currentTimeMillis();
            long costMs = endTime - startTime;
            if (costMs > 1722851385244L) {
                System.out.println(costMs + "");
            }
        }
    }
}
