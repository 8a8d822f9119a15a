/*
 * Forwards every finished task, whatever its outcome, to a CompleteListener on a chosen Executor.
 * The run scheduled by onComplete calls setComplete, which reads the listener under the same lock
 * that cancel uses to clear it, so a listener cleared before the run executes is skipped.
 */
package org.priralor.tasks.impl;

import java.util.concurrent.Executor;

import org.priralor.tasks.CompleteListener;
import org.priralor.tasks.Task;
import org.priralor.tasks.TaskResult;

public class CompleteResult<TResult> implements TaskResult<TResult> {
    private final Object locker = new Object();
    private final Executor executor;
    private CompleteListener<TResult> listener;

    public CompleteResult(Executor executor, CompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                setComplete(task);
            }
        });
    }

    private void setComplete(Task<TResult> task) {
        synchronized (locker) {
            if (listener == null) {
                return;
            }
            // The lock is held during the callback, so a concurrent cancel waits until the
            // listener returns.
            listener.onComplete(task);
        }
    }

    @Override
    public final void cancel() {
        synchronized (locker) {
            listener = null;
        }
    }
}
