/*
 * Holds the outcome of one asynchronous operation, lets callers attach callbacks, and chains
 * further tasks on it. The producing side completes it through setResult, setException or cancel.
 * The first of these wins and later calls are ignored. Callbacks are TaskResult entries: one added
 * before completion is queued and run by onComplete inside the lock, and one added afterwards runs
 * at once in the caller's thread. The listener methods all build such entries, and each
 * continuation method returns a new task that mirrors the chained outcome.
 */
package org.priralor.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.priralor.tasks.impl.CanceledResult;
import org.priralor.tasks.impl.CompleteResult;
import org.priralor.tasks.impl.Executors;
import org.priralor.tasks.impl.FailureResult;
import org.priralor.tasks.impl.FragmentCallback;
import org.priralor.tasks.impl.SuccessResult;

public class Task<TResult> {

    /**
     * Private monitor guarding the state below; completion also calls notifyAll on it.
     */
    private final Object locker;
    /**
     * Set by whichever of setResult, setException or cancel runs first, so it is true for failed
     * and cancelled tasks too.
     */
    private boolean isCompletely;
    private TResult result;
    private boolean isCancelled;
    private Throwable exception;


    /**
     * Callbacks waiting for completion. It is set to null once onComplete has run them, which
     * holds up because setTaskResult stops adding once isCompletely is true.
     */
    private List<TaskResult<TResult>> taskResults;

    public Task() {
        locker = new Object();
        taskResults = new ArrayList<>();
    }

    /**
     * True after success, failure or cancellation alike.
     */
    public final boolean isCompletely() {
        synchronized (locker) {
            return isCompletely;
        }
    }

    /**
     * Ignored if the task is already complete. A null result still counts as success, since
     * isSuccessful checks only completion, cancellation and the exception. Example: setResult(7)
     * followed by setException(e) leaves the task successful with 7.
     */
    public final void setResult(TResult result) {
        synchronized (locker) {
            if (isCompletely) {
                return;
            }
            this.result = result;
            isCompletely = true;
            // Wakes any thread waiting on locker, then runs the queued callbacks while still
            // holding the lock.
            locker.notifyAll();
            onComplete();

        }
    }

    public final boolean isSuccessful() {
        synchronized (locker) {
            // A cancelled task, or one holding an exception, is complete but not successful.
            return isCompletely && !isCancelled && exception == null;
        }
    }

    /**
     * Null while pending, after success, and after cancellation.
     */
    public final Throwable getException() {
        synchronized (locker) {
            return this.exception;
        }
    }

    public final void setException(Throwable exception) {

        synchronized (locker) {
            if (isCompletely) {
                return;
            }
            // A null argument still completes the task; exception stays null, so the task then
            // reports success with a null result.
            this.exception = exception;
            isCompletely = true;
            locker.notifyAll();
            onComplete();
        }

    }


    public final boolean isCancelled() {
        synchronized (locker) {
            return isCancelled;
        }
    }

    /**
     * Returns true only if this call completed the task, and false if any completing method got
     * there first.
     */
    public final boolean cancel() {
        synchronized (locker) {

            // a cancelled task is also complete; listeners were already notified
            if (isCompletely) {
                return false;
            }

            // Cancellation completes the task with neither a result nor an exception set.
            isCompletely = true;
            isCancelled = true;
            locker.notifyAll();
            onComplete();

            return true;
        }

    }


