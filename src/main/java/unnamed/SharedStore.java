package unnamed;

public interface SharedStore<T> {
}
