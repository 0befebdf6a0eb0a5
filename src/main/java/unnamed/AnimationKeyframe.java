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

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public AnimationKeyframe<T> setValues(float f, float f2, T t, T t2, float f3, float f4,
            float f5) {
        this.startTime = f;
        this.endTime = f2;
        this.startValue = t;
        this.endValue = t2;
        this.inTangent = f3;
        this.outTangent = f4;
        this.weight = f5;
        return this;
    }
}
