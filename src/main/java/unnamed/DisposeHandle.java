package unnamed;

/** Undoes a subscription. */
public interface DisposeHandle {
    void dispose();
}
