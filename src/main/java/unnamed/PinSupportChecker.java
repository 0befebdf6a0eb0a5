package unnamed;

import android.appwidget.AppWidgetManager;
import android.os.Build;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.calvevan.major.base.utils.CommonApp;

/** Whether the launcher lets the app pin things to the home screen: widgets, else (the fallback) shortcuts. */
public class PinSupportChecker {

    public static boolean isSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(CommonApp.getInstance().getContext());
        return manager != null && manager.isRequestPinAppWidgetSupported();
    }

    public static boolean isFallbackEnabled() {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(CommonApp.getInstance().getContext());
    }
}
