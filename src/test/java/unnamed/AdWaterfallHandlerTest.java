package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A bidding group of the loader chain: its loaders load at once, the group hears their results, tells its listener and
 * shows its winner; a show with nothing loaded fails to the listener. A position's slot controller takes the key of a
 * price node, and a loader is counted in the show stats.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallHandlerTest {

    private static AdLoaderTest.FakeLoader loader(String platform, double price, String answer) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdId(platform + "-unit");
        AdLoaderTest.FakeLoader loader = new AdLoaderTest.FakeLoader(new AdLoaderTest.Network(platform), item,
                new AdLoaderTest.Events(), answer);
        loader.setEcpm(Double.valueOf(price));
        return loader;
    }

    private static AdWaterfallHandler group(AdCallback3 listener) {
        return group(listener, false);
    }

    private static AdWaterfallHandler group(AdCallback3 listener, boolean prefetch) {
        PositionConfigBean position = new PositionConfigBean();
        position.setAdPosId("chain-pos");
        AdPositionCache.cachePositionConfig("chain-pos", position);
        AdSlot4 slot = new AdSlot4();
        slot.handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("chain-pos"), new AdCallback());
        slot.context = RuntimeEnvironment.getApplication();
        slot.slotId = "slot";
        slot.message = "chain-pos";
        slot.callback = listener;
        slot.adInfo = new AdCallback();
        slot.config = new AdSlot4.RequestConfig();
        AdWaterfallHandler group = new AdWaterfallHandler(slot);
        group.prefetch = prefetch;
        group.setScheduler(new BiddingStrategy(group));
        group.setTimestamp(5000);
        group.setCurrentLoader(null);
        return group;
    }

    @Test
    public void firstLoaderFailsSecondLoadsAndTheGroupTellsItsListenerAndShowsIt() throws Exception {
        AdLoaderTest.Events events = new AdLoaderTest.Events();
        AdWaterfallHandler group = group(events);
        AdLoaderTest.FakeLoader first = loader("a", 8.0, "no fill");
        AdLoaderTest.FakeLoader second = loader("b", 3.0, "loaded");
        group.append2(first);
        group.append2(second);

        group.onStart();
        for (int i = 0; i < 100 && events.seen.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(1, first.loads);
        assertEquals(1, second.loads);
        assertEquals(List.of("loaded"), events.seen);
        assertSame(second, group.peekHead());

        group.showOn(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        assertEquals(0, first.shows);
        assertEquals(1, second.shows);
        assertEquals(List.of("loaded", "shown"), events.seen);
    }

    @Test
    public void serverBidRewardUnitWhoseLoadOutlastsTheGroupsWaitFailsTheGroupAtTheWaitsEnd() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        AdWaterfallHandler group = group(new AdCallback3() {
            @Override
            public void onAdFailed(String message) {
                seen.add("failed");
            }
        }, true);
        group.setTimestamp(1000);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("a");
        item.setAdId("a-unit");
        item.setBidStrategyType(AdLoader.BID_SERVER);
        BaseRewardAd unit = new BaseRewardAd(RuntimeEnvironment.getApplication(), new AdLoaderTest.Network("a"), item,
                new AdLoaderTest.Events(), new AdCallback(), "pos") {
            @Override
            protected void loadAd() {
            }

            @Override
            protected void showAd(Activity activity) {
            }
        };
        unit.setEcpm(Double.valueOf(6.0));
        group.append2(unit);

        // the chain hands the group the unit with its bid: the group loads it and waits 1 s (the unit's own wait is 5 s)
        group.requestLoad(unit);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 50 && seen.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(List.of("failed"), seen);
    }

    @Test
    public void showWithNothingLoadedFailsToTheListener() {
        AdLoaderTest.Events events = new AdLoaderTest.Events();
        AdWaterfallHandler group = group(events);
        AdLoaderTest.FakeLoader pending = loader("a", 8.0, null);
        group.append2(pending);

        group.showOn(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        assertEquals(0, pending.shows);
        assertEquals(List.of("error 500"), events.seen);
    }

    @Test
    public void slotControllerTakesTheKeyOfTheChainsPriceNode() {
        AdSlotController controller = new AdSlotController("chain-pos");
        controller.syncPosId(CacheHelper.Node.create("other-pos", 3.0, 5.0, "a"));
        assertEquals("other-pos", controller.adStore.getPosKey());
    }

    @Test
    public void loaderWithoutSourceIsCountedInTheShowStats() throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPositionType(7);
        AdStatsCache stats = AdStatsCache.obtainInstance();
        int before = stats.getIntCount(7);
        // the counts are saved in the background under a hidden key, the same as BidRecordCache's: put it back after
        MMKV store = MmkvStore.getMmkv(AdPositionCache.configStoreName);
        String kept = store.decodeString(AdPositionCache.typeShowCountKey);
        stats.recordLoad(new AdLoaderTest.FakeLoader(null, item, new AdLoaderTest.Events(), null));
        for (int i = 0; i < 100 && Objects.equals(kept, store.decodeString(AdPositionCache.typeShowCountKey)); i++) {
            Thread.sleep(20);
        }
        if (kept == null) {
            store.remove(AdPositionCache.typeShowCountKey);
        } else {
            store.encode(AdPositionCache.typeShowCountKey, kept);
        }
        assertEquals(before + 1, stats.getIntCount(7));
    }
}
