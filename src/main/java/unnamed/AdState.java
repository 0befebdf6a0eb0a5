package unnamed;

/**
 * The load state of a per-source controller ({@link AbstractAdController2}): 0 idle, 1 loaded, 2 failed, -1 destroyed;
 * a load keeps its handler's code, a failure its reason.
 */
public class AdState {
    private final int state;
    private int code;
    private String message;

    public AdState(int state) {
        this.state = state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
