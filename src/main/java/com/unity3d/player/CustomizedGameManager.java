/*
 * Sets up the Adjust, Firebase and Facebook analytics backends, keeps weak references to created
 * activities, and answers the game's exit, analytics and purchase requests. onApplicationCreated
 * registers it for activity lifecycle callbacks and initializes the three backends. From then on,
 * resume and pause are forwarded to Adjust and each created activity is tracked. Analytics calls
 * fan out to Facebook, Firebase and Adjust in that order, while the purchase methods return empty
 * results and report every purchase as failed.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priralor.game.StringHelper;
import com.priralor.game.PriraLor;
import com.priralor.game.sdk.SdkGameManager;
import com.priralor.libs.customized.GameAdjust;
import com.priralor.libs.customized.GameFacebook;
import com.priralor.libs.customized.GameFirebase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomizedGameManager implements Application.ActivityLifecycleCallbacks, SdkGameManager {
    private static final String TAG = "PriraLorGameManager";
    private static CustomizedGameManager instance;
    /**
     * Each created activity is appended and never removed. Weak references let finished activities
     * be collected, after which get() returns null and the terminate loop skips them.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * The most recently created activity, not necessarily the one in front.
     */
    private WeakReference<Activity> currentActivity;

    private CustomizedGameManager() {
    }

    public static CustomizedGameManager getInstance() {
        if (instance == null)
            instance = new CustomizedGameManager();
        return instance;
    }

    @Override
    public void onApplicationCreated(Application application, boolean is_debug) {
        application.registerActivityLifecycleCallbacks(this);
        GameAdjust.init(application, "YOUR_ADJUST_APP_TOKEN", is_debug);
        GameFirebase.init(application, is_debug);
        GameFacebook.init(application, is_debug);
    }

    @Override
    public void onApplicationTerminate(Application application) {
        // Finishes each activity that is still alive, then ends the process with status 0.
        for (WeakReference<Activity> reference : activities) {
            if (reference != null) {
                Activity activity = reference.get();
                if (activity != null) activity.finish();
            }
        }
        System.exit(0);
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
        activities.add(currentActivity);
    }

    public void onActivityStarted(@NonNull Activity activity) {
    }

    public void onActivityResumed(@NonNull Activity activity) {
        GameAdjust.onActivityResumed(activity);
    }

    public void onActivityPaused(@NonNull Activity activity) {
        GameAdjust.onActivityPaused(activity);
    }

    public void onActivityStopped(@NonNull Activity activity) {
    }

    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public Activity getCurrentActivity() {
        // Logs and returns null before any activity has been created; afterwards it can still
        // return null once that activity was collected.
        if (currentActivity == null) {
            Log.e(TAG, "current Activity not set");
            return null;
        } else
            return currentActivity.get();
    }

    @Override
    public void requestExit(Activity activity) {
        // Exit goes through the Application's onTerminate rather than finishing the activity here.
        activity.getApplication().onTerminate();
    }

    @Override
    public void analyticsOnEvent(Context context, String event_id, String params) {
        // The JSON parameter string is parsed once, and the same map goes to all three backends.
        Map<String, Object> _params = StringHelper.jsonToMap(params);
        GameFacebook.logEvent(context, event_id, _params);
        GameFirebase.logEvent(context, event_id, _params);
        GameAdjust.logEvent(context, event_id, _params);
    }

    @Override
    public void analyticsSetUserProperty(Context context, String property, String value) {
        GameFacebook.setUserProperty(context, property, value);
        GameFirebase.setUserProperty(context, property, value);
        GameAdjust.setUserProperty(context, property, value);
    }

    @Override
    public void analyticsSetUserId(Context context, String userId) {
        GameFacebook.setUserId(context, userId);
        GameFirebase.setUserId(context, userId);
        GameAdjust.setUserId(context, userId);
    }

    @Override
    public String onClientCallOrSet(String category, String value) {
        // Returns null for every category and value.
        return null;
    }

    @Override
    public void initializePurchases(String json) {
    }

    @Override
    public String requestStoreProducts(String requestId) {
        return null;
    }

    @Override
    public boolean restorePurchases(String productId) {
        return false;
    }

    @Override
    public void purchase(String productId) {
        // Failure is reported through PriraLor with the code ERROR for every product id; no store
        // is contacted.
        PriraLor.notifyPurchaseFailed("ERROR");
    }
}
