package unnamed;

/** What a {@link FrameScheduler} tells about its timeline: the seconds, an item's change, an item's start and end. */
public interface Listener2 {

    void onTick(int sec);

    void onItemChange(Item item);

    /** {@code kind}: 1 none, 2 text, 3 HTML, 4 web page, 5 picture, 6 video. */
    default void onItemEnd(int kind) {
        ListenerDispatch.endItem(this, kind);
    }

    default void onItemStart(int kind) {
        ListenerDispatch.startItem(this, kind);
    }
}
