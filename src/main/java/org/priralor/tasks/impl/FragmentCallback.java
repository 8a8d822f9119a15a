package org.priralor.tasks.impl;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.priralor.tasks.TaskResult;

/**
 * Headless fragment, one per activity and found again by its tag, that holds the task results
 * registered for that activity and cancels them when the activity stops, so their listeners are
 * not called after that.
 */
public class FragmentCallback extends Fragment {
    private static final String TAG = "PriraLorTaskFragmentCallback";
    private final List<TaskResult<?>> taskResults = new ArrayList<>();

    public static void register(Activity activity, TaskResult<?> taskResult) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentCallback fragment = (FragmentCallback) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new FragmentCallback();
            fm.beginTransaction().add(fragment, TAG).commit();
            fm.executePendingTransactions();
        }
        synchronized (fragment.taskResults) {
            fragment.taskResults.add(taskResult);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        synchronized (taskResults) {
            for (TaskResult<?> taskResult : taskResults) {
                taskResult.cancel();
            }
            taskResults.clear();
        }
    }
}
