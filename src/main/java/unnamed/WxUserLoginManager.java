/*
 * Keeps the app's current login result in memory, saves it as JSON with timestamps in MMKV, and
 * loads it from the network or from a recent local copy. fetchLoginResult is the main entry point:
 * it answers at once from memory, or else queues the caller's callbacks so that callers arriving
 * at the same time share one request. saveLoginResult or handleRefreshError later runs the queued
 * callbacks and empties both queues. When the local copy is used, pendingRefresh is set, and
 * flushPendingRequests later sends the postponed request that quietly replaces the in-memory user.
 * The login and bind calls parse the server JSON the same way and update the bind flags.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WxUserLoginManager {

    /**
     * Holds the last non-zero ctime passed to saveLoginTime and is restored from MMKV in the
     * constructor.
     */
    public long loginTime;
    public WxUserLoginResult currentUser;
    public boolean bindWeixinFlag;
    public boolean bindAliFlag;

    /**
     * Callbacks waiting for the request in flight; while either list is non-empty, new callers are
     * only queued. The copy-on-write lists let saveLoginResult loop over them while other callers
     * add to them.
     */
    public final List<Response.Listener<WxUserLoginResult>> successListeners;
    public final List<Response.ErrorListener> errorListeners;
    public final ApiClient api;
    /**
     * Set when fetchLoginResult answered from the local copy, so that flushPendingRequests knows a
     * network refresh is still owed.
     */
    public boolean pendingRefresh = false;
    public long lastUpdateTime;

    public static final String storeName = StringDecoder.decode("");


    public static final String timestampKey = StringDecoder.decode("");
    public static final String lastUpdateKey = StringDecoder.decode("");

    public static final String loginJsonKey = StringDecoder.decode("");
    public static final String loginTimeKey = StringDecoder.decode("");

    /**
     * MMKV decodeLong returns 0 for a missing key, so on first start both times are 0 and
     * getTimestamp returns 0.
     */
    public WxUserLoginManager(Context context) {
        api = new ApiClient(context);

        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();

        MMKV kv = MmkvStore.getMmkv(StringDecoder.decode(""));
        this.loginTime = kv.decodeLong(StringDecoder.decode(""));
        this.lastUpdateTime = kv.decodeLong(StringDecoder.decode(""));
    }

    /**
     * bindWeixinFlag is only ever set to true here, never cleared, so an earlier true stays even
     * if this response says false. The caller's callback is invoked directly; the queued listeners
     * are not touched.
     */
    private void handleLoginResponse(Response.Listener<WxUserLoginResult> callback, JSONObject object) {
        // 1. 解析核心登录数据
        this.currentUser = JSON.parseObject(object.toString(), WxUserLoginResult.class);
        // 2. 缓存登录状态
        cacheLoginResult(this.currentUser);
        // 3. 保存配置
        saveLoginTime(this.currentUser.getCtime());
        // 4. 解析扩展绑定标记
        if (this.currentUser != null && this.currentUser.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        // 5. 触发回调链
        if (callback != null) callback.onResponse(this.currentUser);
    }

    /**
     * Passes fromCache false, so the fresh result is also persisted, its timestamp and ctime are
     * stored, and the waiters are notified.
     */
    private void handleRefreshSuccess(JSONObject object) {
        // 1. 解析刷新数据
        WxUserLoginResult resultData = JSON.parseObject(object.toString(), WxUserLoginResult.class);
        saveLoginResult(resultData, false);
    }

    /**
     * A valid local copy still satisfies the waiters, and it is not rewritten because fromCache is
     * true. Only when there is no copy is the ad config told it is not ready and the error
     * listeners called. Emptying the queues afterwards lets the next fetchLoginResult start a new
     * request.
     */
    private void handleRefreshError(VolleyError error) {
        // 1. 请求失败时回退到本地缓存
        WxUserLoginResult cache = loadCachedLogin();
        if (cache != null) {
            saveLoginResult(cache, true);
        } else {
            AdConfigManager.getInstance().onConfigReady(false);

            // 2. 触发错误回调
            for (Response.ErrorListener listener : errorListeners) {
                if (listener != null) listener.onErrorResponse(error);
            }
        }

        // 3. 清理回调
        successListeners.clear();
        errorListeners.clear();
    }

    /**
     * Replaces the user and both flags, but unlike saveLoginResult it neither persists to MMKV nor
     * notifies anyone. A null parse result leaves all state unchanged.
     */
    private void handleSilentRefresh(JSONObject object) {
        // 1. 解析静默刷新数据
        WxUserLoginResult resultData = JSON.parseObject(object.toString(), WxUserLoginResult.class);


        if (resultData != null) {
            // 2. 更新核心数据
            this.currentUser = resultData;
            this.bindWeixinFlag = resultData.isBindWeixinFlag();
            this.bindAliFlag = this.currentUser.isBindAliFlag();


            // 3. 更新全局配置
            PrefsHelper.saveTimeStamp(this.currentUser.getCurrentTimeStamp());
        }

    }

    /**
     * Same steps as handleLoginResponse, without a callback.
     */
    private void handleBindResponse(JSONObject object) {
        // 1. 解析绑定结果数据
        this.currentUser = JSON.parseObject(object.toString(), WxUserLoginResult.class);
        // 2. 缓存绑定后状态
        cacheLoginResult(this.currentUser);
        // 3. 保存配置
        saveLoginTime(this.currentUser.getCtime());
        // 4. 解析扩展绑定标记
        if (this.currentUser != null && this.currentUser.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
    }

    /**
     * The device id is stamped first so that loadCachedLogin can reject a copy written on another
     * device. The write runs on the Scheduler, and the JSON is built when the task runs, so
     * changes made to data before then are included.
     */
    public final void cacheLoginResult(WxUserLoginResult data) {
        // 1. 设置关联设备ID
        String deviceId = AppBootstrap.getDeviceInfo(AppBootstrap.getApplication());
        data.setDeviceId(deviceId);

        // 2. 异步执行缓存操作
        Scheduler.execute(new Runnable() {
            @Override
            public void run() {
                // 3. 缓存MMKV配置
                MMKV storage = MmkvStore.getMmkv(StringDecoder.decode(""));
                storage.encode(StringDecoder.decode(""), JSON.toJSONString(data));
                storage.encode(StringDecoder.decode(""), System.currentTimeMillis());
            }
        });
    }
    /**
     * Returns null outside the main process, when nothing is stored, when the stored device id
     * differs from this device, or on any exception such as malformed JSON. A copy with an empty
     * device id is accepted. currentTimeStamp is reset to now.
     */
    public final WxUserLoginResult loadCachedLogin() {
        try {
            if (!AppBootstrap.isMainProcess(AppBootstrap.getApplication())) return null;

            MMKV storage = MmkvStore.getMmkv(storeName);
            String jsonCache = storage.decodeString(loginJsonKey);
            if (TextUtils.isEmpty(jsonCache)) return null;
            WxUserLoginResult cacheData = JSON.parseObject(jsonCache, WxUserLoginResult.class);

            if (!TextUtils.isEmpty(cacheData.getDeviceId())) {
                if (!cacheData.getDeviceId().equals(AppBootstrap.getDeviceInfo(AppBootstrap.getApplication()))) {
                    return null;
                }
            }
            cacheData.setCurrentTimeStamp(System.currentTimeMillis());
            return cacheData;
        } catch (Exception exception) {
            return null;
        }
    }



    /**
     * Both callbacks are optional; if both are null, nothing is queued, so the next caller also
     * starts a request.
     */
    public void fetchLoginResult(Response.Listener<WxUserLoginResult> successCallback, Response.ErrorListener errorCallback) {
        // 1. 缓存命中直接返回
        if (currentUser != null) {
            if (successCallback != null) successCallback.onResponse(currentUser);
            return;
        }
        // 2. 无并发请求时触发网络请求
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {
            if (successCallback != null) successListeners.add(successCallback);
            if (errorCallback != null) errorListeners.add(errorCallback);

            // 3. 优先读取缓存（30分钟内有效）
            WxUserLoginResult cache = loadCachedLogin();
            // Despite its name, deltaTime is the stored time, not a difference. If it was written
            // 10 minutes ago, 600000 < 1800000, so the local copy is used; if it was never
            // written, it is 0, the difference is huge, and the network is called.
            long deltaTime = MmkvStore.getMmkv(storeName).decodeLong(loginTimeKey);

            if (cache != null && System.currentTimeMillis() - deltaTime < 1800000L) {
                pendingRefresh = true;
                saveLoginResult(cache, true);
            } else {
                api.fetchSecondData(this::handleRefreshSuccess, this::handleRefreshError);
            }
        } else {
            // 4. 并发请求入队
            if (successCallback != null) successListeners.add(successCallback);
            if (errorCallback != null) errorListeners.add(errorCallback);
        }
    }
    /**
     * Sets currentUser even when data is null. In that case the queued callbacks are cleared
     * without being called.
     */
    public final void saveLoginResult(WxUserLoginResult data, boolean fromCache) {
        this.currentUser = data;

        if (data != null) {
            AdConfigManager.getInstance().onConfigReady(true);
            this.bindWeixinFlag = this.currentUser.isBindWeixinFlag();
            this.bindAliFlag = this.currentUser.isBindAliFlag();

            // Only network data is persisted, since a copy loaded from storage is already there.
            if (!fromCache) {
                // 保存核心数据
                PrefsHelper.saveTimeStamp(this.currentUser.getCurrentTimeStamp());
                if (AppBootstrap.isMainProcess(AppBootstrap.getApplication())) {
                    AdPreloadManager.preloadInBackground();
                    saveLoginTime(this.currentUser.getCtime());
                    cacheLoginResult(this.currentUser);
                }
            }

            // Called before the success listeners run.
            DeviceIdManager.getInstance().flushPendingCdid();

            for (Response.Listener<WxUserLoginResult> listener : successListeners) {
                if (listener != null) listener.onResponse(currentUser);
            }
        }

        successListeners.clear();
        errorListeners.clear();
    }
    /**
     * 用微信授权结果登录，成功后解析并缓存登录结果
     * **/
    public void loginWithWxResult(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> successCallback, Response.ErrorListener errorCallback) {
        if (wxLoginResult == null) {
            if (errorCallback != null) {
                errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            return;
        }

        String avatar = "";
        String nickname = "";
        if (wxLoginResult.getUserInfo() != null) {
            avatar = wxLoginResult.getUserInfo().getIconUrl();
            nickname = wxLoginResult.getUserInfo().getNickName();
        }

        api.postParams(
                avatar,
                nickname,
                wxLoginResult.getOpenId(),
                wxLoginResult.getUnionId(),
                object -> handleLoginResponse(successCallback, object),
                error -> {
                    if (errorCallback != null) {
                        errorCallback.onErrorResponse(error);
                    }
                }
        );
    }

    /**
     * 发送自定义参数POST
     * **/
    public void requestApi(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // 1. 登录态校验（无currentuser直接返回错误）
        if (currentUser == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }

        // 2. 构建POST参数
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), path);

        api.postMap(params, listener, errorListener);
    }

    /**
     * 发送自定义参数POST
     * **/
    public void requestApiWithToken(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // 1. 登录态校验（无currentuser直接返回错误）
        if (currentUser == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }

        // 2. 构建POST参数
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), path);
        api.postMap(params, listener, errorListener);
    }
    /**
     * 直接请求登录结果，不更新本地状态
     * **/
    public void loginWithWx(Response.Listener<WxUserLoginResult> successCallback, Response.ErrorListener errorCallback) {
        api.fetchData(
                object -> {
                    if (successCallback != null) {
                        WxUserLoginResult result = JSON.parseObject(object.toString(), WxUserLoginResult.class);
                        successCallback.onResponse(result);
                    }
                }, error -> {
                    if (errorCallback != null) errorCallback.onErrorResponse(error);
                });
    }

    /**
     * A zero value is ignored, so a result without a ctime cannot overwrite the stored time.
     */
    public final void saveLoginTime(long target) {
        if (target == 0) return;
        this.loginTime = target;
        MMKV mmkv = MmkvStore.getMmkv(storeName);
        mmkv.encode(timestampKey, this.loginTime );
    }

    /**
     * Same zero rule as saveLoginTime, kept under the last-update key.
     */
    public void saveLastUpdateTime(long target) {
        if(target == 0) return;
        this.lastUpdateTime = target;
        MMKV mmkv = MmkvStore.getMmkv(storeName);
        mmkv.encode(lastUpdateKey, this.lastUpdateTime);
    }

    /**
     * Does nothing once bindWeixinFlag is true; on success handleBindResponse updates and caches
     * the user, and errors are dropped.
     */
    public void bindWeixinAccount(String avatar , String nickname , String openId , String uninId) {
        if (this.bindWeixinFlag) return;

        // 请求绑定接口
        api.postParams(
                avatar,
                nickname,
                openId,
                uninId,
                object -> handleBindResponse(object),
                error -> {

                }
        );
    }
    /**
     * Changes only the in-memory user and flag; this method writes nothing to MMKV.
     */
    public void bindAliAccount(String ali_userId) {

        // 1. 入参校验（userId为空/用户未登录则终止）
        if (TextUtils.isEmpty(ali_userId) || currentUser == null) return;

        // 2. 更新核心数据
        currentUser.setAliUserId(ali_userId);
        currentUser.setBindAliFlag(true);
        this.bindAliFlag = true;

    }

    /**
     * The flag is cleared before the request, so each cache hit triggers at most one silent
     * refresh, and a failure does not re-arm it.
     */
    public void flushPendingRequests() {
        if (!pendingRefresh) return;

        pendingRefresh = false;
        // 补充请求刷新数据
        api.fetchSecondData(
                object -> handleSilentRefresh(object),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }
        );
    }

    public boolean isBindWeixin() {
        return this.bindWeixinFlag;
    }

    public boolean isBindAli() {
        return this.bindAliFlag;
    }

    public WxUserLoginResult getUserLoginResult() {
        return currentUser;
    }

    public long getLoginTime() {
        return this.loginTime;
    }

    /**
     * A positive lastUpdateTime takes priority: with lastUpdateTime 0 and loginTime 5000, this
     * returns 5000.
     */
    public long getTimestamp() {
        return this.lastUpdateTime > 0 ? this.lastUpdateTime : this.loginTime;
    }

}
