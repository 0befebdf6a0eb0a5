package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import localbackend.LocalBackend;

/**
 * Each CSJ ad type through the project's own CSJ loader (an {@link AbstractBiddingAd}) against the SDK stand-in: the
 * load reaches the loader's listener, then the show's exposure, video and close events do; then a load the SDK
 * refuses, a banner that fails to render, and a won server bid's win notice.
 */
@RunWith(RobolectricTestRunner.class)
public class CsjAdLoadersTest {

    /** AdLoaderTest's events, with the close and the video's end. */
    static class Events extends AdLoaderTest.Events {
        @Override
        public void onAdClosed() {
            seen.add("closed");
        }

        @Override
        public void onVideoFinish() {
            seen.add("video done");
        }
    }

    /** The CSJ network as a ready source. */
    private static AdSlot3 csj() {
        return new AdLoaderTest.Network("CSJ");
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

    @After
    public void tearDown() {
        LocalBackend.stop();
    }

    private static PositionConfigBean.PositionConfigItem unit(String code) {
        return NetworkAdLoadersTest.unit(code);
    }

    private void loadAndShow(AdLoader loader) {
        NetworkAdLoadersTest.loadAndShow(loader, events, activity);
    }

    @Test
    public void splash() {
        loadAndShow(new CsjSplashAdController(activity, csj(), unit("4001"), events, container, "splash"));
        assertEquals(List.of("loaded", "shown", "closed"), events.seen);
    }

    @Test
    public void expressBanner() {
        loadAndShow(new ExpressBannerAd(activity, csj(), unit("4002"), events, container, "banner"));
        assertEquals(List.of("loaded", "shown"), events.seen);
    }

    @Test
    public void nativeFeed() {
        loadAndShow(new FeedAdLoader(activity, csj(), unit("4003"), events, container, "feed"));
        assertEquals(List.of("loaded", "shown"), events.seen);
    }

    @Test
    public void fullScreenVideo() {
        loadAndShow(new FullScreenVideoAdapter(activity, csj(), unit("4004"), events, container, "full"));
        assertEquals(List.of("loaded", "shown", "video done", "closed"), events.seen);
    }

    @Test
    public void interstitialVideo() {
        loadAndShow(new TtFullScreenVideoAdapter(activity, csj(), unit("4005"), events, container, "plaque"));
        assertEquals(List.of("loaded", "shown", "video done", "closed"), events.seen);
    }

    @Test
    public void splashWithoutCodeIdFails() {
        CsjSplashAdController loader = new CsjSplashAdController(activity, csj(), unit(""), events, container, "splash");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error -1"), events.seen);
        assertTrue(loader.isFailed());
    }

    @Test
    public void bannerThatFailsToRenderFailsItsLoad() {
        ExpressBannerAd loader = new ExpressBannerAd(activity, csj(), unit("4007"), events, container, "banner");
        loader.startLoad();
        while (loader.expressAd == null) { // up to the SDK's answer; the banner's render is still to come
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        }
        loader.interactionListener.onRenderFail(loader.expressAd.getExpressAdView(), "render failed", 1);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error -1"), events.seen);
        assertTrue(loader.isFailed());
    }

    @Test
    public void wonBidSendsItsWinNotice() throws Exception {
        String base = LocalBackend.start();
        PositionConfigBean.PositionConfigItem item = unit("4006");
        item.setBidStrategyType(AdLoader.BID_SERVER);
        FullScreenVideoAdapter loader = new FullScreenVideoAdapter(activity, csj(), item, events, container, "full");
        AbstractBiddingAd.reportWin(loader, "adm", 3.0, "[\"" + base + "win\"]", "[\"" + base + "loss\"]");
        assertEquals(3.0, loader.getEcpm(), 0);

        loader.notifyWin();
        for (int i = 0; i < 500 && LocalBackend.log().isEmpty(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, LocalBackend.log().size());
        assertTrue(LocalBackend.log().get(0), LocalBackend.log().get(0).startsWith("GET /win"));
    }
}
