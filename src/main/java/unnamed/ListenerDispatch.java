package unnamed;

/** The {@link Listener2} steps that a listener need not take: an item's start and end are only told. */
public final class ListenerDispatch {

    private ListenerDispatch() {
    }

    public static void endItem(Listener2 listener, int kind) {
    }

    public static void startItem(Listener2 listener, int kind) {
    }
}
