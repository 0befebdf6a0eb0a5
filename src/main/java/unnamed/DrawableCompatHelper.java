/*
 * Resolves a drawable resource by trying AppCompatResources first, then falling back to
 * ResourcesCompat or ContextCompat depending on which failure occurs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableCompatHelper {

    /**
     * Cleared after a NoClassDefFoundError so later lookups go straight to ResourcesCompat;
     * volatile so other threads see the change.
     */
    public static volatile boolean appCompatEnabled = true;

    public static Drawable getDrawable(Context context, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        // Passes the same context twice, so an IllegalStateException from AppCompat is always
        // rethrown on this path.
        return getDrawableInternal(context, context, resId, theme);
    }

    public static Drawable getAppCompatDrawable(Context context, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        // A non-null theme is applied by wrapping the context in a ContextThemeWrapper.
        return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, resId);
    }

    public static Drawable getResourcesDrawable(Context context, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    public static Drawable getDrawableInternal(Context wrapContext, Context baseContext, @DrawableRes int id, @Nullable Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return getAppCompatDrawable(baseContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // When both contexts belong to one package the failure is rethrown; otherwise
            // ContextCompat loads the drawable from baseContext without a theme.
            if (wrapContext.getPackageName().equals(baseContext.getPackageName())) {
                throw e;
            } else {
                return ContextCompat.getDrawable(baseContext, id);
            }
        } catch (Resources.NotFoundException e) {
            // fall back to ResourcesCompat below
        }
        // Reached when AppCompat is disabled, its classes are missing, or it cannot find the
        // resource; a null theme falls back to baseContext's own theme.
        return getResourcesDrawable(baseContext, id, theme == null ? baseContext.getTheme() : theme);
    }

    public static Drawable getDrawableNoTheme(Context wrapContext, Context baseContext, @DrawableRes int id) {
        return getDrawableInternal(wrapContext, baseContext, id, null);
    }
}
