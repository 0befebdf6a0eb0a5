package unnamed;

/**
 * What an in-house splash's callback does with the events of a video it doesn't follow (start, skip, end, error):
 * nothing, the splash goes on to its close.
 */
public final class AdEventDispatcher2 {
    private AdEventDispatcher2() {
    }

    public static void dispatchVideoStart(AdInteractionCallback callback) {
    }

    public static void dispatchVideoSkip(AdInteractionCallback callback) {
    }

    public static void dispatchVideoComplete(AdInteractionCallback callback) {
    }

    public static void dispatchVideoError(AdInteractionCallback callback, int code, String message) {
    }
}
