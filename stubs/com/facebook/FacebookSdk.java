package com.facebook;

import android.util.Log;

/**
 * Stand-in for Facebook's SDK settings (not served here): it logs, under the tag "FacebookSdk",
 * each setting it is given.
 */
public class FacebookSdk {
    private static final String TAG = "FacebookSdk";

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        Log.i(TAG, "setAdvertiserIDCollectionEnabled " + enabled);
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        Log.i(TAG, "setAutoLogAppEventsEnabled " + enabled);
    }
}
