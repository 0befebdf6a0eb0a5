package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The loader's own rules: load result and timeout, show, expiry, bidding notices. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /** A network that answers a load the way it is told to (or not at all). */
    static class Network extends AdSlot3 {
        final String name;

        Network(String name) {
            this.name = name;
            initSucceed();
        }

        @Override
        public String getSourceType() {
            return name;
        }
    }

    static class FakeLoader extends AdLoader {
        String answer;
        int loads;
        int shows;
        int bids;
        final List<String> notices = new ArrayList<>();

        FakeLoader(AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener3 listener, String answer) {
            super(RuntimeEnvironment.getApplication(), source, item, listener, new AdCallback(), "pos");
            this.answer = answer;
        }

        @Override
        protected void loadAd() {
            loads++;
            if ("loaded".equals(answer)) {
                listener.onAdLoaded();
            } else if (answer != null) {
                listener.onAdFailed(answer);
            }
        }

        @Override
        protected void showAd(Activity activity) {
            shows++;
            listener.onAdShowed();
        }

        @Override
        public void requestBid() {
            bids++;
            setEcpm(12.5);
        }

        @Override
        public void reportBidSuccess(AdLoader second) {
            notices.add("win:" + (second == null ? "-" : second.getEcpm()));
        }

        @Override
        public void reportBidFail(AdLoader winner) {
            notices.add("loss");
        }
    }

    static class Events implements AdCallback3 {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            seen.add("loaded");
        }

        @Override
        public void onError(AdError2 error) {
            seen.add("error " + error.getCode());
        }

        @Override
        public void onAdShowed() {
            seen.add("shown");
        }
    }

    private static PositionConfigBean.PositionConfigItem item(String platform, double ecpm, int bidType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdId(platform + "-unit");
        item.setEcpmPrice(ecpm);
        item.setBidStrategyType(bidType);
        return item;
    }

    @Test
    public void loadedAdIsReportedOnceShownOnceAndThenCountsAsUsed() {
        Events events = new Events();
        FakeLoader loader = new FakeLoader(new Network("a"), item("a", 3.0, 0), events, "loaded");
        loader.startLoad();
        loader.listener.onAdLoaded();
        assertEquals(List.of("loaded"), events.seen);
        assertTrue(loader.isReady());
        assertEquals(3.0, loader.getEcpm(), 0);
        assertEquals(0, loader.getStatus());

        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        assertEquals(1, loader.shows);
        assertEquals(1, loader.getStatus());
        assertEquals(List.of("loaded", "shown"), events.seen);
    }

    @Test
    public void loadWithoutAnswerTimesOutAndALateAnswerIsIgnored() {
        Events events = new Events();
        FakeLoader loader = new FakeLoader(new Network("a"), item("a", 3.0, 0), events, null);
        loader.setTimeoutMillis(2000);
        loader.startLoad();
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertTrue(events.seen.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("error -1"), events.seen);
        assertTrue(loader.isFailed());

        loader.listener.onAdLoaded();
        assertEquals(List.of("error -1"), events.seen);
        assertFalse(loader.isReady());
    }

    @Test
    public void loadedAdExpiresAfterItsCacheTime() {
        FakeLoader loader = new FakeLoader(new Network("a"), item("a", 3.0, 0), new Events(), "loaded");
        loader.startLoad();
        ShadowLooper.idleMainLooper(AdLoader.DEFAULT_CACHE_MINUTES, TimeUnit.MINUTES);
        assertTrue(loader.isCacheValid());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(loader.isExpired());
        assertFalse(loader.isReady());
    }

    @Test
    public void sourceNotReadyFailsTheLoadWithoutAskingTheNetwork() {
        Events events = new Events();
        FakeLoader loader = new FakeLoader(new FallbackAdSource("unknown"), item("unknown", 1, 0), events, "loaded");
        loader.startLoad();
        assertEquals(0, loader.loads);
        assertEquals(List.of("error -1"), events.seen);
    }

    @Test
    public void serverBiddingUnitBidsFirstAndLoadsOnlyWhenItWins() {
        FakeLoader loser = new FakeLoader(new Network("b"), item("b", 2.0, AdLoader.BID_SERVER), new Events(), "loaded");
        FakeLoader winner = new FakeLoader(new Network("a"), item("a", 2.0, AdLoader.BID_SERVER), new Events(), "loaded");
        winner.startLoad();
        assertEquals(1, winner.bids);
        assertEquals(0, winner.loads);
        assertTrue(winner.hasBidResult());
        assertEquals(12.5, winner.getEcpm(), 0);

        loser.setEcpm(Double.valueOf(8.0));
        winner.setRunnerUp(loser);
        winner.notifyWin();
        winner.notifyWin();
        loser.onBidLose(winner);
        winner.load();
        assertEquals(List.of("win:8.0"), winner.notices);
        assertEquals(List.of("loss"), loser.notices);
        assertEquals(1, winner.loads);
        assertTrue(winner.isReady());
    }

    @Test
    public void adOfALoaderThatItsChainLoadsAgainAfterAFailureReachesTheChain() {
        List<String> chainSaw = new ArrayList<>();
        AdSlot4 slot = new AdSlot4();
        slot.handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("chain-pos"), new AdCallback());
        slot.context = RuntimeEnvironment.getApplication();
        slot.message = "chain-pos";
        slot.config = new AdSlot4.RequestConfig();
        AdWaterfallHandler chain = new AdWaterfallHandler(slot) {
            @Override
            public void requestLoad(AdLoader failed) {
                chainSaw.add("failed");
                ((FakeLoader) failed).answer = "loaded";
                failed.load();
            }

            @Override
            public void onLoaderLoaded(AdLoader loaded) {
                chainSaw.add("loaded");
            }
        };
        FakeLoader loader = new FakeLoader(new Network("a"), item("a", 3.0, 0), new Events(), "no fill");
        loader.setChain(chain);
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed", "loaded"), chainSaw);
    }
}
