package unnamed;

/** Event-bus message: the monitor is to start (true) or stop (false). */
public class StateChangeEvent {
    private final boolean start;

    public StateChangeEvent(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }
}
