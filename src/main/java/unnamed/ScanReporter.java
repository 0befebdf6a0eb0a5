package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the check being run in view while a scan list advances. */
public class ScanReporter {
    private static final ScanReporter INSTANCE = new ScanReporter();

    private int lastVisiblePosition;

    public static ScanReporter getInstance() {
        return INSTANCE;
    }

    /** The last list row fully on screen. */
    public ScanReporter setLastVisiblePosition(int position) {
        lastVisiblePosition = position;
        return this;
    }

    /** Scrolls [list] to the row of [progress] (0-100) of [itemCount] rows when that row is below the screen. */
    public void report(int progress, RecyclerView list, int itemCount) {
        if (itemCount <= 0) {
            return;
        }
        int position = Math.min(itemCount - 1, Math.max(0, progress * itemCount / 100 - 1));
        if (position > lastVisiblePosition) {
            list.smoothScrollToPosition(position);
        }
    }
}
