/*
 * Checks org.priralor.tasks. A Task completes once, with a result, an exception or a cancel, and
 * each listener runs on the executor it was added with. Continuations chain one task's outcome
 * into another. TaskCompletion and TaskCancellation tie several tasks to one cancel. TaskListener
 * combines the outcomes of several tasks, and listeners tied to an activity stop with it. seen is
 * synchronized because some listeners write to it from a background thread.
 */
package org.priralor.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.GameTestCase;

import org.junit.Test;
import org.priralor.tasks.impl.Executors;
import org.priralor.tasks.impl.TaskListener;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** org.priralor.tasks: listeners, continuations, cancellation. */
public class TaskTest extends GameTestCase {
    /**
     * Runs listeners on the calling thread, so their entries are in seen as soon as the task
     * completes.
     */
    private static final Executor NOW = Executors.immediate();
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records success, failure and cancel through NOW, so each outcome shows as one entry in seen.
     */
    private <T> Task<T> watched(Task<T> task) {
        task.addOnSuccessListener(NOW, result -> seen.add("success " + result));
        task.addOnFailureListener(NOW, e -> seen.add("failure " + e.getMessage()));
        task.addOnCanceledListener(NOW, () -> seen.add("cancel"));
        return task;
    }

    @Test
    public void listenersSeeSuccessFailureAndCancelOnTheirExecutors() throws Exception {
        Task<String> task = watched(new Task<>());
        CountDownLatch background = new CountDownLatch(1);
        // A listener added without an executor runs on the main thread, so its entry appears only
        // after idleMain, with onMain true.
        task.addOnSuccessListener(result -> seen.add("ui " + result + " " + onMain()));
        task.addOnCompleteListener(Executors.background(), done -> {
            seen.add("background " + onMain());
            background.countDown();
        });
        task.setResult("ok");
        // The background listener runs off the main thread, and waiting up to 5 seconds on the
        // latch keeps the check from racing it.
        assertTrue(background.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("success ok", "background false"), seen);
        idleMain();
        assertEquals(List.of("success ok", "background false", "ui ok true"), seen);

        seen.clear();
        watched(new Task<String>()).setException(new IOException("io"));
        watched(new Task<String>()).cancel();
        assertEquals(List.of("failure io", "cancel"), seen);
    }

    @Test
    public void firstCompletionWinsAndLateListenersRunAtOnce() throws Exception {
        Task<String> task = new Task<>();
        task.setResult("first");
        task.setException(new IOException("late"));
        // Once a result is set, the later exception is ignored and cancel returns false.
        assertFalse(task.cancel());
        // Listeners added after completion run at once with the result that was kept.
        watched(task);
        assertEquals(List.of("success first"), seen);
        assertTrue(task.isSuccessful());

        Task<String> failed = new Task<>();
        IOException cause = new IOException("io");
        failed.setException(cause);
        try {
            // getResultThrowable rethrows the stored exception itself when it has the given type,
            // while getResult wraps it in a RuntimeException.
            failed.getResultThrowable(IOException.class);
            fail();
        } catch (IOException e) {
            assertSame(cause, e);
        }
        try {
            failed.getResult();
            fail();
        } catch (RuntimeException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void continuationsChainOutcomes() {
        Task<String> source = new Task<>();
        source.setResult("abc");
        // continueWith maps abc to its length, 3. It also runs on failure and can read the
        // exception. A cancelled source cancels the continuation without calling it.
        watched(source.continueWith(NOW, task -> task.getResult().length()));
        Task<String> failed = new Task<>();
        failed.setException(new IOException("io"));
        watched(failed.continueWith(NOW, task -> "saw " + task.getException().getMessage()));
        Task<String> cancelled = new Task<>();
        cancelled.cancel();
        watched(cancelled.continueWith(NOW, task -> "never"));
        assertEquals(List.of("success 3", "success saw io", "cancel"), seen);

        seen.clear();
        Task<String> inner = new Task<>();
        // continueWithTask follows the task it returns, and inner completes only later. A null
        // return fails with "Continuation returned null", and a thrown exception fails the new
        // task. So the two failures come before "success inner".
        watched(source.continueWithTask(NOW, task -> inner));
        watched(source.continueWithTask(NOW, task -> null));
        watched(source.onSuccessTask(NOW, result -> {
            throw new IOException("thrown");
        }));
        inner.setResult("inner");
        idleMain();
        assertEquals(List.of("failure Continuation returned null", "failure thrown", "success inner"), seen);

        seen.clear();
        // onSuccessTask skips its function when the source failed and passes the failure on. A
        // returned cancelled task makes the new task cancelled.
        watched(failed.onSuccessTask(NOW, result -> inner));
        watched(source.onSuccessTask(NOW, result -> cancelled));
        idleMain();
        assertEquals(List.of("failure io", "cancel"), seen);
    }

    @Test
    public void taskCompletionWithCancellationCancels() {
        TaskCancellation cancellation = new TaskCancellation();
        // Both completions share one cancellation. The task already completed keeps its result,
        // while the other is cancelled and ignores the later result. A callback registered after
        // the cancel runs at once.
        TaskCompletion<String> completed = new TaskCompletion<>(cancellation);
        TaskCompletion<String> cancelled = new TaskCompletion<>(cancellation);
        watched(completed.getTask());
        watched(cancelled.getTask());
        completed.setResult("done");
        cancellation.cancel();
        cancelled.setResult("late");
        cancellation.register(() -> seen.add("registered late"));
        assertEquals(List.of("success done", "cancel", "registered late"), seen);
    }

    @Test
    public void taskListenerSettlesAfterAllItsTasksFailureOverCancelOverSuccess() {
        // The combined task settles only once all 3 outcomes are in, and one failure among them
        // makes it fail with "a task failed".
        TaskListener<String> all = new TaskListener<>(3, watched(new Task<>()));
        all.onSuccess("a");
        all.onCanceled();
        assertTrue(seen.isEmpty());
        all.onFailure(new IOException("io"));
        // With no failure, a cancel wins over a success. With only successes, the result given is
        // b, the last one.
        TaskListener<String> cancelled = new TaskListener<>(2, watched(new Task<>()));
        cancelled.onCanceled();
        cancelled.onSuccess("a");
        TaskListener<String> succeeded = new TaskListener<>(2, watched(new Task<>()));
        succeeded.onSuccess("a");
        succeeded.onSuccess("b");
        assertEquals(List.of("failure a task failed", "cancel", "success b"), seen);
    }

    @Test
    public void activityListenerIsNotCalledOnceTheActivityStopped() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Task<String> before = new Task<>();
        Task<String> after = new Task<>();
        before.addOnSuccessListener(controller.get(), result -> seen.add("success " + result));
        after.addOnCompleteListener(controller.get(), task -> seen.add("complete"));
        after.addOnFailureListener(controller.get(), e -> seen.add("failure"));
        after.addOnCanceledListener(controller.get(), () -> seen.add("cancel"));
        before.setResult("before");
        // The before listener runs on the main thread, so the looper is idled while the activity
        // is still running.
        idleMain();
        controller.pause().stop();
        // After stop, none of the complete, failure or cancel listeners on after is called when it
        // is cancelled.
        after.cancel();
        idleMain();
        assertEquals(List.of("success before"), seen);
    }
}
