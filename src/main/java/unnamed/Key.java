package unnamed;

public interface Key {
}
