/*
 * Receives a task's result; Task registers it through addOnSuccessListener.
 */
package org.priralor.tasks;

public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}
