/*
 * Bridges task listener callbacks to a TaskCompletionSource. Success sets its result, failure sets
 * its exception, and dispose cancels it. Completion of an observed task is not handled inline: it
 * is posted to the executor as a CompleteRunnable that holds this adapter and the task. The static
 * accessors return the continuation and the completion source of a given adapter.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Forwards success, failure and cancellation to the completion source; completion of the
 * observed task is handled on the given executor.
 */
public final class TaskContinuationAdapter<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>,
        OnCompleteListener,
        Disposable2,
        OnFailureListener {
    public final Executor executor;
    public final ContinuationFunction<TResult, Task<TContinuationResult>> continuation;
    public final TaskCompletionSource<TContinuationResult> taskCompletionSource;

    public TaskContinuationAdapter(
            @NonNull Executor executor,
            @NonNull ContinuationFunction<TResult, Task<TContinuationResult>> continuation,
            @NonNull TaskCompletionSource<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onSuccess(TContinuationResult value) {
        // The value is already of the continuation's result type, so it goes to the completion
        // source unchanged.
        taskCompletionSource.setResult(value);
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // The callback thread only enqueues the work; the executor decides which thread runs the
        // completion handling.
        executor.execute(new CompleteRunnable(this, task));
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        taskCompletionSource.setException(e);
    }

    @Override
    public final void dispose() {
        taskCompletionSource.cancel();
    }

    public static TaskCompletionSource getTaskCompletionSource(TaskContinuationAdapter adapter) {
        return adapter.taskCompletionSource;
    }

    public static ContinuationFunction getContinuation(TaskContinuationAdapter adapter) {
        return adapter.continuation;
    }
}
