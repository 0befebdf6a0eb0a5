/*
 * Holds one keyframe segment of a generic animation: start and end times and values, in and out
 * tangents and a weight. setValues fills all seven fields at once and returns the same instance,
 * so calls can be chained.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public class AnimationKeyframe<T> {
    public float endTime;
    public T endValue;
    public float inTangent;
    public float outTangent;
    public float startTime;
    public T startValue;
    public float weight;

    /**
     * Stores each argument as given, with no check that startTime precedes endTime.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public AnimationKeyframe<T> setValues(float startTime, float endTime, T startValue, T endValue, float inTangent, float outTangent,
            float weight) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startValue = startValue;
        this.endValue = endValue;
        this.inTangent = inTangent;
        this.outTangent = outTangent;
        this.weight = weight;
        return this;
    }
}
