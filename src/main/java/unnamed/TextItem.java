package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** A text stage of the frame (the scheduler hands it no text of its own). */
public class TextItem extends Item {

    public TextItem(long startTime, long endTime, Listener2 listener) {
        super(startTime, endTime, listener);
    }

    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
