package org.priralor.tasks;

/**
 * Must return a non-null Task; onSuccessTask fails its result with NullPointerException otherwise.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {

    /**
     * Callback executed on the result of a successful task.
     * @param result Result of the previous task
     * @return next Task
     */
    Task<TContinuationResult> then(TResult result) throws Exception ;
}
