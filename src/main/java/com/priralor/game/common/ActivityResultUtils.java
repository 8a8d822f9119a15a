/*
 * Starts an activity for result through an ActivityResultFragment added without a view, and
 * returns an ActivityResultWrapper that the caller then gives a listener. Each call builds a new
 * ActivityResultCallbackImpl pointing at the wrapper's innerListener and hands it to the fragment,
 * so a result passed to that callback reaches the caller's listener through the wrapper.
 */
package com.priralor.game.common;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.util.Log;

public class ActivityResultUtils {

    public static ActivityResultWrapper startActivityForResult(Activity activity, Intent intent) {
        ActivityResultWrapper wrapper = new ActivityResultWrapper();
        ActivityResultFragment fragment = getActivityResultFragment(activity, wrapper);
        fragment.startActivityForResult(intent, 100);
        return wrapper;
    }

    private static ActivityResultFragment getActivityResultFragment(Activity activity, ActivityResultWrapper wrapper) {
        FragmentManager fm = activity.getFragmentManager();
        // One fragment per activity is looked up by this tag and reused, so repeated calls add no
        // extra fragments.
        ActivityResultFragment fragment = (ActivityResultFragment) fm.findFragmentByTag("PriraLorActivityResultFragment");
        if (fragment == null) {
            fragment = new ActivityResultFragment();
            fm.beginTransaction().add(fragment, "PriraLorActivityResultFragment").commit();
            // Runs the commit at once so the fragment is attached before startActivityForResult is
            // called on it.
            fm.executePendingTransactions();
            Log.d("PriraLor", "PriraLor::ActivityResultFragment added");
        }
        ActivityResultCallbackImpl listener = new ActivityResultCallbackImpl();
        listener.setResultListener(wrapper.innerListener);
        fragment.setResultCallback(listener);
        return fragment;
    }

    public static class ActivityResultWrapper {

        private ActivityResultListener resultListener;

        public void setResultListener(ActivityResultListener resultListener) {
            this.resultListener = resultListener;
        }

        /**
         * The null checks mean a result that arrives before setResultListener is called is dropped
         * rather than causing a failure.
         */
        ActivityResultListener innerListener = new ActivityResultListener() {
            @Override
            public void onResult(Intent data) {
                if (resultListener != null) {
                    resultListener.onResult(data);
                }
            }

            @Override
            public void onCancel() {
                if (resultListener != null) {
                    resultListener.onCancel();
                }
            }
        };
    }
}
