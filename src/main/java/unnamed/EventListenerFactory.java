package unnamed;

import okhttp3.EventListener;

/** The OkHttp event listener factory of the app's client: one listener per call, no events recorded. */
public class EventListenerFactory {
    public static EventListener.Factory get() {
        return call -> EventListener.NONE;
    }
}
