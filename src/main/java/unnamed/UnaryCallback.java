package unnamed;

public interface UnaryCallback {
    Object invoke(Object value);
}
