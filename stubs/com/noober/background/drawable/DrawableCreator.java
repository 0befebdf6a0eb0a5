// Stand-in for the BackgroundLibrary's com.noober.background.drawable.DrawableCreator (not served by Maven Central):
// builds a rounded, filled or gradient, stroked background drawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private float[] radii;
        private Integer solidColor;
        private int[] gradientColors;
        private float strokeWidth;
        private int strokeColor;

        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Drawable build() {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            if (radii != null) {
                d.setCornerRadii(radii);
            }
            if (gradientColors != null) {
                d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                d.setColors(gradientColors);
            } else if (solidColor != null) {
                d.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                d.setStroke(Math.round(strokeWidth), strokeColor);
            }
            return d;
        }
    }
}
