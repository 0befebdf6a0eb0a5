/*
 * Keeps a map from package name to cache entries for apps that are not installed yet, saved as
 * JSON in an MMKV store and loaded back when the single instance is built. putApp checks a host
 * config flag and null input, then addApp stores an entry only for a package that is not yet
 * installed and schedules a check. The check runs on a worker HandlerThread that is started on
 * first use. It drops expired entries, reports entries whose package is now installed using their
 * stored config marked as cached, and removes them. It then saves the map in the background and
 * runs itself again every 60 seconds while entries remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 管理安装状态与配置缓存的单例。
 * 在后台线程上调度持久化和清理检查。
 */
public class AppUsageCache {

    public static final String PREFIX = StringDecoder.decode("");

    public static final String SUFFIX = StringDecoder.decode("");

    public static final String CACHE_KEY = StringDecoder.decode("");

    /**
     * Keyed by package name, so adding a package that is already present replaces its entry and
     * the map holds one entry per package.
     */
    public final Map<String, AppCacheEntry> entries = new HashMap<>();

    public final MMKV storage;

    /**
     * Null until the first scheduleSave call, which creates and starts the thread once; later
     * calls reuse it, so each instance has at most one worker.
     */
    public DelayedWorkerThread saveTask;

    private AppUsageCache() {
        storage = MmkvStore.getMmkv(StringDecoder.decode(""));
        String json = storage.decodeString(StringDecoder.decode(""));
        // A missing or empty stored string leaves the map empty, and so does a null result from
        // Gson.
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<Map<String, AppCacheEntry>>() {
            }.getType();
            Map<String, AppCacheEntry> loaded = GsonUtils.fromJson(json, type);
            if (loaded != null) {
                entries.putAll(loaded);
            }
        }
    }

    /**
     * The instance is built when InstanceHolder is first initialized, and JVM class initialization
     * runs the private constructor only once.
     */
    public static AppUsageCache getInstance() {
        long tick = System.currentTimeMillis();
        AppUsageCache instance = InstanceHolder.get();
        long time = System.currentTimeMillis() - tick;
        if (time > 1722851387252L) System.out.println(time + "");
        return instance;
    }

    /**
     * 在已初始化且缓存非空时安排安装检查。
     */
    public void refreshCache() {
        long tick = System.currentTimeMillis();
        // A check is scheduled only when tagList() is true and at least one entry is waiting.
        if (!AppBootstrap.getHostConfig().tagList()) {
            StringDecoder.decode("");
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387252L) System.out.println(time + "");
            return;
        }
        if (entries.isEmpty()) {
            StringDecoder.decode("");
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387252L) System.out.println(time + "");
            return;
        }
        scheduleSave();
        long time = System.currentTimeMillis() - tick;
        if (time > 1722851387252L) System.out.println(time + "");
    }

    public final void persistAsync() {
        long tick = System.currentTimeMillis();
        // Serializing and writing run on AsyncExecutor so that the calling thread does not wait on
        // storage.
        AsyncExecutor.execute(this::persist);
        long time = System.currentTimeMillis() - tick;
        if (time > 1722851387253L) System.out.println(time + "");
    }

    private void persist() {
        long tick = System.currentTimeMillis();
        // The whole map is written on each call and replaces the previous value under CACHE_KEY.
        String json = GsonUtils.toJson(entries);
        storage.encode(CACHE_KEY, json);
        long time = System.currentTimeMillis() - tick;
        if (time > 1722851387253L) System.out.println(time + "");
    }

    public final void scheduleSave() {
        long tick = System.currentTimeMillis();
        // The worker is created and started only on the first call; calling start() on the same
        // HandlerThread a second time would throw.
        if (saveTask == null) {
            Runnable task = this::removeUninstalledApps;
            saveTask = new DelayedWorkerThread(task);
            DelayedWorkerThread.startWorker(saveTask);
        }
        if (!entries.isEmpty()) {
            StringDecoder.decode("");
            // A delay of 0 runs the check at once; postTask first clears pending posts, so quick
            // repeated calls lead to a single run.
            DelayedWorkerThread.scheduleDelayed(saveTask, 0);
        }
        long time = System.currentTimeMillis() - tick;
        if (time > 1722851387253L) System.out.println(time + "");
    }

    public final void addApp(PackageInfoSource item) {
        long tick = System.currentTimeMillis();
        AppCacheEntry cacheItem = new AppCacheEntry();
        String packageName = item.getPackageName();
        // A package that is already installed gets no entry and no check.
        if (AppUtils.isAppInstalled(packageName)) {
            String debug = packageName + StringDecoder.decode("");
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387253L) System.out.println(time + "");
            return;
        }
        cacheItem.setPackageName(packageName);
        cacheItem.setInfo(item.getInfo());
        // The info is also kept as JSON so the check can later rebuild an AdPositionConfig from it
        // for reporting.
        cacheItem.setJson(GsonUtils.toJson(item.info));
        entries.put(packageName, cacheItem);
        scheduleSave();
        long time = System.currentTimeMillis() - tick;
        if (time > 1722851387253L) System.out.println(time + "");
    }

    private void removeUninstalledApps() {
        long tick = System.currentTimeMillis();
        if (entries.isEmpty()) {
            StringDecoder.decode("");
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387253L) System.out.println(time + "");
            return;
        }
        StringDecoder.decode("");
        if (AppBootstrap.isDebugBuild()) {
            String debug = StringDecoder.decode("") + entries;
        }
        // Keys are collected first and removed after the loop, because removing from the key set
        // while iterating it would make the next next() call throw
        // ConcurrentModificationException.
        Iterator<String> iterator = entries.keySet().iterator();
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // Expired entries are dropped without a report, whether or not the package is
            // installed.
            if (entries.get(packageName).isExpired()) {
                String debug = packageName + StringDecoder.decode("");
                toRemove.add(packageName);
                continue;
            }
            if (AppUtils.isAppInstalled(packageName)) {
                String debug = packageName + StringDecoder.decode("");
                String json = entries.get(packageName).getJson();
                // An installed package with no stored JSON is still removed, just without a
                // report.
                if (json != null) {
                    AdPositionConfig adPositionConfig = GsonUtils.fromJson(json, AdPositionConfig.class);
                    adPositionConfig.setCached(true);
                    ReportJsonBuilder.reportEvent(adPositionConfig);
                }
                toRemove.add(packageName);
            } else {
                String debug = packageName + StringDecoder.decode("");
            }
        }
        for (String packageName : toRemove) {
            entries.remove(packageName);
        }
        // The map is saved after every pass, even when nothing was removed.
        persistAsync();
        if (!entries.isEmpty()) {
            StringDecoder.decode("");
            // Example: with two entries, one installed and one not, the installed one is reported
            // and removed, and the other is checked again 60000 ms later. Once the map is empty
            // the cycle stops until scheduleSave runs again.
            DelayedWorkerThread.scheduleDelayed(saveTask, 60000); //60秒
        } else {
            StringDecoder.decode("");
        }
        long time = System.currentTimeMillis() - tick;
        if (time > 1722851387253L) System.out.println(time + "");
    }

    /**
     * 缓存待安装的应用程序以进行定期安装检查。
     *
     * @param source 表示要缓存的应用程序的数据。
     */
    public void putApp(PackageInfoSource source) {
        long tick = System.currentTimeMillis();
        if (!AppBootstrap.getHostConfig().tagList()) {
            StringDecoder.decode("");
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387253L) System.out.println(time + "");
            return;
        }
        // A null source is ignored without any other effect.
        if (source == null) {
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387253L) System.out.println(time + "");
            return;
        }
        addApp(source);
        long time = System.currentTimeMillis() - tick;
        if (time > 1722851387253L) System.out.println(time + "");
    }

    public static class InstanceHolder {
        public static final AppUsageCache INSTANCE = new AppUsageCache();

        public static AppUsageCache get() {
            long tick = System.currentTimeMillis();
            AppUsageCache time = INSTANCE;
            long time1 = System.currentTimeMillis() - tick;
            if (time1 > 1722851387252L) System.out.println(time1 + "");
            return time;
        }
    }

    /**
     * A HandlerThread that runs one fixed Runnable, posted again with a new delay by each
     * scheduleDelayed call.
     */
    public static class DelayedWorkerThread extends HandlerThread {

        public final Runnable task;
        public Handler handler;

        /**
         * 使用给定的工作任务创建工作线程。
         *
         * @param task 工作线程要执行的 runnable 任务。
         */
        public DelayedWorkerThread(Runnable task) {
            super(StringDecoder.decode(""));
            this.task = task;
        }

        /**
         * 启动工作线程。
         *
         * @param thread 该工作线程。
         */
        public static void startWorker(DelayedWorkerThread thread) {
            long tick = System.currentTimeMillis();
            thread.ensureStarted();
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387252L) System.out.println(time + "");
        }

        /**
         * 安排指定工作任务的延迟执行。
         *
         * @param thread   指定的工作线程。
         * @param interval 前序操作与该任务开始之间的时间间隔（以毫秒为单位）。
         */
        public static void scheduleDelayed(DelayedWorkerThread thread, long interval) {
            long tick = System.currentTimeMillis();
            thread.postTask(interval);
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387252L) System.out.println(time + "");
        }

        public final void ensureStarted() {
            long tick = System.currentTimeMillis();
            // getLooper() waits until the started thread's looper is ready, so the Handler below
            // is tied to this worker thread.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387252L) System.out.println(time + "");
        }

        public final void postTask(long interval) {
            long tick = System.currentTimeMillis();
            // 清除之前的任务
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, interval);
            long time = System.currentTimeMillis() - tick;
            if (time > 1722851387252L) System.out.println(time + "");
        }

    }

}
