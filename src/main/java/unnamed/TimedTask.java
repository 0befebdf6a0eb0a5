package unnamed;

public class TimedTask implements TimedResult {
    public TimedTask(Object tag) {
    }
}
