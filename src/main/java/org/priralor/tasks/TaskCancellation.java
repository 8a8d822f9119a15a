/*
 * Collects callbacks to run when cancellation is requested, and requests it at most once. Each
 * registered Runnable runs inside the lock, either during cancel or, if cancellation already
 * happened, immediately in register's caller.
 */
package org.priralor.tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskCancellation {

    private final Object locker = new Object();
    private final List<Runnable> runnableList = new ArrayList<>();
    private boolean isCancellationRequested = false;


    public void register(Runnable runnable) {
        synchronized (locker) {
            if (!isCancellationRequested) {
                runnableList.add(runnable);
            } else
                runnable.run();
        }

    }

    public boolean isCancellationRequested() {
        synchronized (locker) {
            return isCancellationRequested;
        }
    }

    /**
     * Later calls return without rerunning callbacks; the list is kept but not read again.
     */
    public void cancel() {
        synchronized (locker) {
            if (isCancellationRequested) {
                return;
            }
            isCancellationRequested = true;
            for (Runnable runnable : runnableList) {
                runnable.run();
            }
        }
    }
}
