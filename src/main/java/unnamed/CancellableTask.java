package unnamed;

/** A task whose cancellation can be listened to. */
public interface CancellableTask {
    DisposeHandle subscribe(boolean onCancelling, boolean invokeImmediately, CancelCallback handler);
}
