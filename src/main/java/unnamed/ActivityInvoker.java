/*
 * Adapts UnaryCallback to MainActivity: each invoke casts its argument to String, passes it to
 * navigate, and returns null.
 */
package unnamed;

import com.calvevan.major.module.main.MainActivity;

public final class ActivityInvoker implements UnaryCallback {
    public final MainActivity activity;

    public ActivityInvoker(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object path) {
        this.activity.navigate((String) path);
        return null;
    }
}
