package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One stage of a {@link FrameScheduler} timeline: shown from its start second to its end second (the scheduler adds
 * its view, then starts it), done once taken off. An item that is passed over is skipped and never shown.
 */
public abstract class Item {

    public final long startTime;
    public final long endTime;
    public final Listener2 listener;
    public boolean done;
    public boolean skipped;

    protected Item(long startTime, long endTime, Listener2 listener) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public abstract View createView(Context context);

    /** Called once its view is shown. */
    public void start() {
    }

    /** Called when its view is taken off: the item is done. */
    public void stop() {
        done = true;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Tells the listener that this item is through before its end second. */
    protected void changed() {
        if (listener != null) {
            listener.onItemChange(this);
        }
    }
}
