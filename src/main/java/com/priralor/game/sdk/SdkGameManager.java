/*
 * Declares the game-level platform hooks: application create and terminate, exit, store setup,
 * product query, purchase and restore, analytics events and user data, and a generic key/data call
 * that returns a string. EmptyGameManager implements each one as a no-op or a null or false
 * result.
 */
package com.priralor.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface SdkGameManager
{

    public void onApplicationCreated(Application application, boolean debug);

    public void requestExit(Activity activity);

    public void onApplicationTerminate(Application application);

    public void initializePurchases(String storeData);
    public String requestStoreProducts(String data);

    public void purchase(String sku);

    public boolean restorePurchases(String identifier);

    public void analyticsOnEvent(Context context, String key, String data);

    public void analyticsSetUserId(Context context, String userId);

    public void analyticsSetUserProperty(Context context, String event, String params);

    public String onClientCallOrSet(String key, String data);
}