    /**
     * Rethrows the stored exception as E when it is an instance of aClass, and otherwise wraps it
     * in RuntimeException. With no exception it returns the result, which is null for a cancelled
     * or pending task. Example: with an IOException stored, IOException.class throws it directly,
     * while IllegalStateException.class makes it arrive wrapped.
     */
    public final <E extends Throwable> TResult getResultThrowable(Class<E> aClass) throws E {
        synchronized (locker) {

            if (aClass != null && exception != null &&
                    aClass.isInstance(exception)) {
                E e = aClass.cast(exception);
                if (e != null) {
                    throw e;
                } else {
                    throw new RuntimeException(new NullPointerException());
                }
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /**
     * Wraps any stored exception in RuntimeException. It does not check completion or
     * cancellation, so a pending or cancelled task returns null.
     */
    public final TResult getResult() {
        synchronized (locker) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /**
     * Called only from the three completing methods while they hold locker, so every callback runs
     * inside the lock. An exception from an entry propagates to that method's caller as an
     * unchecked exception, and entries after it are not run.
     */
    private void onComplete() {

        synchronized (locker) {

            for (TaskResult<TResult> result : taskResults) {
                try {
                    result.onComplete(this);

                } catch (RuntimeException exception) {
                    throw exception;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            taskResults = null;
        }
    }

    /**
     * Queues the entry while the task is pending; if the task is complete, it runs the entry
     * immediately in the calling thread, outside the lock. Reading isCompletely and adding under
     * one lock means each entry is either queued before onComplete drains the list or sees the
     * completed state.
     */
    Task<TResult> setTaskResult(TaskResult<TResult> taskResult) {
        boolean isCompletely;
        synchronized (locker) {

            isCompletely = this.isCompletely;
            if (!isCompletely)
                taskResults.add(taskResult);
        }
        if (isCompletely)
            taskResult.onComplete(this);


        return this;
    }


    /**
     * Overloads without an executor pass Executors.uiThread(). Those taking an Activity also
     * register the entry with FragmentCallback before adding it.
     */
    public final Task<TResult> addOnCompleteListener(CompleteListener<TResult> completeListener) {
        return addOnCompleteListener(Executors.uiThread(), completeListener);
    }

    public final Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> completeListener) {
        return setTaskResult(new CompleteResult<>(executor, completeListener));
    }

    public final Task<TResult> addOnCompleteListener(Activity activity, CompleteListener<TResult> completeListener) {
        CompleteResult<TResult> result = new CompleteResult<TResult>(Executors.uiThread(), completeListener);
        FragmentCallback.register(activity, result);
        return setTaskResult(result);
    }

    public final Task<TResult> addOnSuccessListener(SuccessListener<TResult> successListener) {
        return addOnSuccessListener(Executors.uiThread(), successListener);
    }

    public final Task<TResult> addOnSuccessListener(Executor executor, SuccessListener<TResult> successListener) {
        return setTaskResult(new SuccessResult<>(executor, successListener));
    }

    public final Task<TResult> addOnSuccessListener(Activity activity, SuccessListener<TResult> successListener) {
        SuccessResult<TResult> result = new SuccessResult<TResult>(Executors.uiThread(), successListener);
        FragmentCallback.register(activity, result);
        return setTaskResult(result);
    }


    public final Task<TResult> addOnFailureListener(FailureListener failureListener) {
        return addOnFailureListener(Executors.uiThread(), failureListener);
    }

    public final Task<TResult> addOnFailureListener(Executor executor, FailureListener failureListener) {
        return setTaskResult(new FailureResult<>(executor, failureListener));
    }

    public final Task<TResult> addOnFailureListener(Activity activity, FailureListener failureListener) {
        FailureResult<TResult> result = new FailureResult<>(Executors.uiThread(), failureListener);
        FragmentCallback.register(activity, result);
        return setTaskResult(result);
    }

    public final Task<TResult> addOnCanceledListener(CanceledListener canceledListener) {
        return addOnCanceledListener(Executors.uiThread(), canceledListener);
    }

    public final Task<TResult> addOnCanceledListener(Executor executor, CanceledListener canceledListener) {
        return setTaskResult(new CanceledResult<>(executor, canceledListener));
    }

    public final Task<TResult> addOnCanceledListener(Activity activity, CanceledListener canceledListener) {
        CanceledResult<TResult> result = new CanceledResult<>(Executors.uiThread(), canceledListener);
        FragmentCallback.register(activity, result);
        return setTaskResult(result);
    }

    /**
     * When this task has completed successfully, starts a continuation task on the UI thread
     * using the result of this task.
     *
     * @param successContinuation That listener will be called when the task executed.
     */
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return onSuccessTask(Executors.uiThread(), successContinuation);
    }

    /**
     * When this task has completed successfully, adds a listener that will start a continuation task
     * using the result of this task (the continuation is defined as a {@link SuccessContinuation}).
     *
     * @param executor            The {@link Executor} whose thread will be used to execute the
     *                            continuation.
     * @param successContinuation that will be used to
     *                            produce the {@code Task<TContinuationResult>} to be returned by this method.
     */
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor,
                                                                               final SuccessContinuation<TResult, TContinuationResult>
                                                                                       successContinuation) {
        final Task<TContinuationResult> resultTask = new Task<>();
        // The continuation runs only on success, through executor. A thrown exception or a null
        // return fails resultTask.
        addOnSuccessListener(executor, new SuccessListener<TResult>() {
            @Override
            public void onSuccess(TResult result) {
                Task<TContinuationResult> task;
                try {
                    task = successContinuation.then(result);
                } catch (Exception e) {
                    resultTask.setException(e);
                    return;
                }

                // successContinuation returned no task
                if (task == null) {
                    resultTask.setException(new NullPointerException("SuccessContinuation returned null"));
                    return;
                }

                // Mirrors the inner task into resultTask; this listener uses Executors.uiThread(),
                // not executor.
                task.addOnCompleteListener(new CompleteListener<TContinuationResult>() {
                    @Override
                    public void onComplete(Task<TContinuationResult> task) {
                        // Success copies the result, a failure that is not a cancellation copies
                        // the exception, and cancellation cancels resultTask.
                        if (task.isSuccessful()) {
                            resultTask.setResult(task.getResult());
                        } else if (!task.isCancelled()) {
                            resultTask.setException(task.getException());
                        } else {
                            resultTask.cancel();
                        }
                    }
                });
            }
        });
        // Failure and cancellation of this task are forwarded without calling the continuation.
        // These two listeners use Executors.uiThread() rather than executor. Example: a source
        // failing with an IOException fails resultTask with that same IOException.
        addOnFailureListener(new FailureListener() {
            @Override
            public void onFailure(Throwable exception) {
                resultTask.setException(exception);
            }
        });
        addOnCanceledListener(new CanceledListener() {
            @Override
            public void onCanceled() {
                resultTask.cancel();
            }
        });
        return resultTask;
    }


    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(
            final Continuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(Executors.uiThread(), continuation);
    }

    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, final Continuation<TResult, Task<TContinuationResult>> continuation) {
        // Unlike onSuccessTask, the continuation receives the source task whatever its outcome,
        // including failure and cancellation, and must inspect it itself.
        final Task<TContinuationResult> resultTask = new Task<>();
        addOnCompleteListener(executor, new CompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {

                Task<TContinuationResult> continuationTask;
                try {
                    continuationTask = continuation.then(task);
                } catch (Exception exception) {
                    resultTask.setException(exception);
                    return;
                }

                // A null task would leave resultTask with nothing to follow, so it fails with a
                // NullPointerException instead.
                if (continuationTask == null) {
                    resultTask.setException(new NullPointerException("Continuation returned null"));
                    return;
                }

                // resultTask finishes only when the returned task does, taking its result, its
                // exception or its cancellation.
                continuationTask.addOnCompleteListener(new CompleteListener<TContinuationResult>() {
                    @Override
                    public void onComplete(Task<TContinuationResult> task) {

                        if (task.isSuccessful()) {
                            resultTask.setResult(task.getResult());
                        } else if (!task.isCancelled()) {
                            resultTask.setException(task.getException());
                        } else {
                            resultTask.cancel();
                        }

                    }
                });
            }
        });
        return resultTask;

    }


    /**
     * Runs follow up logic after this task has finished. The execution will happen on the UI thread.
     *
     * @param continuation an instance of {@link Continuation}.
     * @param <TContinuationResult> The continuation result type.
     * @return a {@code Task} completed with the continuation's result.
     */
    public final <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(Executors.uiThread(), continuation);
    }

    /**
     * Runs follow up logic after this task has finished. The execution will happen on the thread of
     * {@code executor}.
     *
     * @param continuation an instance of {@link Continuation}.
     * @param <TContinuationResult> The type of the continuation result.
     * @return a {@code Task} completed with the continuation's result.
     */
    public final <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, final Continuation<TResult, TContinuationResult> continuation) {
        final Task<TContinuationResult> resultTask = new Task<>();
        addOnCompleteListener(executor, new CompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                // A cancelled source cancels resultTask without calling the continuation, while a
                // failed source still reaches it. Example: if the source failed and the
                // continuation calls getResult, the wrapping RuntimeException is caught and
                // becomes resultTask's exception.
                if (task.isCancelled) {
                    resultTask.cancel();
                } else {
                    try {
                        // The continuation's return value, null included, becomes resultTask's
                        // result.
                        resultTask.setResult(continuation.then(task));
                    } catch (Exception e) {
                        resultTask.setException(e);
                    }
                }
            }
        });
        return resultTask;
    }

}
