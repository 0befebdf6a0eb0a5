package unnamed;

/** What a ProgressHandler reports progress to. */
public interface ProgressTarget {
}
