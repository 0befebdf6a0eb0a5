package unnamed;

import com.google.common.util.concurrent.ExecutionList;
import java.util.concurrent.Executor;

/** Listeners run once on their executors when {@link #execute()} is called (Guava's ExecutionList). */
public final class ListenerList {
    private final ExecutionList list = new ExecutionList();

    public void add(Runnable runnable, Executor executor) {
        list.add(runnable, executor);
    }

    public void execute() {
        list.execute();
    }
}
