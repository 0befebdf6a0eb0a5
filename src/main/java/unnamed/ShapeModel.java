/*
 * Holds the settings of a named shape: an animated position, an animatable size, and hidden and
 * reversed flags. toContent turns this model into renderable content bound to a drawable and a
 * layer. All fields are public, final and assigned once in the constructor, so getters and direct
 * field reads return the same values.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class ShapeModel implements ContentFactory {
    public final String name;
    public final AnimatedValue<PointF, PointF> position;
    public final AnimatableSizeValue size;
    public final boolean hidden;
    public final boolean reversed;

    public ShapeModel(String name, AnimatedValue<PointF, PointF> position, AnimatableSizeValue size,
              boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call builds a new content object and hands it this model, so several layers can
        // share one model while each gets its own content.
        return new ShapeModelContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public boolean isReversed() {
        return reversed;
    }

    public AnimatedValue<PointF, PointF> getPosition() {
        return position;
    }

    public boolean isHidden() {
        return hidden;
    }

    public AnimatableSizeValue getSize() {
        return size;
    }
}
