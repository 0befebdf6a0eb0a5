package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

/** A video stage: it plays once shown, and ends early when the video has played through. */
public class VideoItem extends Item {

    public VideoView view;

    public VideoItem(long startTime, long endTime, Listener2 listener) {
        super(startTime, endTime, listener);
    }

    @Override
    public View createView(Context context) {
        view = new VideoView(context);
        view.setOnCompletionListener(player -> changed());
        return view;
    }

    @Override
    public void start() {
        view.start();
    }

    @Override
    public void stop() {
        super.stop();
        if (view != null) {
            view.stopPlayback();
        }
    }
}
