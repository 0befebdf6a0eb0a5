/*
 * Keeps one shared copy of the ad settings and fetches fresh copies over the network. Stored
 * values are read once at construction. Three request paths refresh them: requestAdInit,
 * refreshStatus and requestSecondaryConfig. Each path has its own in-flight flag and allows one
 * retry. Results flow through applyConfig, which updates the fields, pushes content to the host
 * config as a token and can persist it. Waiting callers are served in two ways: one-shot
 * listeners, called by notifyListeners, and a single pending callback, answered by refreshStatus
 * results or by onConfigReady failures.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anonymous network callbacks reach the fields through the static accessor helpers at the end of
 * the class. Delayed work runs on the main looper through mainHandler.
 */
public class AdConfigManager {

    /**
     * True from posting the delayed midnight refresh until it runs. While it is set,
     * scheduleDailyRefresh returns early, so only one delayed refresh is queued at a time.
     */
    public boolean delayPending;

    /**
     * Clears the flag before refreshing, so a later scheduleDailyRefresh can post a new delay.
     */
    private void onDelayElapsed() {
        delayPending = false;
        refreshStatus();
    }

    /**
     * Failures of requestAdInit. This class only increments it, so only the first failure (count
     * 0) triggers a retry; later failures go to listeners with code 500.
     */
    public int failCount = 0;
    /**
     * The same one-retry counter as failCount, but for requestSecondaryConfig.
     */
    public int attemptCount = 0;
    /**
     * The same one-retry counter, for refreshStatus. Later failures answer the pending callback
     * with 500.
     */
    public int refreshCount = 0;

