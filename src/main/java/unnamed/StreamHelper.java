package unnamed;

/** A value that may be null, mapped step by step; a null anywhere gives null at the end. */
public final class StreamHelper<T> {
    private final T value;

    private StreamHelper(T value) {
        this.value = value;
    }

    public static <T> StreamHelper<T> of(T value) {
        return new StreamHelper<>(value);
    }

    /** One mapping step (android.util.Function-like; java.util.function needs API 24). */
    public interface Mapper<T, R> {
        R apply(T value);
    }

    public <R> StreamHelper<R> map(Mapper<? super T, ? extends R> mapper) {
        return new StreamHelper<>(value == null ? null : mapper.apply(value));
    }

    public T get() {
        return value;
    }
}
