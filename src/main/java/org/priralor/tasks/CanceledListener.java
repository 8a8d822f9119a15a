package org.priralor.tasks;

/**
 * Callback for a task that completed through cancel() instead of a result or exception.
 */
public interface CanceledListener {

    /**
     * Called on a Task canceled
     */
    void onCanceled();
}
