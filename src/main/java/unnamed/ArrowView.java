/*
 * Holds the position, rotation, style and shader of an indicator as plain mutable fields, and
 * draws it as an outlined triangle. drawArrow takes its colour, stroke width and triangle size
 * from the current style, not from the height and width fields, and places the triangle at
 * centerX/centerY turned by rotation. The path and matrix are reused on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowView implements Indicator {

    /**
     * Read by drawArrow on every call, so a style must be set before the indicator is drawn.
     */
    @Nullable
    public IndicatorStyle style;
    public int centerX;
    public int centerY;
    public int height;
    public int width;
    /**
     * Rotation in degrees, applied around (centerX, centerY) when drawing.
     */
    public float rotation;
    /**
     * Reused for each draw and cleared at the start of drawArrow.
     */
    public final Path path = new Path();
    public final Matrix matrix = new Matrix();
    @Nullable
    public PaintShader shader;

    public void setStyle(@Nullable IndicatorStyle arrowStyle) {
        this.style = arrowStyle;
    }

    @Override
    @Nullable
    public IndicatorStyle getStyle() {
        return style;
    }

    @Override
    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getCenterX() {
        return centerX;
    }

    @Override
    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public int getCenterY() {
        return centerY;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Hands this instance to Factory.attach.
     */
    @Override
    public void attach() {
        Factory.attach(this);
    }

    @Override
    public void setWidth(int height) {
        this.width = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setRotation(float angle) {
        this.rotation = angle;
    }

    public float getRotation() {
        return rotation;
    }

    @Override
    public void setShader(@Nullable PaintShader shader) {
        this.shader = shader;
    }

    @Override
    @Nullable
    public PaintShader getShader() {
        return shader;
    }


    @Override
    public void drawArrow(@NotNull Canvas canvas, @NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");

        // The stroke style draws the triangle as an outline, not a filled shape.
        paint.setColor(getStyle().getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getStyle().getStrokeWidth());

        int height = getStyle().getHeight();
        int width = getStyle().getWidth();

        // The matrix is reused, so it is reset first; otherwise the rotation from the previous
        // draw would be added to this one.
        matrix.reset();
        matrix.postRotate(getRotation(), getCenterX(), getCenterY());
        // Clearing the path keeps triangles from earlier draws from building up in the same path.
        path.reset();

        // Triangle with its tip above the center, rotated around the center
        path.moveTo(getCenterX(), getCenterY() - height / 2.f);
        // Example: with the centre at (100,100), style height 20 and width 10, the tip is (100,90)
        // and the base corners are (95,110) and (105,110).
        path.lineTo(getCenterX() - width / 2.f, getCenterY() + height / 2.f);
        path.lineTo(getCenterX() + width / 2.f, getCenterY() + height / 2.f);
        path.close();

        // The triangle is built upright and then rotated. A rotation of 90 moves the tip in the
        // example above from (100,90) to (110,100), so the arrow points right.
        path.transform(matrix);

        canvas.drawPath(path, paint);
    }

}
