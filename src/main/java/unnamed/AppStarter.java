/*
 * Starts an ad module once per process. initialize stores the application, ad manager and timeout,
 * then either starts at once or, on devices whose Build.BRAND matches one of two encoded names,
 * adds an activity hook and may wait first. The wait is either a random delay or the rest of a
 * window measured from the start time stored on an earlier launch. Every start path goes through
 * startOnce, whose started flag lets startAppFlow run only on the first call. startAppFlow works
 * differently in the main process and in other processes, and it shares the initialized flag with
 * showSplashAd and initAds so the ad manager's setup runs once until the flag is reset.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blizzard.tool.network.response.IResponse;
import com.zx.a.store.Sdk;

import java.util.Random;

/**
 * 广告模块启动器。
 */
public class AppStarter {

    /**
     * 是否已启动过流程（一次性）
     */
    public static boolean started;

    /**
     * 广告是否已初始化
     */
    public static boolean initialized;

    /**
     * 当前进程冷启动标记
     */
    public static boolean launched;

    /**
     * 应用上下文
     */
    public static Application application;

    /**
     * 广告管理器
     */
    public static ServiceContract adManager;

    /**
     * 记录上次启动时间所用的存储键
     */
    public static String processName = StringDecoder.decode("");

    /**
     * 超时时间（毫秒）
     */
    public static long timeoutMillis = 15 * 60 * 1000L;

    // ================= 对外窄接口 =================

    public static boolean isLaunched() {
        return launched;
    }

    /**
     * Calls ChannelProvider.isReady() and does nothing with the boolean it returns.
     */
    public static void preloadAds() {
        ChannelProvider.isReady();
    }

    /**
     * Returns the device id, or null when the provider throws; see fetchSafeId.
     */
    public static String getSafeId() {
        return fetchSafeId();
    }

    /**
     * Returns null until initialize has stored a manager.
     */
    public static ServiceContract getAdManager() {
        return adManager;
    }

    /**
     * Returns the same field as getAdManager; initAds uses it to check for null before each call
     * on the manager.
     */
    public static ServiceContract peekAdManager() {
        return adManager;
    }

    public static Application getApplication() {
        return application;
    }

    // ================= 初始化入口 =================

