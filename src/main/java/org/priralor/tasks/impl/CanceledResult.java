/*
 * Delivers a cancellation notice to a CanceledListener on a chosen Executor once a finished task
 * reports it was cancelled. The run scheduled by onComplete calls setComplete, which reads the
 * listener under the lock that cancel uses to clear it, so once cancel returns the listener is
 * never called again.
 */
package org.priralor.tasks.impl;

import java.util.concurrent.Executor;

import org.priralor.tasks.CanceledListener;
import org.priralor.tasks.Task;
import org.priralor.tasks.TaskResult;

public class CanceledResult<TResult> implements TaskResult<TResult> {
    private final Object locker = new Object();
    private final Executor executor;
    private CanceledListener listener;

    public CanceledResult(Executor executor, CanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Tasks that succeeded or failed schedule nothing here.
        if (task.isCancelled()) {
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
            listener.onCanceled();
        }
    }

    @Override
    public final void cancel() {
        synchronized (locker) {
            listener = null;
        }
    }
}
