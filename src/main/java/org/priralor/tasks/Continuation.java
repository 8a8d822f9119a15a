package org.priralor.tasks;

/**
 * Receives the finished task whatever its outcome; throwing fails the task built from it.
 */
public interface Continuation<TResult, TContinuationResult> {

    /**
     * Callback executed on {@code task}.
     * @param task Previous task
     */
    TContinuationResult then(Task<TResult> task) throws Exception;

}