    /**
     * 首次启动入口
     */
    public static void initialize(Application app,
                                  ServiceContract manager,
                                  Boolean applyDelay,
                                  long customTimeoutMillis) {

        // These fields are set before any other step because startAppFlow, showSplashAd and
        // initAds read application and adManager.
        application = app;
        // Replaces the default of 15 * 60 * 1000 = 900000 ms, which the delayed-start path below
        // uses as its waiting window.
        timeoutMillis = customTimeoutMillis;
        adManager = manager;

        // The flag is seeded from consent only when it has no value yet, so a value stored earlier
        // is kept across calls.
        if (!FlagStore.isSet()) {
            FlagStore.set(AppEnvironment.isConsentGiven());
        }

        EventLogger.init();

        Scheduler.runAsync(new Runnable() {
            @Override
            public void run() {
                com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            }
        });

        AppEnvironment.isConsentGiven();

        // Only the two matched brands get the activity hook and the optional delay; all other
        // devices take the immediate path at the end.
        if (isSpecialBrand()) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    // Each activity created before startAppFlow sets launched calls retryStart, so
                    // an activity can end a pending delay early; once launched is true the
                    // callback does nothing.
                    if (!isLaunched()) {
                        retryStart();
                    }
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });

            // applyDelay is a boxed Boolean, so passing null throws a NullPointerException when it
            // is unboxed here.
            if (!applyDelay) {
                startOnce();
            } else {
                // When no time was ever stored the value is 0, so elapsed becomes the whole epoch
                // time, which is far above the timeout, and the start is immediate.
                long recorded = PreferenceStore2.getLong(processName, 0L);

                // When TimeFormatter.matches accepts the two decoded arguments, the stored-time
                // window is skipped and a random delay is used instead.
                if (TimeFormatter.matches(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                )) {
                    // 随机延迟 3~10 分钟后再启动
                    int randomDelay = new Random().nextInt(420001) + 180000;
                    StringDecoder.decode("");
                    String delayNote = StringDecoder.decode("")
                            + randomDelay / 1000
                            + StringDecoder.decode("");
                    // nextInt's bound is exclusive, so the delay runs from 180000 to 600000 ms.
                    // new Handler() binds to the calling thread's Looper, so initialize must run
                    // on a thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryStart();
                        }
                    }, randomDelay);
                    // Returning here keeps the stored-time check below from also scheduling or
                    // starting the flow.
                    return;
                }

                // Example: with a start time stored 10 minutes ago and a 15-minute timeout,
                // elapsed is 600000 ms, which is below 900000, so the else branch waits 300000 ms.
                long elapsed = System.currentTimeMillis() - recorded;

                if (elapsed >= timeoutMillis) {
                    startOnce();
                } else {
                    long remaining = recorded + timeoutMillis - System.currentTimeMillis();
                    // The stored time can lie in the future, for example after a clock change.
                    // Example: a time 10 minutes ahead gives 25 minutes remaining, which is capped
                    // here to 15, so the wait never exceeds timeoutMillis.
                    if (remaining > timeoutMillis) {
                        remaining = timeoutMillis;
                    }
                    StringDecoder.decode("");
                    String delayNote = StringDecoder.decode("")
                            + TimeFormatter.format(recorded)
                            + StringDecoder.decode("")
                            + remaining / 1000L
                            + StringDecoder.decode("");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryStart();
                        }
                    }, remaining);
                }
            }
        } else {
            startOnce();
        }
    }

    // ================= 内部流程 =================

    public static void startOnce() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // started is set before startAppFlow runs, so a call made from inside the flow, or a
        // second delayed post, returns here.
        if (started) {
            return;
        }
        started = true;
        startAppFlow();
    }

    public static String fetchSafeId() {
        try {
            // Throwable is caught, so any failure from the provider becomes a null id; the delayed
            // log in startAppFlow then records null.
            return DeviceIdProvider.getDeviceId(application);
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    public static boolean isSpecialBrand() {
        // Build.BRAND is compared without regard to case against two decoded names.
        String brand = Build.BRAND;
        return StringDecoder.decode("").equalsIgnoreCase(brand)
                || StringDecoder.decode("").equalsIgnoreCase(brand);
    }

    /**
     * Only forwards to startOnce, so any call after the first start does nothing.
     */
    public static void retryStart() {
        startOnce();
    }

    // ================= 主业务流程 =================

    public static void startAppFlow() {
        // launched is set before any other step, so the activity hook stops retrying even if a
        // later step throws.
        launched = true;

        String currentProcess = ProcessUtil.currentProcessName(application);
        String appPackage = application.getPackageName();

        // A process whose name equals the package name is the main process; other processes only
        // get the shorter config-and-refresh branch.
        if (currentProcess.equals(appPackage)) {
            // Stores this start time under processName, the key initialize reads on a later launch
            // to work out how long to wait.
            PreferenceStore2.putLong(processName, System.currentTimeMillis());

            if (TextUtils.isEmpty(ChannelProvider.getAppId())) {
                AppBootstrap.initSdkWithFlag(application, true);
            }

            RemoteConfig.fetch(new RemoteConfig.FetchCallback() {
                @Override
                public void onResult(boolean success) {
                    // Example: success true, isReady false, isEnabled true gives true. Any case
                    // with isEnabled false gives false.
                    boolean useSensors = (!ChannelProvider.isReady() || !success) && ChannelProvider.isEnabled();
                    SensorsAnalyticsHelper.init(application, useSensors, AppEnvironment.isConsentGiven());

                    // The outer post defers to the next turn of the looper, and the id is logged
                    // about 3000 ms after that, once the config result has arrived.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String id = getSafeId();
                                    StringDecoder.decode("");
                                    String idText = StringDecoder.decode("") + id;
                                    EventLogger.logEvent(
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            id
                                    );
                                }
                            }, 3000L);
                        }
                    });
                }
            });

            // Runs right away, without waiting for the remote config result above.
            adManager.setup(application, true);

            // About 13 s later, events are flushed only while the app is in the foreground; in the
            // background the task returns early.
            Scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    if (AppForeground.isInBackground()) return;
                    if (AppForeground.isForeground()) {
                        EventLogger.flush();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            }, 13000L);

            // Clears initialized just before showSplashAd so its guard passes and initAds can run
            // its sequence again in this flow.
            initialized = false;

            if (ChannelProvider.shouldShowSplash()) {
                showSplashAd();
            }
        } else {
            if (!TextUtils.isEmpty(ChannelProvider.getAppId()) && ChannelProvider.isEnabled()) {
                RemoteConfig.fetch(new RemoteConfig.FetchCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // The refresh is skipped only when the fetch succeeded and the channel is
                        // already ready.
                        if (success && ChannelProvider.isReady()) {
                            return;
                        }
                        adManager.refresh(application);
                    }
                });
            }
        }
    }

    /**
     * 展示开屏逻辑
     */
    public static void showSplashAd() {
        // Once initAds has finished, further splash calls in this process do nothing until
        // startAppFlow clears the flag.
        if (initialized) return;
        // The Sdk is initialized only when consent has been given.
        if (AppEnvironment.isConsentGiven()) {
            Sdk.init(application);
        }

        // With an app id and an enabled channel, remote config drives the flow; otherwise the
        // config from AppBootstrap.applyConfig does.
        if (!TextUtils.isEmpty(ChannelProvider.getAppId()) && ChannelProvider.isEnabled()) {
            EventLogger.logStep(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            RemoteConfig.fetch(new RemoteConfig.FetchCallback() {
                @Override
                public void onResult(boolean success) {
                    // A successful fetch only logs; only a failed fetch warms up, initializes and
                    // preloads ads.
                    if (success) {
                        EventLogger.logStep(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                        );
                    } else {
                        EventLogger.logStep(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                        );
                        getAdManager().warmUp();
                        initAds();
                        preloadAds();
                        // The fallback runs through Scheduler.post only when the channel is still
                        // not ready after initAds and preloadAds.
                        if (!ChannelProvider.isReady()) {
                            Scheduler.post(new Runnable() {
                                @Override
                                public void run() {
                                    EventLogger.logStep(
                                            StringDecoder.decode(""),
                                            StringDecoder.decode("")
                                    );
                                    getAdManager().fallback(getApplication());
                                    Analytics.flushEvents();
                                }
                            });
                        }
                    }
                }
            });
        } else {
            EventLogger.logStep(StringDecoder.decode(""), StringDecoder.decode(""));

            if (AppEnvironment.isConsentGiven()) {
                AppBootstrap.setChannel(DeviceIdProvider.getChannel(application));
            }

            // Attaches the manager before the config response arrives; initAds attaches again
            // later with false.
            adManager.attach(application, true);

            AppBootstrap.applyConfig(resp -> {
                // With no response or an empty token, the channel is marked ready with true and
                // nothing else happens.
                if (resp == null || TextUtils.isEmpty(resp.token)) {
                    ChannelProvider.markReady(true);
                    EventLogger.logStep(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }

                EventLogger.logStep(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + resp.token + StringDecoder.decode("")
                                + resp.adsData
                );

                // After this point readiness comes from the response's adsData.
                ChannelProvider.markReady(resp.adsData);

                // With no active network or an offline one, the flow logs and stops without
                // further setup.
                if (NetworkState.getActiveNetwork() == null
                        || NetworkState.getActiveNetwork().isOffline()) {
                    EventLogger.logStep(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + resp.token + StringDecoder.decode("")
                                    + resp.adsData
                    );
                    return;
                }

                // When checkPermission returns true, the flow logs and stops.
                if (AppBootstrap.checkPermission(resp)) {
                    EventLogger.logStep(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + resp.token + StringDecoder.decode("")
                                    + resp.adsData
                    );
                    return;
                }

                // Only errorCode 200 goes on to initialization; any other code only logs.
                if (resp.errorCode == 200) {
                    // The token is saved, the consent flag is set and the ads are set up only when
                    // the channel is not yet ready, so an already ready channel is not set up
                    // twice.
                    if (!ChannelProvider.isReady()) {
                        AppBootstrap.initSdkWithFlag(application, false);
                        EventLogger.logStep(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                        );
                        ChannelProvider.saveToken(resp.token);
                        SensorsAnalyticsHelper.registerSuperProperty(resp.token);
                        ChannelProvider.setAgreed(true);
                        initAds();

                        // On success the ads are preloaded.
                        adManager.authenticate(
                                application,
                                true,
                                resp.token,
                                resp.adsData,
                                new IResponse<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        preloadAds();
                                    }

                                    @Override
                                    public void onFailure(String errCode, String errMsg) {
                                        // 忽略失败回调
                                    }
                                }
                        );

                        // isReady is read again right after authenticate has been called; if it is
                        // still false, the manager's fallback runs.
                        if (!ChannelProvider.isReady()) {
                            EventLogger.logStep(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                            );
                            adManager.fallback(application);
                        }
                    } else {
                        EventLogger.logStep(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                        );
                    }
                } else {
                    EventLogger.logStep(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    );
                }
            });
        }
    }

    /**
     * 可在外部按需调用
     */
    public static void initAds() {
        // Calls made before initialize has stored both values return here and do nothing.
        if (peekAdManager() == null || getApplication() == null) {
            return;
        }
        if (initialized) {
            return;
        }
        Application app = getApplication();
        // initialized is set only after all six manager calls return, so if one throws the flag
        // stays false and a later call runs the whole sequence again.
        peekAdManager().setup(app, false);
        peekAdManager().load();
        SensorsAnalyticsHelper.identifyAndEnableCollection(app);
        peekAdManager().prepare(app);
        peekAdManager().attach(app, false);
        peekAdManager().refresh(app);
        initialized = true;
    }
}
