package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** observe(key) gets what report(key, value) sends after it subscribed, while its owner lives. */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void reportReachesObserverOfSameKeyOnly() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Object> got = new ArrayList<>();
        EventReporter.observe("step", owner, v -> { got.add(v); return Unit.INSTANCE; });

        EventReporter.reportStep("step", 2);
        EventReporter.report("other", 9);

        assertEquals(List.of(2), got);
    }

    @Test
    public void valueReportedBeforeSubscribingIsNotReplayed() {
        EventReporter.report("refresh_bundle", "old");
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Object> got = new ArrayList<>();
        EventReporter.observe("refresh_bundle", owner, v -> { got.add(v); return Unit.INSTANCE; });
        assertTrue(got.isEmpty());

        EventReporter.reportEvent("refresh_bundle", "new");
        assertEquals(List.of("new"), got);
    }

    @Test
    public void destroyedOwnerGetsNothing() {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Object> got = new ArrayList<>();
        EventReporter.observe("skip", owner, v -> { got.add(v); return Unit.INSTANCE; });
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);

        EventReporter.reportSkip("skip", "x");
        assertTrue(got.isEmpty());
    }
}
