/*
 * Formats values as text for web styling: a class selector that matches an element and all its
 * descendants, and a packed Android color as a CSS rgba() string.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public final class ColorFormatter {
    /**
     * Presizes the builder to 5 plus twice the name length, which is the exact output length; for
     * "card" that is 5+4+4 = 13, giving ".card,.card *". A null name counts and appends as "null".
     */
    public static String toSelector(String className) {
        int cls=5,
                cls2=cls+String.valueOf(className).length(),
                cls3=cls2+String.valueOf(className).length();
        return new StringBuilder(cls3).append(".").append(className).append(",.").append(className).append(
                " *").toString();
    }

    public static String toRgbaString(@ColorInt int color) {
        // Alpha is scaled from 0..255 to 0..1 with three decimals in the pattern, so alpha 128
        // gives 128/255 = 0.50196, written as 0.502.
        return StringFormatter.format("rgba(%d,%d,%d,%.3f)", Color.red(color),
                Color.green(color), Color.blue(color), (double) Color.alpha(color) / 255.0);
    }
}
