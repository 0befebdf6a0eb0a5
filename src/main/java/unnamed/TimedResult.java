package unnamed;

public interface TimedResult {
}
