/*
 * Application-side bootstrap that extends ServiceBridge to start app features and configure an ad
 * SDK for the current channel. initApp shows the step notification and starts TaskRunner when a
 * stored flag is true, then sets up shortcuts and starts a channel component. prepareAndRun runs
 * the parent setup, tags SDK logging and registers a LoginSubscriber on the default EventBus. When
 * the app was not started inside a service, it then builds the config with buildConfig and passes
 * it to AdConfigUtils.setupSdk.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.calvevan.major.business.net.bean.account.LoginResultBean;
import com.calvevan.major.business.shortcut.ShortcutManagerHelper;
import com.calvevan.major.business.utils.SDKLogcatUtil;
import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.notify.StepNotification;
import com.qq.e.R;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppBootstrap2 extends ServiceBridge {

    @Override
    public void initApp(Application application) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A null application skips all of this setup silently.
        if (application != null) {
            // The flag defaults to false, so the notification and task runner stay off until
            // something stores true under that key.
            if (PreferenceStore2.getBoolean(StringDecoder.decode(""), false)) {
                StepNotification.show(application);
                TaskRunner.start(application, true);
            }
            ShortcutManagerHelper.init(application);
            ShortcutHelper.refreshShortcuts(application);
            // A fresh builder and instance are created on each call and started with false as the
            // second argument.
            ChannelFactory.newBuilder().build().start(application, false);
        }
    }

    @Override
    public void initPush(Application application) {
        super.initPush(application);
    }

    /*
     * 按当前渠道构建SDK配置。
     *
     * @param application Application 初始化应用程序
     */
    @Override
    public AdConfig2 buildConfig(Application application) {
        // channel is dereferenced at once, so ApkChannelCache.getChannel must not return null here
        // or equals throws a NullPointerException.
        String channel = ApkChannelCache.getChannel(application);
        // The comparison result reaches the SDK as 1 or 0 through setSameChannel further down the
        // chain.
        boolean isSameChannel = channel.equals(StringDecoder.decode(""));
        // The token and cache suppliers are lambdas, so DeviceInfo and ReportBuilder run only when
        // the SDK asks for those values, not while the config is built.
        final AdConfig2.Builder builder = AdConfig2.newBuilder().setAppSecret(AppEnvironment.getAppKey()).setInterstitialLoaderClass(MainActivity.class).setReceiverClass(ReminderReceiver.class).setDebugEnabled(AppEnvironment.isDebug() ? 1 : 0).setCacheKey(channel).setPlacementId(StringDecoder.decode("")).setSourceMapKey(210).setChannelId(ChannelProvider.getChannelId())
                .setAppName(application.getResources().getString(R.string.app_name)).setTimeoutList(AppEnvironment.getAppKey()).setChannelCode(StringDecoder.decode("")).setSourceId("").setAdUnitId(StringDecoder.decode("")).setCustomFlags("").setRewardUnit(SdkBootstrap.newBuilder().getRewardUnit()).setPreloadKeys(SdkBootstrap.newBuilder().getRewardUnit()).setTokenSupplier(() -> DeviceInfo.getIdForPrdId(application, StringDecoder.decode(""))).setCacheSupplier(() -> ReportBuilder.buildExtendedParams(application))
                .setRequestKey(StringDecoder.decode("")).setActivityName("").setLoaderClassName("").setUnitId("").setTagName("").setEnabled(true).setPreloadList(Collections.singletonList(StringDecoder.decode(""))).setSourceName(StringDecoder.decode("")).setPushKey("").setLogTag("").setCodeName(StringDecoder.decode("")).setInterstitialLoaderClass(MainActivity.class).setPriorityLevel(true).setSameChannel(isSameChannel ? 1 : 0).setAutoLoad(true);

        // Channel-specific overrides are considered only when the channel matches one of two
        // decoded names; every other channel uses the chain above as is.
        if (StringDecoder.decode("").equals(channel) || StringDecoder.decode("").equals(channel)) {
            if (!TextUtils.isEmpty("")) {
                builder.setDefaultUnitId("");
            }
            if (!TextUtils.isEmpty("")) {
                builder.setFallbackName("");
            }
            if (StringDecoder.decode("").equals(channel)) {
                if (!TextUtils.isEmpty("")) {
                    builder.setDefaultUnitId("");
                }
                if (!TextUtils.isEmpty("")) {
                    builder.setFallbackName("");
                }
            }
        }

        return builder.build();
    }

    @Override
    public void prepareAndRun(Application application, boolean isStartInService) {
        // The parent setup runs first, so the SDK log type and the login subscriber are set only
        // after whatever ServiceBridge prepares.
        super.prepareAndRun(application, isStartInService);
        SDKLogcatUtil.setSdkType(SDKLogcatUtil.SdkType.SCENE);
        // Registering with the default EventBus keeps this subscriber referenced and delivers
        // LoginEvent posts to it on the main thread.
        EventBus.getDefault().register(new LoginSubscriber());

        // SDK setup is skipped when the app starts inside a service, so buildConfig runs only on
        // normal starts.
        if (!isStartInService) {
            EnableCheck check = new EnableCheck().withName(StringDecoder.decode("")).withValue("");
            AdConfigUtils.setupSdk(application, buildConfig(application), check, (enable, code, message) -> {
                String debugInfo = StringDecoder.decode("") + enable + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
            });
        }
    }

    /**
     * Being a static nested class, the instance held by EventBus keeps no reference to the
     * AppBootstrap2 that created it.
     */
    public static final class LoginSubscriber {

        public LoginSubscriber() {
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleLogInOut(LoginEvent event) {
            if (event == null) {
                return;
            }

            // Only code 3 events that carry a LoginResultBean pass this check; all other events
            // fall through with no effect.
            if (event.getCode() == 3 && event.getData() instanceof LoginResultBean) {
                LoginResultBean loginData = (LoginResultBean) event.getData();
            }
        }
    }
}
