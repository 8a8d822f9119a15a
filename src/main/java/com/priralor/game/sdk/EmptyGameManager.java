/*
 * Supplies a do-nothing SdkGameManager through a lazily created shared instance. Purchase,
 * analytics and lifecycle hooks return without effect, the store query and client call return
 * null, and restorePurchases returns false. Only requestExit acts, by closing the activity's task
 * stack.
 */
package com.priralor.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

public class EmptyGameManager implements SdkGameManager {
    /**
     * Shared instance, built by the first getInstance call; the private constructor allows no
     * other.
     */
    private static EmptyGameManager instance;
    private WeakReference<Activity> currentActivity;

    private EmptyGameManager() {
    }

    public static EmptyGameManager getInstance() {
        if (instance == null) {
            instance = new EmptyGameManager();
        }
        return instance;
    }

    @Override
    public void onApplicationCreated(Application application, boolean debug) {

    }

    /**
     * Finishes this activity and every activity immediately below it in the task with the same
     * affinity, then calls the application's onTerminate directly; a null activity throws
     * NullPointerException.
     */
    public void requestExit(Activity activity) {
        activity.finishAffinity();
        activity.getApplication().onTerminate();
    }

    @Override
    public void onApplicationTerminate(Application application) {
    }

    @Override
    public void initializePurchases(String storeData) {
    }

    public String requestStoreProducts(String data)
    {
        return null;
    }

    public void purchase(String sku) {

    }

    public boolean restorePurchases(String identifier) {
        return false;
    }

    @Override
    public void analyticsOnEvent(Context context, String key, String data) {
    }

    @Override
    public void analyticsSetUserId(Context context, String openid) {

    }

    @Override
    public void analyticsSetUserProperty(Context context, String event, String params) {
    }

    @Override
    public String onClientCallOrSet(String key, String data) {
        return null;
    }
}
