package unnamed;

/**
 * Singleton {@link Action} that does nothing.
 */
public final class NoOp implements Action {
    public static final NoOp INSTANCE = new NoOp();
}
