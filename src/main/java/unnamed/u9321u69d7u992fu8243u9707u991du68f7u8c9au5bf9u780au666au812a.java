package unnamed;

/** Argument and state checks (ExoPlayer's Assertions under obfuscated names). */
public final class u9321u69d7u992fu8243u9707u991du68f7u8c9au5bf9u780au666au812a {
    /** Fails with IllegalArgumentException when the argument check is false. */
    public static void 乓僠礴浽(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Fails with IllegalStateException when the state check is false. */
    public static void 葝垙(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
