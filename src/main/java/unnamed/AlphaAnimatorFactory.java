/*
 * Builds a one-element animator array that fades a view's alpha from a configured start value up
 * to fully opaque 1.0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimatorFactory implements AnimatorProvider {

    public final float alpha;

    public AlphaAnimatorFactory() {
        // A start of 0 makes the fade go from invisible to opaque.
        this(0f);
    }

    public AlphaAnimatorFactory(float alpha) {
        this.alpha = alpha;
    }
    @Override
    public Animator[] createAnimators(View view) {
        Animator[] animators = new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", alpha, 1.0f),
        };
        return animators;
    }
}
