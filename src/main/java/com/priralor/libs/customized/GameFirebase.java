/*
 * Wraps Firebase Analytics behind static methods. init fetches the shared FirebaseAnalytics
 * instance for the context, and every other method checks it first, silently doing nothing if init
 * has not run. For events with a map, StringHelper converts the parameters to a Bundle; the
 * no-parameter overload logs with a null bundle.
 */
package com.priralor.libs.customized;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.priralor.game.StringHelper;

import java.util.Map;

public class GameFirebase {
    private static FirebaseAnalytics firebaseAnalytics;

    public static void init(Context context, boolean debug) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logEvent(Context context, String key, Map<String, Object> params) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(key, StringHelper.mapToBundle(params));
        }
    }

    public static void logEvent(Context context, String key) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(key, null);
        }
    }

    public static void setUserProperty(Context context, String key, String value) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserProperty(key, value);
        }
    }

    public static void setUserId(Context context, String id) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserId(id);
        }
    }
}
