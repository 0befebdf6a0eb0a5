/*
 * Draws a five-pointed star outline onto a Canvas as one closed ten-vertex Path, alternating outer
 * points at the style's radius with inner points at the inset radius. computeInset must run after
 * a style is set and before draw, because inset stays at -1 until then and draw reads it as it is.
 * draw takes color, stroke width and radius from the IndicatorStyle, builds the path around
 * (centerX, centerY), rotates it and strokes it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StarDrawer implements Indicator {

   /**
    * Reused across draws and reset at the start of each one, so vertices from an earlier star are
    * not appended to.
    */
   public final Path path = new Path();

   public int color;

   public int strokeColor;

   /**
    * Besides being returned by its getter, this value is used by draw as the rotation angle in
    * degrees applied to the star around its center.
    */
   public float strokeWidth;

   public int centerX;

   public int centerY;

   @Nullable
   public PaintShader shader;

   @Nullable
   public IndicatorStyle style;

   public final Matrix matrix = new Matrix();

   /**
    * The angles are multiples of 36 degrees in radians (0.628... is pi/5), and vertex k of the
    * star sits at 36k degrees clockwise from straight up.
    */
   public final float sin36 = (float) Math.sin(0.6283185307179586);

   public final float cos36 = (float) Math.cos(0.6283185307179586);

   public final float sin72 = (float) Math.sin(1.2566370614359172);

   public final float cos72 = (float) Math.cos(1.2566370614359172);

   public final float sin108 = (float) Math.sin(1.8849555921538759);

   public final float cos108 = (float) Math.cos(1.8849555921538759);

   public final float sin144 = (float) Math.sin(2.5132741228718345);

   public final float cos144 = (float) Math.cos(2.5132741228718345);

   public final float sin180 = (float) Math.sin(3.141592653589793);

   public final float cos180 = (float) Math.cos(3.141592653589793);

   public final float sin216 = (float) Math.sin(3.7699111843077517);

   public final float cos216 = (float) Math.cos(3.7699111843077517);

   public final float sin252 = (float) Math.sin(4.39822971502571);

   public final float cos252 = (float) Math.cos(4.39822971502571);

   public final float sin288 = (float) Math.sin(5.026548245743669);

   public final float cos288 = (float) Math.cos(5.026548245743669);

   public final float sin324 = (float) Math.sin(5.654866776461628);

   public final float cos324 = (float) Math.cos(5.654866776461628);

   /**
    * Inner-vertex radius; -1 is only a starting value until computeInset replaces it.
    */
   public float inset = -1.0F;

   // Radius of the star's inner (concave) vertices, derived from the outer radius.
   @Override
   public void computeInset() {
      IndicatorStyle indicatorStyle = this.getStyle();
      Intrinsics.checkNotNull(indicatorStyle);
      float outerRadius = indicatorStyle.getRadius();
      // This equals R(cos²36 − sin²36)/cos36, which is R·cos72/cos36; for a radius of 100 that is
      // about 100·0.309/0.809 ≈ 38.2.
      this.inset = outerRadius * this.cos36
              - outerRadius * this.sin36 * this.sin36 / this.cos36;
   }

   @Override
   public int getColor() {
      return this.color;
   }

   @Override
   public int getStrokeColor() {
      return this.strokeColor;
   }

   public float getStrokeWidth() {
      return this.strokeWidth;
   }

   public int getCenterX() {
      return this.centerX;
   }

   public int getCenterY() {
      return this.centerY;
   }

   @Override
   @Nullable
   public IndicatorStyle getStyle() {
      return this.style;
   }

   @Override
   @Nullable
   public PaintShader getShader() {
      return this.shader;
   }

   @Override
   public void setColor(int color) {
      this.color = color;
   }

   @Override
   public void setStrokeWidth(float strokeWidth) {
      this.strokeWidth = strokeWidth;
   }

   @Override
   public void setStrokeColor(int strokeColor) {
      this.strokeColor = strokeColor;
   }

   @Override
   public void setCenterX(int centerX) {
      this.centerX = centerX;
   }

   @Override
   public void setCenterY(int centerY) {
      this.centerY = centerY;
   }

   public void setStyle(@Nullable IndicatorStyle starStyle) {
      this.style = starStyle;
   }

   @Override
   public void setShader(@Nullable PaintShader shader) {
      this.shader = shader;
   }

   @Override
   public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(paint, "paint");
      IndicatorStyle colorStyle = this.getStyle();
      Intrinsics.checkNotNull(colorStyle);
      // The paint color and stroke width come from the style, not from this object's color or
      // strokeWidth fields, and the paint is left in STROKE style afterwards.
      paint.setColor(colorStyle.getColor());
      paint.setStyle(Paint.Style.STROKE);
      IndicatorStyle widthStyle = this.getStyle();
      Intrinsics.checkNotNull(widthStyle);
      paint.setStrokeWidth(widthStyle.getStrokeWidth());
      IndicatorStyle radiusStyle = this.getStyle();
      Intrinsics.checkNotNull(radiusStyle);
      float radius = radiusStyle.getRadius();
      this.matrix.reset();
      // The rotation is about (centerX, centerY), so the star turns around its own center; with
      // strokeWidth 0 the top point stays straight up.
      this.matrix.postRotate(
              this.getStrokeWidth(),
              this.getCenterX(),
              this.getCenterY());
      this.path.reset();
      // Each point uses x = cx + r·sin θ and y = cy − r·cos θ because screen y grows downward;
      // with center (50, 50) and radius 100 the top is (50, −50), and the first inner point at
      // inset 38.2 is about (72.5, 19.1).
      this.path.moveTo(this.getCenterX(), this.getCenterY() - radius);
      this.path.lineTo(
              this.getCenterX() + this.inset * this.sin36,
              this.getCenterY() - this.inset * this.cos36);
      this.path.lineTo(
              this.getCenterX() + this.sin72 * radius,
              this.getCenterY() - this.cos72 * radius);
      this.path.lineTo(
              this.getCenterX() + this.inset * this.sin108,
              this.getCenterY() - this.inset * this.cos108);
      this.path.lineTo(
              this.getCenterX() + this.sin144 * radius,
              this.getCenterY() - this.cos144 * radius);
      // The 180-degree inner point is written directly as straight below the center, since sin180
      // is zero and cos180 is −1.
      this.path.lineTo(
              this.getCenterX(),
              this.getCenterY() + this.inset);
      this.path.lineTo(
              this.getCenterX() + this.sin216 * radius,
              this.getCenterY() - this.cos216 * radius);
      this.path.lineTo(
              this.getCenterX() + this.inset * this.sin252,
              this.getCenterY() - this.inset * this.cos252);
      this.path.lineTo(
              this.getCenterX() + this.sin288 * radius,
              this.getCenterY() - radius * this.cos288);
      this.path.lineTo(
              this.getCenterX() + this.inset * this.sin324,
              this.getCenterY() - this.inset * this.cos324);
      this.path.close();
      // The rotation is applied to the finished path in place, so the vertex math above can assume
      // an upright star.
      this.path.transform(this.matrix);
      canvas.drawPath(this.path, paint);
   }
}
