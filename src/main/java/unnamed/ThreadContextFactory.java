package unnamed;

public final class ThreadContextFactory {
    public static ThreadContext create() {
        return new ThreadContext();
    }
}
