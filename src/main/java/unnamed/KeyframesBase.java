package unnamed;

import java.util.List;

/** Keyframed value: the value at a keyframe's progress. */
public abstract class KeyframesBase<T> {
    public final List<Keyframe<T>> keyframes;

    public KeyframesBase(List<Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);
}
