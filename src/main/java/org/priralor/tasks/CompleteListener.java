package org.priralor.tasks;

/**
 * Implementation of interface for a listening completed result task
 *
 * @param <TResult> The type  of the {@code result}, in case the operation was successful
 */
public interface CompleteListener<TResult> {

    /**
     * Called when the task has completed the operation.
     *
     * @param task The asynchronous operation result
     */
    void onComplete(Task<TResult> task);
}
