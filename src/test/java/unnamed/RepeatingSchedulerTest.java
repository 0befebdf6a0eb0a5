package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RepeatingSchedulerTest {

    @Test
    public void repeatsUntilATickCancelsItsTaskAndOneShotsFireOnce() {
        RepeatingScheduler scheduler = new RepeatingScheduler(Looper.getMainLooper());
        int[] ticks = new int[2];
        scheduler.schedule(1, 1000, 500, true, id -> {
            if (++ticks[0] == 3) {
                scheduler.cancel(id);
            }
        });
        scheduler.schedule(2, 100, 100, false, id -> ticks[1]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, ticks[0]);
        assertEquals(1, ticks[1]);
    }
}
