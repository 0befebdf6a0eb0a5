package unnamed;

/** Called with the cause when a task is cancelled. */
public interface CancelCallback {
    Object invoke(Object cause);
}
