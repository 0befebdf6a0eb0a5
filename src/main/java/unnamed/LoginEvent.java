package unnamed;

/** A sign-in or sign-out on the app's event bus: its code and what came with it. */
public class LoginEvent {

    private final int code;
    private final Object data;

    public LoginEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
