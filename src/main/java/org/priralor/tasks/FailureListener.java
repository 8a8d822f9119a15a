package org.priralor.tasks;

/**
 * Registered via addOnFailureListener; the Throwable is the cause the task failed with.
 */
public interface FailureListener {

    /**
     * Called when operation failed
     *
     * @param exception The cause of the failure
     */
    void onFailure(Throwable exception);
}
