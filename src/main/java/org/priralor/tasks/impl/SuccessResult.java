/*
 * Passes the result of a task that succeeded and was not cancelled to a SuccessListener, on a
 * chosen Executor. onComplete filters the outcome and schedules setComplete, which calls the
 * listener under a lock shared with cancel, so clearing the listener stops any run that has not
 * yet reached it.
 */
package org.priralor.tasks.impl;

import java.util.concurrent.Executor;

import org.priralor.tasks.SuccessListener;
import org.priralor.tasks.Task;
import org.priralor.tasks.TaskResult;

public class SuccessResult<TResult> implements TaskResult<TResult> {
    private final Object locker = new Object();
    private final Executor executor;
    private SuccessListener<TResult> listener;

    public SuccessResult(Executor executor, SuccessListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Failed or cancelled tasks schedule nothing here.
        if (task.isSuccessful() && !task.isCancelled()) {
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
            // The result is read on the executor thread at delivery time.
            listener.onSuccess(task.getResult());
        }
    }

    @Override
    public final void cancel() {
        synchronized (locker) {
            listener = null;
        }
    }
}
