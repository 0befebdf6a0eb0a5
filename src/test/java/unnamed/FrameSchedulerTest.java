package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A stage of the ad frame is shown from its start second and taken off at its end second, the next one shown. */
@RunWith(RobolectricTestRunner.class)
public class FrameSchedulerTest {

    @Test
    public void stagesFollowTheirWindows() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        AdInfo4 settings = new AdInfo4();
        settings.setType(2);
        List<Integer> started = new ArrayList<>();
        List<Integer> ended = new ArrayList<>();
        FrameScheduler scheduler = new FrameScheduler(container, settings, new Listener2() {
            @Override
            public void onTick(int sec) {
            }

            @Override
            public void onItemChange(Item item) {
            }

            @Override
            public void onItemStart(int kind) {
                started.add(kind);
            }

            @Override
            public void onItemEnd(int kind) {
                ended.add(kind);
            }
        });

        tick(scheduler, 0);
        assertTrue(container.getChildAt(0) instanceof TextView);
        tick(scheduler, 2000);
        assertEquals(0, container.getChildCount());
        assertTrue(scheduler.items.get(0).isDone());
        tick(scheduler, 3000);
        assertTrue(container.getChildAt(0) instanceof WebView);
        tick(scheduler, 5000);
        assertEquals(1, container.getChildCount());

        assertEquals(List.of(2, 3, 4), started);
        assertEquals(List.of(2, 3), ended);
    }

    private static void tick(FrameScheduler scheduler, long nowMs) {
        scheduler.postTick(nowMs, 100000L);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
