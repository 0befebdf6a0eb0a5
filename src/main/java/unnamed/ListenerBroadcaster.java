/*
 * Fans each event out to every registered callback in iteration order. If a callback throws, the
 * remaining callbacks for that event are skipped.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerBroadcaster implements EventCallback {

    /**
     * A copy-on-write set lets callbacks be added or removed while events are being sent. Each
     * loop runs over a snapshot, and a callback equal to one already in the set is not added
     * twice.
     */
    public final CopyOnWriteArraySet<EventCallback> listeners = new CopyOnWriteArraySet<EventCallback>();

    @Override
    public void onEvent(long timestamp, @NonNull String group) {
        for (EventCallback listener : listeners) {
            listener.onEvent(timestamp, group);
        }
    }
}
