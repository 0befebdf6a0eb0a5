/*
 * Lottie content that strokes a path in an animated solid color. The constructor passes the
 * stroke's cap, join and other stroke values to BaseContent. It then creates the color animation,
 * registers itself as that animation's listener and adds the animation to the layer, so layer
 * progress drives the color. addValueCallback lets callers override the color or install a color
 * filter. draw applies both to the shared paint before BaseContent does the actual stroking.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

// Info: Content to draw a solid stroke.
public class SolidStrokeContent extends BaseContent {
    /**
     * Layer that owns this content; animations are registered with it so it can advance them.
     */
    public final BaseLayer baseLayer;
    public final String name;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final boolean hidden;
    /**
     * Filter installed by a COLOR_FILTER value callback. It stays null until one is set and is
     * cleared by a null callback.
     */
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilter;

    public SolidStrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeStroke shapeStroke) {
        super(lottieDrawable, baseLayer, shapeStroke.getCapType().toPaintCap(),
                shapeStroke.getJoinType().toPaintJoin(),
                shapeStroke.赍诗俐默鲹赵觧豾飋闖鉗萠(), shapeStroke.禌刎榢儯礈塃骞鄄詿撢绕月(), shapeStroke.僄顖鰽竳敎腧鉀勚(),
                shapeStroke.葝垙(), shapeStroke.蚨銗謁碫());
        this.baseLayer = baseLayer;

        name = shapeStroke.getName();
        hidden = shapeStroke.isHidden();

        colorAnimation = shapeStroke.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);
    }


    @Override
    public String getName() {
        return name;
    }

    @SuppressWarnings({"SuspiciousMethodCalls", "unchecked"})
    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Properties are matched by identity against the LottieProperty constants, so only those
        // exact instances take effect.
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilter = null;
            } else {
                colorFilter = new ValueCallbackKeyframeAnimation<>(callback);
                colorFilter.addUpdateListener(this);
                baseLayer.addAnimation(colorAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden strokes return before the paint is touched, so nothing is drawn.
        if (hidden) {
            return;
        }

        // The cast requires the animation from getColor().createAnimation() to be a
        // ColorKeyframeAnimation; any other type throws ClassCastException.
        paint.setColor(((ColorKeyframeAnimation) colorAnimation).getColor());
        // setColorFilter runs only while a filter exists; after it is cleared, this method no
        // longer sets the paint's filter.
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
