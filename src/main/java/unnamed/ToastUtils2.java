package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the permission flows. */
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
