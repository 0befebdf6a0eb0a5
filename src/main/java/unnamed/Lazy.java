package unnamed;

public abstract class Lazy<T> {
    public volatile T value;

    public abstract T compute(Object... objects);

    public final T getValue(Object... args) {
        if (null == this.value) {
            synchronized (this) {
                if (null == this.value) {
                    this.value = compute(args);
                }
            }
        }
        return this.value;
    }
}
