package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each ad type through the project's own network loader (GDT, Kuaishou, Baidu) against the SDK stand-ins: the load
 * reaches the loader's listener, then the show's exposure, video, reward and close events do; then the load's failure
 * and the Baidu bid's price rules. (Staged with the loaders: they wait on AdConfigManager2, see README.)
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdLoadersTest {

    /** AdLoaderTest's events, with the close, video and reward. */
    static class Events extends AdLoaderTest.Events {
        @Override
        public void onAdClosed() {
            seen.add("closed");
        }

        @Override
        public void onVideoStart() {
            seen.add("video start");
        }

        @Override
        public void onVideoFinish() {
            seen.add("video done");
        }

        @Override
        public void onRewardFinish() {
            seen.add("reward");
        }
    }

    private Activity activity;
    private AdCallback container;
    private Events events;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        container = new AdCallback();
        container.setContainer(frame);
        events = new Events();
    }

    private static AdSlot3 network(String name) {
        return new AdLoaderTest.Network(name);
    }

    /** A unit of the code, priced 5 (CsjAdLoadersTest's units too). */
    static PositionConfigBean.PositionConfigItem unit(String code) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(code);
        item.setEcpmPrice(5.0);
        return item;
    }

    private void loadAndShow(AdLoader loader) {
        loadAndShow(loader, events, activity);
    }

    /** Loads, shows, and lets the stand-in's show (and any countdown) run out. */
    static void loadAndShow(AdLoader loader, AdLoaderTest.Events events, Activity activity) {
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded"), events.seen);
        loader.show(activity, 0);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void splash() {
        loadAndShow(new GdtSplashAd(activity, network("GDT"), unit("1001"), events, container, "splash"));
        assertEquals(List.of("loaded", "shown", "closed"), events.seen);
    }

    @Test
    public void rewardVideo() {
        loadAndShow(new RewardVideoAdapter(activity, network("GDT"), unit("1002"), events, container, "reward"));
        assertEquals(List.of("loaded", "shown", "video done", "reward", "closed"), events.seen);
    }

    @Test
    public void fullScreenVideo() {
        loadAndShow(new KsFullScreenVideoAdWrapper(activity, network("KUAISHOU"), unit("3003"), events, container, "full"));
        assertEquals(List.of("loaded", "video start", "video done", "closed"), events.seen);
    }

    @Test
    public void interstitial() {
        loadAndShow(new BaiduInterstitialAdapter(activity, network("BAIDU"), unit("2004"), events, container, "plaque"));
        assertEquals(List.of("loaded", "shown", "closed"), events.seen);
    }

    @Test
    public void expressBanner() {
        loadAndShow(new UnifiedBannerAd(activity, network("GDT"), unit("1005"), events, container, "banner"));
        assertEquals(List.of("loaded", "shown"), events.seen);
    }

    @Test
    public void nativeFeed() {
        loadAndShow(new KsDrawAdLoader(activity, network("KUAISHOU"), unit("3006"), events, container, "draw"));
        assertEquals(List.of("loaded", "shown"), events.seen);
    }

    @Test
    public void loadWithoutCodeIdFails() {
        BaiduSplashAd loader = new BaiduSplashAd(activity, network("BAIDU"), unit(""), events, container, "splash");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error -1"), events.seen);
        assertTrue(loader.isFailed());
    }

    @Test
    public void gdtSplashWithNoAdCountsAsFailed() {
        GdtSplashAd loader = new GdtSplashAd(activity, network("GDT"), unit(""), events, container, "splash");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error -1"), events.seen);
        assertTrue(loader.failed);
    }

    @Test
    public void gdtExpressFeedWithoutAnActivityLoadsWithTheAppContext() {
        activity.finish();
        NativeExpressAdWrapper loader = new NativeExpressAdWrapper(RuntimeEnvironment.getApplication(), network("GDT"),
                unit("1009"), events, container, "feed");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded"), events.seen);
    }

    @Test
    public void aReleaseBuildsLoaderThatFindsNoActivityFailsWithoutADebugToast() {
        // this run is a release (not debuggable) build; the app's start-up service hands the SDK its configuration
        assertFalse(AppEnvironment.isDebug());
        new AppBootstrap2().prepareAndRun(RuntimeEnvironment.getApplication(), false);
        activity.finish();
        UnifiedBannerAd loader = new UnifiedBannerAd(RuntimeEnvironment.getApplication(), network("GDT"), unit("1005"),
                events, container, "banner");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error -1"), events.seen);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void baiduSplashWhoseMaterialCannotBeCachedFails() throws Exception {
        BaiduSplashAd loader = new BaiduSplashAd(activity, network("BAIDU"), unit("2001"), events, container, "splash");
        loader.startLoad();
        // the SDK answers that it could not cache the splash's material (the stand-in itself never does)
        Field sdkListener = SplashAd.class.getDeclaredField("listener");
        sdkListener.setAccessible(true);
        ((SplashInteractionListener) sdkListener.get(loader.splashAd)).onAdCacheFailed();
        assertEquals(List.of("error -1"), events.seen);
        assertTrue(loader.isFailed());
    }

    @Test
    public void baiduBidIsCappedAtTheRunnerUpPlusOneAndPricesComeInCents() {
        FullVideoAdAdapter loader = new FullVideoAdAdapter(activity, network("BAIDU"), unit("1007"), events, container, "full");
        FullVideoAdAdapter runnerUp = new FullVideoAdAdapter(activity, network("BAIDU"), unit("1008"), events, container, "full");
        runnerUp.setEcpm(3.0);
        assertEquals(400, loader.computeRankValue(runnerUp));
        assertEquals(500, loader.computeRankValue(null));
        assertEquals(12.34, loader.parsePrice("1234"), 1e-9);
        assertEquals(-1, loader.parsePrice(""), 0);
        assertEquals(-2, loader.parsePrice("n/a"), 0);
    }
}
