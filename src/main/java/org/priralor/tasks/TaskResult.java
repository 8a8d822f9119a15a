/*
 * Callback entry that a Task queues and invokes through onComplete once finished.
 */
package org.priralor.tasks;

public interface TaskResult<TResult> {

    void onComplete(Task<TResult> task);

    void cancel();
}
