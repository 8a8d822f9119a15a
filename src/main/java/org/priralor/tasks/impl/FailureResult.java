/*
 * Reports the exception of a task that finished neither successfully nor cancelled to a
 * FailureListener, on a chosen Executor. onComplete filters the outcome and schedules setComplete,
 * which calls the listener under a lock shared with cancel, so clearing the listener stops any run
 * that has not yet reached it.
 */
package org.priralor.tasks.impl;

import java.util.concurrent.Executor;

import org.priralor.tasks.FailureListener;
import org.priralor.tasks.Task;
import org.priralor.tasks.TaskResult;

public class FailureResult<TResult> implements TaskResult<TResult> {
    private final Object locker = new Object();
    private final Executor executor;
    private FailureListener listener;

    public FailureResult(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        if (!task.isSuccessful() && !task.isCancelled()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    setComplete(task);
                }
            });
        }
    }

    private void setComplete(Task<TResult> task) {
        synchronized (locker) {
            if (listener == null) {
                return;
            }
            // The exception is read on the executor thread at delivery time, not when onComplete
            // was called.
            listener.onFailure(task.getException());
        }
    }

    @Override
    public final void cancel() {
        synchronized (locker) {
            listener = null;
        }
    }
}
