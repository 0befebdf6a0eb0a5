/*
 * Drives a splash screen's startup chain as a chain of asynchronous callbacks, where each step
 * starts the next one from its result. attach stores the host activity and either loads a channel
 * first or uses the saved one. It then queries the ad manager, which may lead to a permission
 * prompt. A channel lookup follows, which may show a dialog before the SDK is initialised.
 * Settings and status are then fetched, and continueStartup ends the chain. All steps share the
 * activity field and flags held in ChannelProvider, so attach must run before any other method.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.solar.launch.R;

import java.util.List;

public abstract class BaseSplashActivity implements SplashContract {

    /**
     * Host activity set by attach; most methods read it without a null check, so calling them
     * before attach would throw.
     */
    public AppCompatActivity activity;

    public void attach(AppCompatActivity activity) {
        this.activity = activity;
        // Runs before the channel check so the one-time splash work happens on every attach path.
        prepareState();

        EventLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""));

        // With no saved channel, the channel must be loaded first, and everything after it waits
        // for onSuccess; otherwise the same sequence runs at once.
        if (TextUtils.isEmpty(ChannelProvider.getChannel())) {
            EventLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AppBootstrap.loadAd(activity, new LoadListener() {
                @Override
                public void onError(AdLoadError error) {
                    EventLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    handleLoadError(error);
                }

                @Override
                public void onStatus(int state) {
                    // Status 2 overwrites the saved channel, sets the prepared flag to false and
                    // overwrites the analytics super property, so a later startup sees the channel
                    // as not ready.
                    if (state == 2) {
                        ChannelProvider.saveChannel("");
                        ChannelProvider.setPrepared(false);
                        SensorsAnalyticsHelper.registerSuperProperty("");
                    }
                }

                @Override
                public boolean shouldStop() {
                    return BaseSplashActivity.this.isActivityValid();
                }

                @Override
                public void onSuccess() {
                    // SDK init and the prepared flag are set before fetchUserInfo, whose callbacks
                    // lead on to the ad manager and channel lookup.
                    AppBootstrap.initSdkWithFlag(activity.getApplication(), false);
                    ChannelProvider.setPrepared(true);

                    AppStarter.initAds();

                    EventLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    fetchUserInfo();

                    // The client may be absent, so the bind is skipped rather than failing.
                    if (ChannelFactory.getInstance().getClient() != null) {
                        ChannelFactory.getInstance().getClient().bindContext(activity.getApplicationContext());
                    }

                    SdkInitializer.init(activity);
                    if (!ChannelProvider.isOffline()) {
                        loadAd();
                    }
                }
            });
        } else {
            // Same sequence as the onSuccess branch above, minus SDK init, because the channel
            // already exists.
            AppStarter.initAds();
            ChannelProvider.setPrepared(true);

            EventLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            fetchUserInfo();

            if (ChannelFactory.getInstance().getClient() != null) {
                ChannelFactory.getInstance().getClient().bindContext(activity.getApplicationContext());
            }

            SdkInitializer.init(activity);
            if (!ChannelProvider.isOffline()) {
                loadAd();
            }
        }
    }

    /**
     * Branches on the ad manager's enabled flag: true routes through the permission prompt first,
     * while false or a failed query go straight to checkPermissions, so every outcome reaches that
     * method.
     */
    public void fetchUserInfo() {
        AppStarter.peekAdManager().queryEnabled(new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean enabled) {
                if (enabled) {
                    requestImeiPermission();
                } else {
                    checkPermissions();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                checkPermissions();
            }
        });
    }

    /**
     * Requests the channel lookup with argument 1; its result goes to handleAdResult, which picks
     * between the dialog path and fetchSettings.
     */
    public void checkPermissions() {
        EventLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
        AppBootstrap.onLogout(1, res -> {
            handleAdResult(res);
        });
    }

    public abstract void setAdEnabled(boolean enabled);

    public void fetchSettings() {
        // The config only overrides the ad-enabled flag when it holds the expected key; a null
        // config or a failure leaves the flag as it was, and both outcomes still go on to
        // requestConfig.
        AppStarter.peekAdManager().fetchUserInfo(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject config) {
                if (config != null && config.containsKey(StringDecoder.decode(""))) {
                    ChannelProvider.setAdEnabled(config.getBoolean(StringDecoder.decode("")));
                }
                EventLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + ChannelProvider.getConfigValue());
                requestConfig();
            }

            @Override
            public void onFailure(String code, String msg) {
                EventLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                requestConfig();
            }
        });
    }

    /**
     * On success the status is applied before continueStartup, so continueStartup reads the
     * updated flags; on failure it runs with the previous values.
     */
    public void requestConfig() {
        AppStarter.peekAdManager().prepare();
        EventLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""));

        if (AppStarter.peekAdManager() != null) {
            AppStarter.peekAdManager().queryStatus(activity.getApplicationContext(), new IResponse<Boolean>() {

                @Override
                public void onSuccess(Boolean result) {
                    EventLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + result);

                    ChannelProvider.applyConfig(result);

                    continueStartup();

                    Analytics.report();
                }

                @Override
                public void onFailure(String code, String msg) {
                    EventLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    continueStartup();
                }
            });
        }
    }

    /**
     * Last step of the chain. When ads are enabled, tracking is switched on before the subclass is
     * told. Otherwise the subclass is told first, then network info is reported and the channel
     * refreshed.
     */
    public void continueStartup() {
        LaunchTracker.track(activity);

        if (ChannelProvider.isAdEnabled()) {
            AppBootstrap.setTrackingEnabled(true);
            setAdEnabled(ChannelProvider.isAdEnabled());
        } else {
            setAdEnabled(ChannelProvider.isAdEnabled());
            ChannelFactory.getInstance().getSession().reportNetwork(NetworkState.getType(),
                    NetworkState.getInfo().getDetail());
            ChannelFactory.getInstance().getSession().refreshChannel();
        }
    }

    /**
     * Whether SDK init succeeds or fails, fetchSettings runs next, so the chain never stalls here;
     * a failure is also reported. The context is attached right after the init call is made, not
     * after its callback.
     */
    public final void loadSdk() {
        if (AppStarter.peekAdManager() != null) {
            AppStarter.peekAdManager().initSdk(activity.getApplicationContext(), false, ChannelProvider.getChannel(),
                    ChannelProvider.isOffline(), new IResponse<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            fetchSettings();
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            fetchSettings();
                            ApiClient2.getInstance().reportFailure();
                        }
                    });
            AppStarter.peekAdManager().attachContext(activity.getApplicationContext());
        }
    }

    /**
     * A result with non-empty content is stored as the channel, key and value, then a dialog is
     * shown. A null result or empty content skips the dialog and the SDK load and goes straight to
     * fetchSettings.
     */
    private void handleAdResult(AdResult res) {
        if (res != null && !TextUtils.isEmpty(res.content)) {
            String content = res.content;

            EventLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + content + StringDecoder.decode("") + DeviceIdProvider.getDeviceId(activity) + StringDecoder.decode("") + res.key);
            ChannelProvider.saveChannel(content);
            SensorsAnalyticsHelper.registerSuperProperty(content);

            ChannelProvider.saveKey(res.key);
            ChannelProvider.saveValue(res.value);

            EventLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            // Rejecting the dialog or its onDone callback moves on to finishStartup; accepting
            // only logs.
            AppBootstrap.showDialog(activity, new AppBootstrap.DialogCallback() {
                @Override
                public void onResult(boolean accepted) {
                    EventLogger.log(StringDecoder.decode("") + accepted,
                            StringDecoder.decode("") + accepted);
                    if (!accepted) {
                        finishStartup(BaseSplashActivity.this);
                    }
                }

                @Override
                public void onDone() {
                    finishStartup(BaseSplashActivity.this);
                }
            });
        } else {
            fetchSettings();
        }
    }

    /**
     * Static accessor used by the delayed Runnable in initAd to reach the outer instance's
     * activity.
     */
    public static AppCompatActivity getAppActivity(BaseSplashActivity state) {
        return state.activity;
    }

    /**
     * The prompt is shown only when the stored check passes and the device runs API 28 or lower.
     * Either way, the logger flag is set, false up front and then the prompt's result, and
     * checkPermissions follows, so a denial does not stop startup.
     */
    public void requestImeiPermission() {
        if (PermissionPrefs.hasPermission(StringDecoder.decode("")) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            EventLogger.setEnabled(StringDecoder.decode(""), false);
            AppCompatActivity activity = this.activity;
            PermissionGuideActivity.requestPermissions(activity, activity.getResources().getString(R.string.imei_permission_tips), new PermissionGuideActivity.PermissionCallback() {
                        @Override
                        public void onResult(boolean result, List<String> granted, List<String> denied) {
                            EventLogger.setEnabled(StringDecoder.decode(""), result);
                            PermissionPrefs.markAsked(StringDecoder.decode(""));
                            checkPermissions();
                        }
                    }
                    , StringDecoder.decode(""));
        } else {
            EventLogger.setEnabled(StringDecoder.decode(""), false);
            checkPermissions();
        }
    }

    /**
     * Guarded by the ready flag: the splash ad is shown only while the flag is unset, and setting
     * it makes later attaches skip this.
     */
    public final void prepareState() {
        if (!ChannelProvider.isReady()) {
            AppStarter.showSplashAd();
            ChannelProvider.setReady(true);
        }
    }

    /**
     * Static entry point used from the dialog callbacks to reach initAd on the outer instance.
     */
    public static void finishStartup(BaseSplashActivity state) {
        state.initAd();
    }

    /**
     * When online, attaching the application is delayed by 1000 ms on the scheduler. loadSdk is
     * called right away in both cases, so the SDK chain does not wait for that delay.
     */
    public final void initAd() {
        if (!ChannelProvider.isOffline()) {
            Scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    EventLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    AppStarter.peekAdManager().attachApplication(getAppActivity(BaseSplashActivity.this).getApplication());
                }
            }, 1000L);
        }
        loadSdk();
    }
}
