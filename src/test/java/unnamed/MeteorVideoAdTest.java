package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;
import com.cyridor.yun.meteor.util.MeteorTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import localbackend.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The in-house (meteor) ads: a unit's loader over the SDK (CacheFacade) and the ad's controller, which asks the ad server
 * and shows a page only with WeChat on the device; the ad's events reach the host's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class MeteorVideoAdTest {

    static class Callback implements VideoAdCallback {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdShow(boolean success, Bundle extra) { seen.add("watched " + success); }
        @Override public void onAdShowFailed(int code, String message) { seen.add("show failed " + code); }
        @Override public void onSkip() { seen.add("skip"); }
        @Override public void onAdEnd() { seen.add("end"); }
        @Override public void onAdExposed() { seen.add("exposed"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onVideoStart() { seen.add("start"); }
        @Override public void onVideoComplete() { seen.add("complete"); }
        @Override public void onAdError(int code, String message) { seen.add("error " + code); }
    }

    @After
    public void tearDown() {
        LocalBackend.stop();
        System.clearProperty(AppEnvironment.BASE_URL_PROPERTY);
        DeviceInfo.androidId = null;
    }

    private static void await(List<?> answers) throws InterruptedException {
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Function0<Unit> heard(List<String> seen, String what) {
        return () -> {
            seen.add(what);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void withoutWeChatNoPageStartsAndThePageHandlerClosesTheAdOnce() {
        VideoAdWrapper ad = new VideoAdWrapper();
        // the ad as a load leaves it (the server's answer names its fields under hidden keys, so none parses here)
        ad.adData = new AdInfo4();
        ad.adData.setType(2);
        Callback callback = new Callback();
        ad.requestAd("stat-1", 3.5);
        ad.setCallback(callback);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // In-house ads show only with WeChat on the device; its package name is a hidden string, so no package
        // passes the check: the show is refused and no page starts (left failing, as hidden strings are).
        ad.show(host);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(List.of("show failed 2000"), callback.seen);

        // what the reward page reports through the handler the controller gives it
        AdEventHandler handler = ad.innerListener;
        handler.onAdExposed();
        handler.onVideoComplete();
        handler.onVideoEvent(true, new Bundle());
        handler.onAdClosed();
        handler.onAdClosed();
        assertEquals(List.of("show failed 2000", "exposed", "complete", "watched true", "closed"), callback.seen);
    }

    /**
     * An in-house reward unit's own loader (RewardVideoAd2) over the SDK (CacheFacade) and its controller: without
     * WeChat the ad server is not asked, the load fails with the WeChat check's code and its listener hears one
     * error. (The app's chain makes this loader through LoaderFactory, which tells the in-house source by a hidden
     * string, so the test makes it.)
     */
    @Test
    public void inHouseRewardUnitFailsWithoutWeChatWithoutAsking() throws Exception {
        LocalBackend.use();
        DeviceInfo.androidId = "android-id";
        meteorSource source = new meteorSource();
        source.init(RuntimeEnvironment.getApplication(), AdConfig2.newBuilder().setCacheKey("host-key").build());
        shadowOf(Looper.getMainLooper()).idle();
        PositionConfigBean.PositionConfigItem unit = new PositionConfigBean.PositionConfigItem();
        unit.setAdPlatform(source.getSourceType());
        unit.setAdId("meteor-reward-1");
        unit.setEcpmPrice(5.0);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                seen.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                seen.add("error");
            }
        };
        RewardVideoAd2 loader = new RewardVideoAd2(activity, source, unit, listener, new AdCallback(), "reward-pos");
        loader.startLoad();
        await(seen);
        assertEquals(List.of("error"), seen);
        // the in-house loader failed with the WeChat check's code
        assertTrue(loader.getLastError().getMessage().startsWith("2000"));
        assertTrue(LocalBackend.log().isEmpty());
    }

    /** A reward video the user skipped (the page reports it as not watched) grants no reward. */
    @Test
    public void skippedInHouseRewardVideoGrantsNoReward() {
        DeviceInfo.androidId = "android-id";
        List<String> seen = new ArrayList<>();
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onRewardFinish() {
                seen.add("reward");
            }
        };
        RewardVideoAd2 loader = new RewardVideoAd2(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), listener, new AdCallback(), "reward-pos");
        VideoAdWrapper ad = new VideoAdWrapper();
        ad.adData = new AdInfo4();
        ad.requestAd("stat-1", 3.5);
        loader.videoAd = ad;
        loader.showAd(Robolectric.buildActivity(Activity.class).setup().get());

        ad.innerListener.destroy();
        assertTrue(seen.isEmpty());
    }

    /** The in-house SDK starts only with the host's app key and a reward loader class the app has. */
    @Test
    public void inHouseSourceStaysNotReadyWithoutAppKeyOrWithAnUnknownLoaderClass() {
        meteorSource noKey = new meteorSource();
        noKey.init(RuntimeEnvironment.getApplication(), AdConfig2.newBuilder().build());
        meteorSource unknownLoader = new meteorSource();
        unknownLoader.init(RuntimeEnvironment.getApplication(),
                AdConfig2.newBuilder().setCacheKey("host-key").setLoaderClassName("no.such.RewardLoader").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(noKey.isReady());
        assertFalse(unknownLoader.isReady());
    }

    /**
     * An in-house splash unit shows its ad (the SDK's splash, as a load leaves it) in the screen's container: the
     * picture-less ad fails, and the close of its app card ends it; the unit's listener hears both.
     */
    @Test
    public void splashUnitShowsItsAdInTheContainerAndTheListenerHearsItsEvents() {
        DeviceInfo.androidId = "android-id";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdCallback params = new AdCallback();
        params.setContainer(container);
        List<String> heard = new ArrayList<>();
        AdCallback3 listener = new AdCallback3() {
            @Override public void onError(AdError2 error) { heard.add("error " + error.getCode()); }
            @Override public void beforeAdClosed() { heard.add("closing"); }
            @Override public void onAdClosed() { heard.add("closed"); }
        };
        SplashAd2 unit = new SplashAd2(activity, null, new PositionConfigBean.PositionConfigItem(), listener, params, "splash-pos");
        AdProvider splash = new AdProvider();
        splash.adData = new AdInfo4();
        unit.adObject = splash;

        unit.show(activity, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("error 2001"), heard);
        container.findViewById(R.id.meteor_land_close).performClick();
        assertEquals(List.of("error 2001", "closing", "closed"), heard);
    }

    /** A won bid's notice names the unit's price, capped at the runner-up's price plus one. */
    @Test
    public void wonBidNamesTheUnitsPriceCappedAtTheRunnerUpsPlusOne() {
        DeviceInfo.androidId = "android-id";
        meteorSource source = new meteorSource();
        source.init(RuntimeEnvironment.getApplication(), AdConfig2.newBuilder().setCacheKey("host-key").build());
        shadowOf(Looper.getMainLooper()).idle();
        RewardVideoAd2 cheaper = unit(source, 4.0);
        RewardVideoAd2 dearer = unit(source, 20.0);

        RewardVideoAd2 won = unit(source, 10.0);
        won.setRunnerUp(cheaper);
        won.notifyWin();
        assertEquals(5.0, won.price, 0);

        RewardVideoAd2 wonOverDearer = unit(source, 10.0);
        wonOverDearer.setRunnerUp(dearer);
        wonOverDearer.notifyWin();
        assertEquals(10.0, wonOverDearer.price, 0);
    }

    /** The extended show event may be reported without the ad's tracking data, as its other reports may. */
    @Test
    public void extendedEventWithoutTrackingDataIsReportedWithoutIt() {
        MeteorTrack.reportExtendedEvent(null, 0L, 10L, 0);
    }

    /** An in-house reward unit whose bid answered (the bid request itself stops at the WeChat check). */
    private static RewardVideoAd2 unit(meteorSource source, double price) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("meteor-reward-" + price);
        item.setEcpmPrice(price);
        RewardVideoAd2 unit = new RewardVideoAd2(RuntimeEnvironment.getApplication(), source, item, null,
                new AdCallback(), "reward-pos");
        unit.enabled = true;
        return unit;
    }
}
