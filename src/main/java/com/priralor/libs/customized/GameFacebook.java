/*
 * Sets up Facebook app event logging and forwards events to it. init turns on advertiser ID
 * collection and automatic app event logging, then creates the shared logger. Until init runs,
 * both logEvent overloads do nothing. The user id and property setters are empty.
 */
package com.priralor.libs.customized;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.priralor.game.StringHelper;

import java.util.Map;

public class GameFacebook {
    /**
     * Package-visible and null until init runs; each log call checks it first.
     */
    static AppEventsLogger logger;

    public static void init(Application application, boolean debug) {
        Log.d("PriraLor", "GameFacebook initialized");
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        logger = AppEventsLogger.newLogger(application);
    }

    public static void logEvent(Context context, String key, Map<String, Object> params) {
        if (logger != null) {
            logger.logEvent(key, StringHelper.mapToBundle(params));
        }
    }
    public static void logEvent(Context context, String key) {
        if (logger != null) {
            logger.logEvent(key, null);
        }
    }

    public static void setUserId(Context context, String id) {
    }

    public static void setUserProperty(Context context, String key, String value) {
    }


}
