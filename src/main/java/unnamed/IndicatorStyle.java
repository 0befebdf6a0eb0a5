package unnamed;

/** How an {@link Indicator} shape is drawn: colour, stroke width, size (width and height, or radius). */
public class IndicatorStyle {

    public final int color;
    public final float strokeWidth;
    public final int width;
    public final int height;
    public final float radius;

    public IndicatorStyle(int color, float strokeWidth, int width, int height, float radius) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    public int getColor() {
        return color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getRadius() {
        return radius;
    }
}