    /**
     * Builds a six-entry JSON object (action, one fixed value, content, enabled, version, refresh)
     * and tracks it through AnalyticsSdk. A JSONException is printed, and whatever was already put
     * is still sent.
     */
    public final void sendReport(String action, String content, boolean enabled, int version, boolean refresh) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), action);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), content);
            json.put(StringDecoder.decode(""), enabled);
            json.put(StringDecoder.decode(""), version);
            json.put(StringDecoder.decode(""), refresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String T = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + json.toString();

        AnalyticsSdk.getInstance().track(StringDecoder.decode(""), json);
    }

    /**
     * Error event: a null errorMsg is replaced by a decoded default, so the second entry is still
     * written.
     */
    public final void sendEvent(String action, String errorMsg) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), action);
            json.put(StringDecoder.decode(""), errorMsg != null ? errorMsg : StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String T = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + json.toString();

        AnalyticsSdk.getInstance().track(StringDecoder.decode(""), json);
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile AdConfigManager instance;

    /**
     * Persistent copy of content, success, loadStatus, needRefresh, pendingFlag and the
     * pending-load flag.
     */
    public KeyValueStore store;
    /**
     * Listeners are one-shot: notifyListeners calls each one and then clears the list. The
     * copy-on-write list lets adds from other threads overlap an ongoing notification.
     */
    public List<AdListener> listeners;

    /**
     * The first call runs the constructor, and with it the permission check and the store reads,
     * on the calling thread.
     */
    public static AdConfigManager getInstance() {

        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stored values are read only on the first call, guarded by initialized. success defaults to
     * true when its key is absent. The token push below runs on every call.
     */
    public void loadConfig() {
        if (!initialized) {
            String loadedContent = store.getString(StringDecoder.decode(""));
            boolean loadedSuccess = store.getBoolean(StringDecoder.decode(""), true);

            content = loadedContent;
            success = loadedSuccess;
            loadStatus = store.getInt(StringDecoder.decode(""));
            needRefresh = store.getFlag(StringDecoder.decode(""));

            // pendingFlag stays null unless its key exists, and null makes isAdEnabled fall back
            // to success.
            if (store.contains(StringDecoder.decode(""))) {
                pendingFlag = store.getFlag(StringDecoder.decode(""));
            }

            initialized = true;
        }

        // An empty or null content leaves the host token untouched.
        if (!TextUtils.isEmpty(content)) {
            if (AppBootstrap.getHostConfig() != null) {
                AppBootstrap.getHostConfig().setToken(content);
            }
        }
    }

    /**
     * lastRefreshTime and sessionActive are set by markActive after applyResult. While the session
     * is active and the clock is on the same formatted day, refreshStatus and scheduleDailyRefresh
     * skip the network.
     */
    public long lastRefreshTime;
    public boolean sessionActive;

    public void markActive() {
        sessionActive = true;
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Per-device minute offset in 0..9, computed lazily from the device id.
     */
    public int randomMinute;

    /**
     * Outside 00:00–00:10 this refreshes at once. Inside that window it waits until the device's
     * offset minute. For example, with randomMinute 7 at 00:03 the delay is (7-3)*60000 = 240000
     * ms; with randomMinute 2 at 00:05 it is 0. At 00:10 the offset, at most 9, is already past,
     * so the delay is 0.
     */
    public void scheduleDailyRefresh() {

        if (sessionActive && isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
            return;
        }

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);

        if (hour != 0 || minute > 10) {

            refreshStatus();
            return;
        }

        if (delayPending) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        // Spread the refreshes in the first minutes after midnight by a device-based offset
        if (randomMinute == 0) {
            String id = DeviceInfo.getDeviceId(AppBootstrap.getApplication());
            // The remainder lies in -9..9 before Math.abs, so the result is 0..9, and Math.abs
            // never sees Integer.MIN_VALUE.
            randomMinute = Math.abs(id.hashCode() % 10);
        }

        int second = Calendar.getInstance().get(Calendar.SECOND);

        // An offset equal to the current minute also gives 0, because the difference is zero.
        long delayMs = (randomMinute < minute)
            ? 0
            : (randomMinute - minute) * 60L * 1000L;

        if (delayMs < 0) {
            delayMs = 0;
        }

        String T = StringDecoder.decode("");
        String msg = StringDecoder.decode("") + minute + 
            StringDecoder.decode("") + second;
        StringDecoder.decode("");
        String delayMsg = StringDecoder.decode("") + delayMs;

        // The runnable runs on the main looper and refreshes through onDelayElapsed.
        mainHandler.postDelayed(() -> onDelayElapsed(), delayMs);
        delayPending = true;
    }

    /**
     * A tri-state override. When non-null it decides isAdEnabled and whether applyResult calls
     * legacyInit; when null, success and result.enabled decide.
     */
    public Boolean pendingFlag;
    /**
     * Makes loadConfig read the store only once per instance.
     */
    public boolean initialized = false;
    /**
     * Holds the version value from responses and from the store.
     */
    public int loadStatus;
    public boolean needRefresh;
    /**
     * Last result parsed by refreshStatus. While the session is active, requestAd returns it as
     * is.
     */
    public AdResult cachedResult;

    /**
     * Static accessor used from the anonymous callbacks in refreshStatus.
     */
    public static AdResult getCachedResult(AdConfigManager manager) {
        return manager.cachedResult;
    }

    /**
     * In-flight guard for requestAdInit. It is cleared by applyResponse, or on error before a
     * retry or the final 500.
     */
    public boolean reporting;
    /**
     * In-flight guard for refreshStatus. It is cleared by applyResult or on request error.
     */
    public boolean loading;
    /**
     * Single pending callback set by requestAd. It is answered once and then nulled, and a second
     * requestAd overwrites an unanswered one.
     */
    public AppBootstrap.ResultCallback callback;
    public String content;
    public boolean success;
    /**
     * Set when a listener is queued but its request is deferred until secondRound or data arrives.
     * notifyListeners clears it.
     */
    public boolean pendingShow;
    /**
     * Set when a refresh request had to be deferred because AppBootstrap was already initialized.
     * It lets the next applyConfig with needRefresh true try again.
     */
    public boolean pendingRetry = false;
    /**
     * Set by onConfigReady(false). Afterwards requestAd and the not-ready branch of
     * loadWithListener answer -2 at once.
     */
    public boolean adRequested;
    /**
     * Set by a successful onConfigReady. It is one of the three conditions refreshStatus needs.
     */
    public boolean hasData = false;
    /**
     * Comes from the constructor's permission check, or from launch stage 1 or 2.
     */
    public boolean permissionGranted = false;
    /**
     * Set by launch stage 3 or 4. It gates refreshStatus and immediate requests in
     * loadWithListener.
     */
    public boolean secondRound = false;
    /**
     * In-flight guard for requestSecondaryConfig. It is cleared by saveResult or on error.
     */
    public boolean retrying;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The store must be created before loadConfig, which reads from it. The listener list exists
     * before any caller can add to it.
     */
    public AdConfigManager() {

        int result = ContextCompat.checkSelfPermission(AppBootstrap.getApplication(),
            StringDecoder.decode(""));
        if (result == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        store = new KeyValueStore(AppBootstrap.getApplication(), StringDecoder.decode(""));
        listeners = new CopyOnWriteArrayList<>();
        loadConfig();
    }

    /**
     * True once setPendingLoad has run, meaning a result was applied or saved; false when the key
     * is absent.
     */
    public boolean hasCachedConfig() {

        return store.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Does nothing while isAdEnabled is true. Otherwise, if a host config exists, it initializes
     * the ad sources for it.
     */
    public final void updateUserStatus() {
        if (isAdEnabled()) {
            return;
        }
        if (AppBootstrap.getHostConfig() != null) {
            AdSourceManager.getInstance(AppBootstrap.getHostConfig()).initSources();
        }
    }

    /**
     * Runs on AsyncExecutor through postPhase. Stages 1–2 set permissionGranted and refresh, and
     * stages 3–4 open the second round, each only the first time; other values are ignored. On the
     * second round, a deferred show goes to requestAdInit if the app state is ready, or to
     * requestSecondaryConfig if login data exists; refreshStatus then runs either way.
     */
    private void handleLaunchStage(int stage) {
        switch (stage) {
            case 1:
            case 2:
                if (!permissionGranted) {
                    permissionGranted = true;
                    refreshStatus();
                }
                break;
            case 3:
            case 4:
                if (!secondRound) {
                    secondRound = true;
                    if (pendingShow) {
                        if (AdAppContext.getState().isReady()) {
                            requestAdInit();
                        } else if (hasData) {
                            requestSecondaryConfig();
                        }
                    }
                    refreshStatus();
                }
                break;
        }
    }

    /**
     * Compares both times as strings formatted with the decoded pattern. A new formatter per call
     * avoids sharing a SimpleDateFormat across threads.
     */
    public final boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(time1).equals(sdf.format(time2));
    }

    /**
     * Null is ignored, and duplicates are kept, so a listener added twice is called twice.
     */
    public final void addListener(AdListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * On success, the parsed item gets code 200 and is reported. It is then processed directly
     * when the guard matches; otherwise it is processed after the remote value arrives. On error,
     * the first failure clears reporting and retries once, and later failures notify listeners
     * with 500.
     */
    public final void requestAdInit() {
        if (reporting) {
            return;
        }
        reporting = true;

        new ConfigRequest(AppBootstrap.getApplication().getApplicationContext())
            .request(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String T = StringDecoder.decode("");
                    String msg = StringDecoder.decode("") + response;
                    AdResponse data = JsonParseUtils.parseConfigItem(response);
                    data.code = 200;
                    String contentStr = data.content;
                    boolean statusFlag = data.enabled;
                    reportAdEvent(AdConfigManager.this,
                        StringDecoder.decode(""),
                        contentStr,
                        statusFlag,
                        data.version,
                        data.refreshNow
                    );
                    // On the remote-fetch path, a non-empty remote value forces enabled to true
                    // before processing.
                    if (Verifier.Guard.matchesPair()) {
                        runProcessAdResponse(AdConfigManager.this, data);
                    } else {
                        RemoteConfigManager.getInstance().fetch(
                            AppBootstrap.getApplication().getApplicationContext(),
                            value -> {
                                if (!TextUtils.isEmpty(value)) {
                                    data.enabled = true;
                                }
                                runProcessAdResponse(AdConfigManager.this, data);
                            }
                        );
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String E = StringDecoder.decode("");
                    String errMsg = StringDecoder.decode("") + error.getMessage();

                    sendEventTo(AdConfigManager.this, StringDecoder.decode(""), error.getMessage());
                    if (getFailCount(AdConfigManager.this) == 0) {
                        nextFailCount(AdConfigManager.this);
                        String W = StringDecoder.decode("");
                        String warnMsg = StringDecoder.decode("");
                        // reporting must be cleared before the retry, or requestAdInit would
                        // return at its guard.
                        setReporting(AdConfigManager.this, false);
                        runRetryLoad(AdConfigManager.this);
                    } else {
                        AdResponse err = new AdResponse();
                        err.code = 500;
                        dispatchAdResponse(AdConfigManager.this, err);
                        setReporting(AdConfigManager.this, false);
                    }
                }
            });
    }

    /**
     * On success, records that data exists, sends any deferred show once the second round is open,
     * and refreshes. On failure, blocks later requests with adRequested and answers both listeners
     * and the pending callback with -2.
     */
    public void onConfigReady(boolean loginSuccess) {
        if (loginSuccess) {
            hasData = true;
            if (pendingShow && secondRound) {
                requestSecondaryConfig();
            }
            refreshStatus();
        } else {
            adRequested = true;

            AdResponse rsp = new AdResponse();
            rsp.code = -2;
            notifyListeners(rsp);

            AdResult result = new AdResult();
            result.resultCode = -2;
            if (callback != null) {
                callback.onResult(result);
                callback = null;
            }
        }
    }

    /**
     * Checks run in order: an active session returns cachedResult; no network returns -1; a failed
     * login returns -2. Only when none of these apply is cb stored and the stage posted. cb must
     * not be null, because it is called directly.
     */
    public void requestAd(int stage, AppBootstrap.ResultCallback cb) {
        if (sessionActive) {
            cb.onResult(cachedResult);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
            AdResult result = new AdResult();
            result.resultCode = -1;
            cb.onResult(result);
            return;
        }
        if (adRequested) {
            AdResult result = new AdResult();
            result.resultCode = -2;
            cb.onResult(result);
            return;
        }
        callback = cb;
        postPhase(stage);
    }

    /**
     * Retry entry used by requestAdInit's error path.
     */
    public static void runRetryLoad(AdConfigManager manager) {
        manager.requestAdInit();
    }

    /**
     * Clears pendingShow for every response. A fresh, non-cached 200 also updates the app state
     * when it is allowed. Each listener then runs once and the list is emptied.
     */
    public final void notifyListeners(AdResponse response) {
        pendingShow = false;

        if (AdAppContext.getState().isAllowed()
                && response.code == 200
                && !response.isCached()) {
            AdAppContext.getState().update(false, true);
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                listener.onLoaded(response);
            }
            listeners.clear();
        }
    }

    /**
     * When not forced and content is stored, this answers synchronously with a 200 built from the
     * current fields. Otherwise it goes to the network: offline gives -1. If the state is ready,
     * the listener is queued and init is requested or deferred. If not ready, a failed login gives
     * -2, and otherwise the secondary request runs or a login is started.
     */
    public void loadWithListener(AdListener listener, boolean forceRefresh) {
        if (forceRefresh || TextUtils.isEmpty(content)) {

            if (!DeviceInfo.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
                AdResponse errorRsp = new AdResponse();
                errorRsp.code = -1;
                listener.onLoaded(errorRsp);
                return;
            }
            if (AdAppContext.getState().isReady()) {
                addListener(listener);
                // When login is required, the listener stays queued with no request started here.
                if (!AppBootstrap.getHostConfig().isLoginRequired()) {
                    // Without the second round or a passing guard, the request waits for launch
                    // stage 3 or 4 through pendingShow.
                    if (secondRound || Verifier.Guard.passes()) {
                        requestAdInit();
                    } else {
                        pendingShow = true;
                    }
                }
            } else {
                if (adRequested) {
                    AdResponse rsp = new AdResponse();
                    rsp.code = -2;
                    listener.onLoaded(rsp);
                    return;
                }
                addListener(listener);
                if (hasData && secondRound) {
                    requestSecondaryConfig();
                } else {
                    pendingShow = true;
                    if (!hasData) {

                        // The login callbacks here ignore the result, so the listener is only
                        // served when something later notifies listeners.
                        ServiceLocator2.getService(IUserService.class).loginByAdHead(
                            new Response.Listener<WxUserLoginResult>() {
                                @Override
                                public void onResponse(WxUserLoginResult result) {
                                    onLoginResult(result);
                                }

                                public void onLoginResult(WxUserLoginResult result) {
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }
                        );
                    }
                }
            }
        } else {
            // No network call: the stored config is returned with code 200.
            AdResponse rsp = new AdResponse();
            rsp.code = 200;
            rsp.content = this.content;
            rsp.enabled = success;
            rsp.version = loadStatus;
            rsp.refreshNow = needRefresh;
            listener.onLoaded(rsp);
        }
    }

    /**
     * The loading guard prevents overlapping loads. On a new day, sessionActive is cleared so the
     * first call of the day refetches. The request is sent only when hasData, permissionGranted
     * and secondRound are all true; otherwise nothing happens and any pending callback keeps
     * waiting.
     */
    public void refreshStatus() {
        String T = StringDecoder.decode("");
        String msg = StringDecoder.decode("");
        if (loading) {
            return;
        }
        if (sessionActive) {
            if (isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
                return;
            }

            sessionActive = false;
        }

        // For example, hasData and permissionGranted true but secondRound false sends nothing
        // until stage 3 or 4 calls back in.
        if (hasData && permissionGranted && secondRound) {
            loading = true;

            new ApiRequestManager(AppBootstrap.getApplication().getApplicationContext())
                .load(true, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String T = StringDecoder.decode("");
                        String msg = StringDecoder.decode("") + response;
                        // The parsed result replaces cachedResult before the remote fetch, so
                        // requestAd can already see it.
                        setCachedResult(AdConfigManager.this, JsonParseUtils.parseDetailInfo(response));
                        getCachedResult(AdConfigManager.this).resultCode = 200;

                        reportAdEvent(AdConfigManager.this,
                            StringDecoder.decode(""),
                            getCachedResult(AdConfigManager.this).content,
                            getCachedResult(AdConfigManager.this).enabled,
                            getCachedResult(AdConfigManager.this).version,
                            getCachedResult(AdConfigManager.this).refreshNow
                        );
                        // A non-empty remote value forces enabled to true. Without a login-state
                        // handler, applyResult persists the result and answers the pending
                        // callback.
                        RemoteConfigManager.getInstance().fetch(AppBootstrap.getApplication().getApplicationContext(), value -> {
                            if (!TextUtils.isEmpty(value)) {
                                getCachedResult(AdConfigManager.this).enabled = true;
                            }

                            if (AppBootstrap.getHostConfig().getLoginState() != null) {
                                AppBootstrap.getHostConfig().getLoginState().dispatch(getCachedResult(AdConfigManager.this),
                                    new LoginStateHandler.Callback() {});
                            } else {
                                handleResult(AdConfigManager.this, getCachedResult(AdConfigManager.this), null);
                            }
                            AdStatsLogger.logStatisticsDetail(getCachedResult(AdConfigManager.this), value);
                        });
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String E = StringDecoder.decode("");
                        String errMsg = StringDecoder.decode("") + error.getMessage();

                        sendEventTo(AdConfigManager.this, StringDecoder.decode(""), error.getMessage());
                        // loading is cleared before the retry, so the recursive refreshStatus can
                        // pass its guard.
                        setLoading(AdConfigManager.this, false);
                        if (getRefreshCount(AdConfigManager.this) == 0) {
                            nextRefreshCount(AdConfigManager.this);
                            String W = StringDecoder.decode("");
                            String warn = StringDecoder.decode("");
                            refreshStatus();
                        } else {

                            AppBootstrap.ResultCallback cb = getCallback(AdConfigManager.this);
                            if (cb != null) {
                                AdResult result = new AdResult();
                                result.resultCode = 500;
                                cb.onResult(result);
                                setCallback(AdConfigManager.this, null);
                            }
                        }
                    }
                });
        }
    }

    /**
     * Like refreshStatus, but it loads with false and ends in saveResult, which notifies listeners
     * rather than the pending callback. It retries once on error, and after that sends 500 to
     * listeners.
     */
    public final void requestSecondaryConfig() {
        if (retrying) {
            return;
        }
        retrying = true;

        new ApiRequestManager(AppBootstrap.getApplication().getApplicationContext())
            .load(false, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String T = StringDecoder.decode("");
                    String msg = StringDecoder.decode("") + response;
                    AdResult result = JsonParseUtils.parseDetailInfo(response);
                    result.resultCode = 200;

                    String contentStr = result.content;
                    boolean statusFlag = result.enabled;

                    reportAdEvent(AdConfigManager.this,
                        StringDecoder.decode(""),
                        contentStr,
                        statusFlag,
                        result.version,
                        result.refreshNow
                    );
                    RemoteConfigManager.getInstance().fetch(
                        AppBootstrap.getApplication().getApplicationContext(),
                        value -> {
                            if (!TextUtils.isEmpty(value)) {
                                result.enabled = true;
                            }
                            if (AppBootstrap.getHostConfig().getLoginState() != null) {
                                AppBootstrap.getHostConfig().getLoginState().dispatch(result,
                                    new LoginStateHandler.Callback() {});
                            } else {
                                storeResult(AdConfigManager.this, result, null);
                            }
                        }
                    );
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String E = StringDecoder.decode("");
                    String errMsg = StringDecoder.decode("") + error.getMessage();

                    sendEventTo(AdConfigManager.this, StringDecoder.decode(""), error.getMessage());
                    if (getAttemptCount(AdConfigManager.this) == 0) {
                        nextAttemptCount(AdConfigManager.this);
                        String W = StringDecoder.decode("");
                        String warn = StringDecoder.decode("");
                        // retrying must be false before the retry, or requestSecondaryConfig would
                        // return at its guard.
                        setRetrying(AdConfigManager.this, false);
                        runSecondaryConfig(AdConfigManager.this);
                    } else {

                        AdResponse errRsp = new AdResponse();
                        errRsp.code = 500;
                        dispatchAdResponse(AdConfigManager.this, errRsp);
                        setRetrying(AdConfigManager.this, false);
                    }
                }
            });
    }

    /**
     * needRefresh is compared before it is overwritten below. A request goes out only on a rise
     * from false to true, or when an earlier one was deferred. For example: needRefresh false, new
     * true, AppBootstrap initialized sets pendingRetry. The next call with new true while not
     * initialized then requests and clears it.
     */
    public final void applyConfig(String newContent, boolean newSuccess, int newStatus, boolean newNeedRefresh, boolean saveCache, Boolean newPendingFlag) {
        content = newContent;
        success = newSuccess;
        loadStatus = newStatus;

        if (newNeedRefresh) {
            if (!needRefresh || pendingRetry) {
                if (!AppBootstrap.isInitialized()) {
                    AdConfigManager2.getInstance().requestConfigFromServer();
                    pendingRetry = false;
                } else {

                    pendingRetry = true;
                }
            }
        }
        needRefresh = newNeedRefresh;

        pendingFlag = newPendingFlag;

        // A non-empty content is passed on as the host token, the same step loadConfig performs.
        if (!TextUtils.isEmpty(newContent)) {
            if (AppBootstrap.getHostConfig() != null) {
                AppBootstrap.getHostConfig().setToken(newContent);
            }
        }

        // Empty content is not persisted, so the stored content survives. A null pendingFlag is
        // not persisted either, though the in-memory field becomes null.
        if (saveCache) {

            if (!TextUtils.isEmpty(newContent)) {
                store.putString(StringDecoder.decode(""), newContent);
            }
            store.putBoolean(StringDecoder.decode(""), newSuccess);
            store.putInt(StringDecoder.decode(""), newStatus);
            store.putBoolean(StringDecoder.decode(""), newNeedRefresh);

            if (newPendingFlag != null) {
                store.putBoolean(StringDecoder.decode(""), newPendingFlag);
            }
        }
    }

    /**
     * Sets the flag that hasCachedConfig reads.
     */
    public final void setPendingLoad() {
        store.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * The refreshStatus result path: starts the session, always persists, answers the pending
     * callback once and clears loading. legacyInit runs when pf is false, or when pf is null and
     * the result is disabled; for example, pf null with enabled false calls it.
     */
    public final void applyResult(AdResult result, Boolean pf) {

        getInstance().markActive();
        SessionManager.getInstance().handleResponse(result);
        applyConfig(result.content, result.enabled, result.version, result.refreshNow, true, pf);
        setPendingLoad();
        IUserService service = ServiceLocator2.getService(IUserService.class);
        if (service != null && result.flags != null) {
            service.saveUserSecondAttributionTime(
                result.flags.secondAttributionTime);
        }

        AppBootstrap.ResultCallback cb = callback;
        if (cb != null) {
            cb.onResult(result);
            callback = null;
        }
        loading = false;

        if (pf != null) {
            if (!pf) {
                AppBootstrap.legacyInit();
            }
        } else if (!result.enabled) {
            AppBootstrap.legacyInit();
        }

        ResultGate.getInstance().setFlags(result.stage);

        checkLoginState();
        updateUserStatus();
    }

    /**
     * The secondary path persists only disabled results (saveCache is !enabled). It hands the
     * AdResult to listeners as an AdResponse and clears retrying.
     */
    public final void saveResult(AdResult result, Boolean pf) {
        SessionManager.getInstance().handleResponse(result);
        setPendingLoad();
        applyConfig(result.content, result.enabled, result.version, result.refreshNow,
            !result.enabled, pf);
        IUserService service = ServiceLocator2.getService(IUserService.class);
        if (service != null && result.flags != null) {
            service.saveUserSecondAttributionTime(
                result.flags.secondAttributionTime);
        }
        notifyListeners(result);
        retrying = false;
    }

    public final void checkLoginState() {
        if (isAdEnabled()) {
            return;
        }
        if (!AppBootstrap.isMainProcess(AppBootstrap.getApplication())) {
            return;
        }
    }

    /**
     * Static helper so the anonymous error listeners can notify listeners.
     */
    public static void dispatchAdResponse(AdConfigManager manager, AdResponse rsp) {
        manager.notifyListeners(rsp);
    }

    /**
     * The requestAdInit path: persists only disabled responses, schedules the next run from
     * refreshTime, notifies listeners and clears reporting.
     */
    public final void applyResponse(AdResponse rsp, Boolean pf) {
        applyConfig(rsp.content, rsp.enabled, rsp.version, rsp.refreshNow, !rsp.enabled, pf);
        AdSchedule.schedule(rsp.refreshTime);
        notifyListeners(rsp);
        reporting = false;
    }

    /**
     * A non-null pendingFlag wins over success. For example, pendingFlag false with success true
     * returns false.
     */
    public boolean isAdEnabled() {

        if (pendingFlag != null) {
            return pendingFlag;
        }
        return success;
    }

    public String getContent() {
        return content;
    }

    /**
     * The stage is handled off the calling thread, so the refresh or request it starts also begins
     * on the executor.
     */
    public void postPhase(int stage) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                handleLaunchStage(stage);
            }
        });
    }

    /**
     * When the cached result has a non-empty blockList, only ids listed in it are requested. For
     * example, with list ["3"], popupId 5 is logged and dropped, while popupId 3 is requested.
     * With no result or an empty list, every id is requested.
     */
    public void loadAdById(int popupId, String source) {
        Application ctx = AppBootstrap.getApplication();
        if (ctx == null) {
            return;
        }

        if (cachedResult != null && cachedResult.blockList != null
                && !cachedResult.blockList.isEmpty()) {
            if (!cachedResult.blockList.contains(String.valueOf(popupId))) {
                String M = StringDecoder.decode("");
                String msg = StringDecoder.decode("") + popupId +
                    StringDecoder.decode("");
                AdStatsLogger.formatAdMessage(popupId, source, true, false);
                return;
            }
        }

        new ConfigRequest(ctx).requestById(popupId, source);
    }

    /**
     * A login-state handler, when present, takes the response. Otherwise it is applied with a null
     * pendingFlag, so result.enabled decides.
     */
    public final void processAdResponse(AdResponse rsp) {
        if (AppBootstrap.getHostConfig().getLoginState() != null) {
            AppBootstrap.getHostConfig().getLoginState().dispatch(rsp,
                new LoginStateHandler.Callback() {});
        } else {
            applyResponse(rsp, null);
        }
    }

    /**
     * Post-increment: returns the old count, which the shown callers ignore.
     */
    public static int nextFailCount(AdConfigManager manager) {
        return manager.failCount++;
    }

    public static int getFailCount(AdConfigManager manager) {
        return manager.failCount;
    }

    public static int nextAttemptCount(AdConfigManager manager) {
        return manager.attemptCount++;
    }

    public static int getAttemptCount(AdConfigManager manager) {
        return manager.attemptCount;
    }

    public static int nextRefreshCount(AdConfigManager manager) {
        return manager.refreshCount++;
    }

    public static int getRefreshCount(AdConfigManager manager) {
        return manager.refreshCount;
    }

    /**
     * These setters return the value they assign, so a call can be used as an expression.
     */
    public static AdResult setCachedResult(AdConfigManager manager, AdResult r) {
        manager.cachedResult = r;
        return r;
    }

    public static boolean setRetrying(AdConfigManager manager, boolean v) {
        manager.retrying = v;
        return v;
    }

    public static void runSecondaryConfig(AdConfigManager manager) {
        manager.requestSecondaryConfig();
    }

    public static AppBootstrap.ResultCallback setCallback(AdConfigManager manager, AppBootstrap.ResultCallback cb) {
        manager.callback = cb;
        return cb;
    }

    public static boolean setLoading(AdConfigManager manager, boolean v) {
        manager.loading = v;
        return v;
    }

    public static AppBootstrap.ResultCallback getCallback(AdConfigManager manager) {
        return manager.callback;
    }

    public static void sendEventTo(AdConfigManager manager, String action, String errorMsg) {
        manager.sendEvent(action, errorMsg);
    }

    public static boolean setReporting(AdConfigManager manager, boolean v) {
        manager.reporting = v;
        return v;
    }

    /**
     * Static forwarder used by the response listeners to report parsed configs.
     */
    public static void reportAdEvent(AdConfigManager manager, String action, String content, boolean enabled, int version, boolean refresh) {
        manager.sendReport(action, content, enabled, version, refresh);
    }

    public static void runProcessAdResponse(AdConfigManager manager, AdResponse rsp) {
        manager.processAdResponse(rsp);
    }

    /**
     * Forwarder from refreshStatus's callback into applyResult.
     */
    public static void handleResult(AdConfigManager manager, AdResult result, Boolean pf) {
        manager.applyResult(result, pf);
    }

    /**
     * Forwarder from requestSecondaryConfig's callback into saveResult.
     */
    public static void storeResult(AdConfigManager manager, AdResult result, Boolean pf) {
        manager.saveResult(result, pf);
    }

    /**
     * Same value as getCachedResult, through an instance call.
     */
    public AdResult readCachedResult() {
        return cachedResult;
    }

}
