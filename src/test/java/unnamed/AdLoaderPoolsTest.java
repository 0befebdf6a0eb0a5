package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.TreeSet;

/** The loader pools: a loaded ad that a chain keeps waits in its pool for the next show. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderPoolsTest {

    private static AdLoaderTest.FakeLoader loaded(String unit) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("net");
        item.setAdId(unit);
        AdLoaderTest.FakeLoader loader = new AdLoaderTest.FakeLoader(new AdLoaderTest.Network("net"), item,
                new AdLoaderTest.Events(), "loaded");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertTrue(loader.isLoaded());
        return loader;
    }

    @Test
    public void aLoadedAdThatTheChainKeepsIsFoundByTheNextPickOfItsPool() {
        AdLoader ad = loaded("kept");
        AdSlot4 slot = new AdSlot4();
        slot.handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("pool-pos"), new AdCallback());
        slot.context = RuntimeEnvironment.getApplication();
        slot.message = "pool-pos";
        slot.config = new AdSlot4.RequestConfig();
        new AdWaterfallHandler(slot).cacheLoader("pool-kept", ad);
        assertTrue(AdCache.getCacheConfig().getLoaderSetByKey("pool-kept").stream().anyMatch(e -> e.loader == ad));
        // a peek (the selector compares pools before it takes one) leaves the ad unused
        assertSame(ad, AdCache.getCacheConfig().obtainLoader("pool-kept", null, null, null, false, false, false));
        assertEquals(0, ad.getUseCount());
    }

    @Test
    public void aLoaderPutInItsPoolIsKeptThere() {
        AdLoader ad = loaded("put");
        AdCache.getCacheConfig().putLoader("pool-put", ad);
        assertTrue(AdCache.getCacheConfig().getLoaderSetByKey("pool-put").stream().anyMatch(e -> e.loader == ad));
    }

    @Test
    public void anAdBesideAnotherOfTheSamePriceCanBeTakenOutOfItsPool() {
        AdLoaderCacheManager pools = new AdLoaderCacheManager();
        AdLoader first = loaded("first");
        AdLoader second = loaded("second");
        pools.putLoader("pool-same-price", first);
        pools.putLoader("pool-same-price", second);
        // as the pool drops an expired or used ad: by its entry
        Set<AdLoaderEntry> pool = pools.getLoaderSetByKey("pool-same-price");
        AdLoaderEntry entry = pool.stream().filter(e -> e.loader == first).findFirst().get();
        assertTrue(pool.remove(entry));
    }

    @Test
    public void theRunnerUpOfTheBestAdAcrossPoolsMayBeOfItsPrice() {
        TreeSet<AdLoaderPriority> ranked = new TreeSet<>();
        AdLoaderSelector.addLoaders(ranked, loaded("pool-a"), loaded("pool-b"));
        assertNotNull(ranked.higher(ranked.first()));
    }
}
