/*
 * Obtains a device identifier, keeps it in memory and in a key-value store, and sends one
 * analytics event about how the lookup went. loadAsync is the entry point: it serves a cached ID
 * at once, skips the lookup when the fallback flag is set, or otherwise starts a timed,
 * non-persisting request whose listener reports the outcome and runs the caller's callback. start
 * then issues a single persisting request per instance, which only stores the result. The static
 * startTime is shared by loadAsync and sendReport to time the lookup and to mark that a request is
 * pending.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdManager2 {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile DeviceIdManager2 instance;

    /**
     * Restored from the store; a non-empty value lets loadAsync finish without any lookup.
     */
    public String cachedId;
    /**
     * Persisted once sendReport has tracked an event, so later reports are skipped even after a
     * restart.
     */
    public boolean reported;
    /**
     * Persisted when a 500 result arrives while the network is connected; loadAsync then posts
     * phase 4 instead of requesting.
     */
    public boolean fallback;
    /**
     * -1 means no timed request is pending; any other value is the elapsedRealtime at which
     * loadAsync began one.
     */
    public static long startTime = -1L;
    public boolean initStarted = false;

    public KeyValueStore store;

    /**
     * Reads the cached ID and both flags back from the store, so state survives process restarts.
     */
    public DeviceIdManager2(Context context) {
        store = new KeyValueStore(context, StringDecoder.decode(""));
        this.cachedId = store.getString(StringDecoder.decode(""));
        this.reported = store.getBoolean(StringDecoder.decode(""), false);
        this.fallback = store.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Only the first caller's context builds the instance; later contexts are ignored.
     */
    public static DeviceIdManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdManager2.class) {
                if (instance == null) {
                    instance = new DeviceIdManager2(context);
                }
            }
        }
        return instance;
    }

    /**
     * These static helpers give the anonymous listeners in requestIds access to the manager's
     * state.
     */
    public static String storeId(DeviceIdManager2 manager, String id) {
        manager.cachedId = id;
        return id;
    }

    public static void reportStatus(DeviceIdManager2 manager, Context context, int errorCode, String result) {
        manager.sendReport(context, errorCode, result);
    }

    public static void notifyCallback(DeviceIdManager2 manager, String id, Runnable callback) {
        manager.complete(id, callback);
    }

    public static KeyValueStore getStore(DeviceIdManager2 manager) {
        return manager.store;
    }

    /** Starts the persisting ID request only once. */
    public final void start(Context context) {
        // Guards per instance only; the flag is not persisted, so each new process runs one
        // persisting request.
        if (initStarted) {
            return;
        }
        initStarted = true;
        requestIds(context, true, null);
    }

    /**
     * With persist true, a success is stored silently and errors are ignored; with persist false,
     * the outcome is reported, and success runs the callback while failure posts phase 4 without
     * running it.
     */
    public final void requestIds(final Context context, final boolean persist, final Runnable callback) {
        final IdRequest.Callback2 localListener = new IdRequest.Callback2() {

            @Override
            public void onSuccess(@NonNull final String id) {
                if (persist) {
                    AppBootstrap.setUserTag(id);
                    storeId(DeviceIdManager2.this, id);
                    getStore(DeviceIdManager2.this).putString(StringDecoder.decode(""), id);
                } else {
                    reportStatus(DeviceIdManager2.this, context, 200, id);
                    notifyCallback(DeviceIdManager2.this, id, callback);
                }
            }

            @Override
            public void onError(final int errorCode) {
                if (persist) {
                    return;
                }
                reportStatus(DeviceIdManager2.this, context, errorCode, "");
                AdConfigManager.getInstance().postPhase(4);
            }
        };
        final AdConfig2 hostCfg = AppBootstrap.getHostConfig();
        // isBlocked returns false, so this path depends only on the host config having a non-empty
        // app name.
        if (!isBlocked() && hostCfg != null && !TextUtils.isEmpty(hostCfg.resolveAppNameOrDefault())) {
            final IdRequest localRequest = new IdRequest(localListener);
            localRequest.requestId(context, hostCfg.resolveAppNameOrDefault());
            return;
        }
        // A null manufacturer is replaced by a decoded default before the two case-insensitive
        // comparisons.
        final String vendor = Build.MANUFACTURER == null ? StringDecoder.decode("") : Build.MANUFACTURER.trim();
        if (StringDecoder.decode("").equalsIgnoreCase(vendor) || StringDecoder.decode("").equalsIgnoreCase(vendor)) {
            if (!persist) {
                // For these vendors no lookup runs; a non-persisting request still reports code
                // 1008611 and posts phase 4.
                sendReport(context, 1008611, "");
                AdConfigManager.getInstance().postPhase(4);
            }
            return;
        }
        new MiitHelper(new MiitHelper.IdListener() {

            @Override
            public void onSuccess(@NonNull final String id) {
                if (persist) {
                    AppBootstrap.setUserTag(id);
                    storeId(DeviceIdManager2.this, id);
                    getStore(DeviceIdManager2.this).putString(StringDecoder.decode(""), id);
                } else {
                    reportStatus(DeviceIdManager2.this, context, 200, id);
                    notifyCallback(DeviceIdManager2.this, id, callback);
                }
            }

            @Override
            public void onError(final int errorCode) {
                if (persist) {
                    return;
                }
                reportStatus(DeviceIdManager2.this, context, errorCode, "");
                AdConfigManager.getInstance().postPhase(4);
            }
        }).requestId(context);
    }

    public final boolean isBlocked() {
        return false;
    }

    public final void sendReport(final Context context, final int code, final String id) {
        // startTime is reset even when the report is skipped, so a later loadAsync can begin a new
        // timed request.
        final long costMs = SystemClock.elapsedRealtime() - startTime;
        startTime = -1L;
        if (reported) {
            return;
        }
        final JSONObject props = new JSONObject();
        try {
            props.put(StringDecoder.decode(""), costMs);
            props.put(StringDecoder.decode(""), code == 200);
            // The code picks a failure tag, for example 500 gets its own tag while an unlisted
            // code such as 404 falls to the default.
            if (code != 200) {
                String failTag;
                switch(code) {
                    case 1008611:
                        failTag = StringDecoder.decode("");
                        break;
                    case 1008612:
                        failTag = StringDecoder.decode("");
                        break;
                    case 1008613:
                        failTag = StringDecoder.decode("");
                        break;
                    case 1008615:
                        failTag = StringDecoder.decode("");
                        break;
                    case 500:
                        failTag = StringDecoder.decode("");
                        break;
                    default:
                        failTag = StringDecoder.decode("");
                        break;
                }
                props.put(StringDecoder.decode(""), failTag);
            } else {
                props.put(StringDecoder.decode(""), id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tracking still runs if a put threw, sending whatever properties were added before the
        // exception.
        AnalyticsSdk.getInstance().track(StringDecoder.decode(""), props);
        store.putBoolean(StringDecoder.decode(""), true);
        reported = true;
        // Only a 500 seen while connected turns on the persisted fallback; a 500 while offline
        // leaves it off.
        if (code == 500) {
            if (DeviceInfo.isNetworkConnected(context)) {
                fallback = true;
                store.putBoolean(StringDecoder.decode(""), true);
            }
        }
    }

    public void loadAsync(final Context context, final Runnable callback) {
        // The callback runs synchronously with the cached ID, then start still launches one
        // persisting request to refresh the store.
        if (!TextUtils.isEmpty(cachedId)) {
            complete(cachedId, callback);
            start(context);
            return;
        }
        if (fallback) {
            AdConfigManager.getInstance().postPhase(4);
            start(context);
            return;
        }
        // A pending timed request makes this call return without running its own callback.
        if (startTime != -1L) {
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        requestIds(context, false, callback);
    }

    /**
     * Tags the user, runs the callback if given, persists the ID, then posts phase 3, in that
     * order.
     */
    public final void complete(String id, Runnable callback) {
        AppBootstrap.setUserTag(id);
        if (callback != null) {
            callback.run();
        }
        store.putString(StringDecoder.decode(""), id);
        AdConfigManager.getInstance().postPhase(3);
    }
}
