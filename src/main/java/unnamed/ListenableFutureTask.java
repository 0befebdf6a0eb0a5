/*
 * A FutureTask that also accepts listeners. addListener stores each listener with its executor in
 * a ListenerList. FutureTask calls done once the task finishes, whether normally, with an
 * exception or by cancellation, and done then runs the stored listeners through listeners.execute.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

@GwtIncompatible
public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
  public final ListenerList listeners = new ListenerList();

  public ListenableFutureTask(Callable<V> c) {
    super(c);
  }

  public static <V> ListenableFutureTask<V> create(Callable<V> callable) {
    return new ListenableFutureTask<>(callable);
  }

  @Override
  public void done() {
    listeners.execute();
  }

  @Override
  public void addListener(Runnable listener, Executor exec) {
    listeners.add(listener, exec);
  }
}
