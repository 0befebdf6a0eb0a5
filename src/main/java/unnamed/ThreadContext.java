package unnamed;

/** Per-thread state kept by ThreadLocalHolder. */
public class ThreadContext {
}
