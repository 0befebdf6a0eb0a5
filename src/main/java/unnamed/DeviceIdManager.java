/*
 * Obtains a device query ID from the Main SDK and makes it the app's device tag. init checks the
 * app name, restores a cached tag, configures the SDK and starts requestQueryId. The result
 * arrives asynchronously in onQueryIdReceived, which retries once on failure, reports timing,
 * marks the manager initialized, calls the host callback and runs tasks queued by
 * runWhenInitialized. A new ID goes to the user service at once when getWxUserInfo is non-null.
 * Otherwise it waits in pendingCdid until flushPendingCdid is called.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.cyridor.yun.common.base.services.IUserService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceIdManager {
    public Context context;
    /**
     * It is never reset, so the single retry is available only once for the life of the singleton.
     */
    public int retryCount = 0;
    /**
     * It becomes true only after a final outcome, which is success or a failure after the retry,
     * and it decides whether runWhenInitialized runs a task or queues it.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile String deviceId = null;
    /**
     * Copy-on-write lets runWhenInitialized add tasks while onQueryIdReceived iterates without a
     * ConcurrentModificationException, and it also accepts null entries, which the loop skips.
     */
    public List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    public String pendingCdid;

    // 单例模式
    public static volatile DeviceIdManager instance;

    /**
     * This is double-checked locking; the volatile field makes a fully constructed instance
     * visible to threads that skip the lock.
     */
    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * On an empty app name the callback gets (false, null) and no query starts, so initialized
     * stays false and queued tasks never run. context must be set before requestQueryId, because
     * buildSignedId casts it to Application.
     */
    public void init(Application application, AdConfig2 adConfig) {
        String appName = adConfig.resolveAppNameOrDefault();
        if (TextUtils.isEmpty(appName)) {
            AdSlotType callback = adConfig.getCallback();
            if (callback != null) {
                callback.onResult(false, null);
            }
            StringDecoder.decode("");
            return;
        }

        context = application;

        KeyValueStore kvs = new KeyValueStore(application,
                StringDecoder.decode(""));
        // A tag cached from an earlier run is applied before the query, so a tag is available
        // while the SDK answers.
        String cacheDeviceTag = kvs.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(cacheDeviceTag)) {
            AppBootstrap.setDeviceTag(cacheDeviceTag);
        }

        Main.init(application, appName);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        // 启动查询流程
        requestQueryId();
    }

    // 请求ID查询
    public final void requestQueryId() {
        // Each attempt captures its own start time, so after a retry the reported elapsed time
        // covers only the last attempt.
        long startTime = SystemClock.elapsedRealtime();
        Main.getQueryID(
                context,
                AppBootstrap.getCurrentChannel(),
                buildSignedId(),
                1,
                id -> onQueryIdReceived(startTime, id)
        );
    }

    private void onQueryIdReceived(long startTime, String id) {
        // 全为 0 的 ID 视为获取失败
        boolean isSuccess = !TextUtils.isEmpty(id) &&
                id.trim().chars().anyMatch(c -> c != '0');

        StringDecoder.decode("");
        String queryLog = StringDecoder.decode("") + id;

        if (!isSuccess) {
            String reportEvent = StringDecoder.decode("");
            String reportTag = StringDecoder.decode("");
            if (AppBootstrap.isDebugBuild() &&
                    DeviceInfo.isNetworkConnected(context)) {
                DebugNotifier.show(context, reportEvent, true);
            }
            // On the first failure retryCount becomes 1, the query is re-sent, and the method
            // returns before initializing or calling back. On a second failure 2 > 1 falls through
            // and reports failure.
            if (++retryCount <= 1) {
                requestQueryId();
                return;
            }
        } else {
            String reportTag = StringDecoder.decode("");
            String successLog = StringDecoder.decode("");
            checkCdid(id);
        }

        long elapsed = SystemClock.elapsedRealtime() - startTime;
        StringDecoder.decode("");
        String reportLog = StringDecoder.decode("") + elapsed +
                StringDecoder.decode("");

        StatsReporter.reportEvent(StringDecoder.decode(""),
                AppBootstrap.getDefaultHelper().getDeviceId(), elapsed);

        // This is set before queued tasks run, so a task that calls runWhenInitialized runs inline
        // instead of being added to the list being drained.
        initialized.set(true);

        AdSlotType callback = AppBootstrap.getHostConfig().getCallback();
        if (callback != null) {
            callback.onResult(isSuccess, AppBootstrap.getDefaultHelper().getDeviceId());
        }
        if (pendingTasks.size() > 0) {
            // 执行缓存的任务
            for (Runnable task : pendingTasks) {
                if (task != null) {
                    task.run();
                }
            }
            pendingTasks.clear();
        }
        AdStatsLogger.logBranch(isSuccess);
    }

    public final void checkCdid(String id) {
        // setDeviceTag runs before the user check, so the local tag updates even when the server
        // update is deferred.
        if (!id.equals(AppBootstrap.getDefaultHelper().getDeviceId())) {
            AppBootstrap.setDeviceTag(id);
            if (ServiceLocator2.getService(IUserService.class).getWxUserInfo() == null) {
                pendingCdid = id;
                String pendingLog = StringDecoder.decode("");
                String msg = StringDecoder.decode("");
                return;
            }
            updateUserCdid2(id);
        } else {
            String skipLog = StringDecoder.decode("");
            String sameIdLog = StringDecoder.decode("");
        }
    }

    /**
     * On success, uploadCdid persists the ID locally. On error, only a log string including the
     * network response is built, and nothing is retried.
     */
    public final void updateUserCdid2(String cdid) {
        ServiceLocator2.getService(IUserService.class).updateUserCdid(cdid, response -> uploadCdid(cdid, response),
                e -> {
            StringDecoder.decode("");
            String errLog = StringDecoder.decode("") +
                    e.networkResponse;
        });
    }

    private void uploadCdid(String cdid, JSONObject response) {
        KeyValueStore cdidTag = new KeyValueStore(context,
                StringDecoder.decode(""));
        cdidTag.putString(StringDecoder.decode(""), cdid);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * The CRC32 covers token plus device info. Its value is formatted with the decoded pattern,
     * lowercased, and placed before the raw string and a decoded suffix. getBytes uses the
     * platform default charset. Any exception yields null, which is then passed to getQueryID.
     */
    public final String buildSignedId() {
        try {
            String raw = AppBootstrap.getUserToken() +
                    AppBootstrap.getDeviceInfo((Application) context);
            CRC32 crc32 = new CRC32();
            crc32.update(raw.getBytes());
            long crc = crc32.getValue();
            String hex = String.format(StringDecoder.decode(""), crc)
                    .toLowerCase();
            return hex + raw + StringDecoder.decode("");
        } catch (Exception e) {
            return null;
        }
    }

    // 任务管理
    public void runWhenInitialized(Runnable task) {
        // When initialized, the task runs on the caller's thread. Otherwise it runs later on the
        // thread that delivers the query result.
        if (initialized.get()) {
            if (task != null) {
                task.run();
            }
        } else {
            pendingTasks.add(task);
        }
    }

    // 监听器管理
    public List<BidCallback<String>> cdidListeners = new CopyOnWriteArrayList<>();

    /**
     * pendingCdid is cleared after the request is started, so repeated calls send a deferred ID at
     * most once.
     */
    public void flushPendingCdid() {
        if (!TextUtils.isEmpty(pendingCdid)) {
            updateUserCdid2(pendingCdid);
            pendingCdid = null;
        }
    }
}
