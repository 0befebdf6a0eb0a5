package unnamed;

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

import java.util.ArrayList;
import java.util.List;

/** A group's load queue: it loads its units a span of levels at a time, one range load after another. */
@RunWith(RobolectricTestRunner.class)
public class LoaderQueueTest {

    @Test
    public void loadAskedForWhileARangeLoadIsUnderwayRunsOnceThatLoadEnds() {
        AdSlot4 slot = new AdSlot4();
        slot.handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("queue-pos"), new AdCallback());
        slot.context = RuntimeEnvironment.getApplication();
        slot.message = "queue-pos";
        slot.config = new AdSlot4.RequestConfig();
        LoaderQueue queue = new LoaderQueue(new NormalAdGroup(slot));
        queue.setup("queue-pos", "queue", "session");
        List<QueueItem> units = new ArrayList<>();
        for (int level = 0; level < 5; level++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdPlatform("net");
            item.setAdId("unit-" + level);
            item.setBidStrategyType(AdLoader.BID_SERVER);
            QueueItem unit = new QueueItem();
            unit.level = level;
            unit.loader = new AdLoaderTest.FakeLoader(new AdLoaderTest.Network("net"), item, new AdLoaderTest.Events(), null);
            units.add(unit);
        }
        queue.setQueue(units);

        queue.startNext();
        // a unit's end asks for the next load before the first range load has run
        queue.startNext();
        ShadowLooper.idleMainLooper();

        assertTrue(units.get(3).requested.get());
        assertTrue(units.get(4).requested.get());
    }
}
