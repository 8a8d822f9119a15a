/*
 * Collects outcomes from a fixed number of tasks by acting as their success, failure and
 * cancellation listener, and settles one combined task once enough callbacks have arrived. Each
 * callback updates the shared state under one lock and then calls verify.
 */
package org.priralor.tasks.impl;

import java.util.concurrent.ExecutionException;

import org.priralor.tasks.CanceledListener;
import org.priralor.tasks.FailureListener;
import org.priralor.tasks.SuccessListener;
import org.priralor.tasks.Task;

public class TaskListener<TResult> implements CanceledListener,FailureListener,SuccessListener<TResult> {
    private final Object locker = new Object();
    private final int iteratorSize;
    private final Task<TResult> task;
    private int count;
    private TResult result;
    private Throwable exception;
    private boolean isCancelled;

    public TaskListener(int iteratorSize, Task<TResult> task) {
        this.iteratorSize = iteratorSize;
        this.task = task;
        count = 0;
    }


    @Override
    public void onSuccess(TResult result) {
        synchronized (locker) {
            ++count;
            this.result = result;
            verify();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        synchronized (locker) {
            ++count;
            this.exception = t;
            verify();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (locker) {
            ++count;
            isCancelled = true;
            verify();
        }
    }

    private void verify() {
        // A failure takes precedence, then any cancellation, then success. For example, with
        // iteratorSize 3, the callbacks success, failure, success give an ExecutionException
        // wrapping that failure once the third arrives. Only the last success result and the last
        // failure are kept.
        if (count >= iteratorSize) {
            if (exception != null) {
                task.setException(new ExecutionException("a task failed", exception));
            } else if (!isCancelled) {
                task.setResult(result);
            } else {
                task.cancel();
            }
        }
    }
}
