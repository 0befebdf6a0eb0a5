package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a debug build's notice on screen; a long notice stays up longer. */
public final class DebugNotifier {
    private DebugNotifier() {
    }

    public static void show(Context context, String text, boolean longNotice) {
        Toast.makeText(context, text, longNotice ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
