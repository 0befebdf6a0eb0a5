package unnamed;

/** Why the channel attribution failed: a code and a message. */
public class AdLoadError {

    public static final int NO_CHANNEL = 1;

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
