package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static org.robolectric.Shadows.shadowOf;

/**
 * The chain's choice of loader for the sources the app registers itself: AdSourceManager files each network's source
 * under its platform name, and the names are hidden strings, so one source is left under "" - with the host's
 * configuration, the fill source (registered by class). Neither the in-house LoaderFactory nor a network of
 * AdSourceFactory makes its loader, so the chain's last resort, FallbackAdLoader, takes the unit and fails it: a
 * screen's position with such units fails to the screen's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainLoaderChoiceTest {

    @Test
    public void unitOfTheSourceTheHiddenNamesLeaveFallsBackAndItsPositionFails() throws Exception {
        AdSourceManager.instance = null;
        new AppBootstrap2().prepareAndRun(RuntimeEnvironment.getApplication(), false);
        AdSlot3 source = AdSourceManager.getExistingInstance().getSource("");
        PositionConfigBean.PositionConfigItem unit = new PositionConfigBean.PositionConfigItem();
        unit.setAdPlatform(source.getSourceType());
        unit.setAdId("reward-unit");
        unit.setAdType(2);

        AdLoader loader = AdLoaderFactory.createLoader(RuntimeEnvironment.getApplication(), source, unit,
                new AdEventListener(), new AdCallback(), "reward-pos");
        assertTrue(source instanceof FillSource);
        assertTrue(loader instanceof FallbackAdLoader);

        List<String> seen = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoLoader worker = AdManager2.INSTANCE.createLoader(activity, "reward-pos", null,
                heard(seen, "loaded"), null, heard(seen, "error"), null, null);
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem pool = new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem();
        pool.setAdConfig(new ArrayList<>(List.of(unit)));
        worker.load(pool, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), seen);
    }

    @Test
    public void strategyPositionThatTheServerSendsWithoutABiddingListGetsItsChain() {
        PositionConfigBean config = JSON.parseObject("{\"autoStrategyId\":\"stg-1\","
                + "\"adConfig\":[{\"adId\":\"unit\",\"adPlatform\":\"\"}],\"bidConfigs\":null}", PositionConfigBean.class);
        AdLoaderFactory.LoadParams params = new AdLoaderFactory.LoadParams();
        params.context = RuntimeEnvironment.getApplication();
        params.adRequest = new XYAdRequest("strategy-pos");
        params.adHandler = new XYAdHandler(params.context, params.adRequest, new AdCallback());
        params.positionConfig = config;
        assertTrue(AdLoaderFactory.loadAll(params) instanceof AutoStrategyGroup);
    }

    /**
     * A screen drops its worker (pauseAd) while the worker's GDT unit loads; the unit names no placement, so the SDK
     * fails the load a moment later: the dropped worker tells the screen nothing. The GDT source and its reward code
     * are filed under the hidden platform name, as AdManager2Test does.
     */
    @Test
    public void unitFailingAfterTheScreenDroppedItsWorkerReachesNoScreen() {
        GDTSource gdt = new GDTSource();
        gdt.init(null, null);
        AdSourceManager.instance = null;
        AdSourceManager.getInstance(AppBootstrap.getHostConfig()).sourceMap.put(gdt.getSourceType(), gdt);
        Map<Integer, AdSourceType> hiddenTable = AdSourceRegistry.sourceTypeMap.put(gdt.getSourceType(),
                Map.of(2, AdSourceType.REWARD_VIDEO));
        try {
            PositionConfigBean.PositionConfigItem unit = new PositionConfigBean.PositionConfigItem();
            unit.setAdPlatform(gdt.getSourceType());
            unit.setAdId("");
            unit.setAdType(2);
            unit.setEcpmPrice(3.0);
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem pool = new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem();
            pool.setAdConfig(new ArrayList<>(List.of(unit)));

            List<String> seen = new ArrayList<>();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            RewardVideoLoader worker = AdManager2.INSTANCE.createLoader(activity, "reward-pos", null,
                    heard(seen, "loaded"), null, heard(seen, "error"), null, null);
            worker.load(pool, 0, 0);
            worker.pauseAd();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), seen);
        } finally {
            AdSourceManager.instance = null;
            AdSourceRegistry.sourceTypeMap.put(gdt.getSourceType(), hiddenTable);
        }
    }

    private static Function0<Unit> heard(List<String> seen, String what) {
        return () -> {
            seen.add(what);
            return Unit.INSTANCE;
        };
    }
}
