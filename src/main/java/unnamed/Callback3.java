package unnamed;

public interface Callback3 {
    void accept(Object value);
}
