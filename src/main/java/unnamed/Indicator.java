package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A shape drawn at a centre point in the colours of its {@link IndicatorStyle}: an arrow ({@link ArrowView}) or a
 * star ({@link StarDrawer}). {@link #attach()} prepares it, {@link #draw} draws it; each shape sets the sizes and
 * colours it uses, the others are kept by no shape.
 */
public interface Indicator {

    IndicatorStyle getStyle();

    PaintShader getShader();

    void setShader(PaintShader shader);

    void setCenterX(int centerX);

    void setCenterY(int centerY);

    /** Works out the shape's inner measures from its style, before it is drawn. */
    default void computeInset() {
    }

    default void attach() {
        Factory.attach(this);
    }

    default void draw(Canvas canvas, Paint paint) {
        drawArrow(canvas, paint);
    }

    default void drawArrow(Canvas canvas, Paint paint) {
    }

    default int getColor() {
        return getStyle() == null ? 0 : getStyle().getColor();
    }

    default void setColor(int color) {
    }

    default int getStrokeColor() {
        return getColor();
    }

    default void setStrokeColor(int strokeColor) {
    }

    default void setStrokeWidth(float strokeWidth) {
    }

    default int getWidth() {
        return getStyle() == null ? 0 : getStyle().getWidth();
    }

    default void setWidth(int width) {
    }

    default int getHeight() {
        return getStyle() == null ? 0 : getStyle().getHeight();
    }

    default void setHeight(int height) {
    }

    default void setRotation(float angle) {
    }
}
