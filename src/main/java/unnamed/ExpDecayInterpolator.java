/*
 * Eases animation progress from 0 to 1 along an exponential curve; the input is scaled by 8, and
 * the output is normalized so that input 1 gives about 1 and input 0 gives 0.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExpDecayInterpolator implements Interpolator {
    /**
     * ノーマライズファクタ
     */
    public static final float normalizer = 1 / easeOut(1f);

    public static float easeOut(float t){
        t *= 8f;
        // Both branches give about 0.3679 at scaled t = 1, so the curve has no jump where they
        // meet.
        return t < 1 ? t - (1 - (float) Math.exp(-t)) : (1 - (float) Math.exp(1 - t)) * 0.63212055f + 0.36787945f;
    }

    public static final float offset = 1 - (normalizer * easeOut(1.0f));

    @Override
    public float getInterpolation(final float input) {
        float rate = normalizer * easeOut(input);
        return 0f < rate ? rate + offset : rate;
    }
}
