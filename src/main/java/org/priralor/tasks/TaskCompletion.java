/*
 * Producer-side handle owning one Task: code completes it through setResult or setException and
 * hands consumers getTask(). When built with a TaskCancellation, a cancellation request cancels
 * the task, which has no effect if it has already finished.
 */
package org.priralor.tasks;

public class TaskCompletion<TResult> {

    private final Task<TResult> task;
    public TaskCompletion() {
        task = new Task<>();
    }

    public TaskCompletion(TaskCancellation taskCancellation) {
        this.task =new Task<>();
        taskCancellation.register(new Runnable() {
            @Override
            public void run() {
                task.cancel();
            }
        });
    }

    public void setException(Throwable exception) {
        task.setException(exception);
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public Task<TResult> getTask() {
        return task;
    }
}
