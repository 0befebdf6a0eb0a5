package unnamed;

public interface SeekSettings {
}
