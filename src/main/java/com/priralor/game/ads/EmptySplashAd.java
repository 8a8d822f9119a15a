/*
 * Splash ad that shows nothing: loadAndShow reports finished at once through the callback, and the
 * constructor keeps only the callback, ignoring the activity, container and id.
 */
package com.priralor.game.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class EmptySplashAd
{
    private final AdvertSplashAdCallback callback;
    /**
     * Guards the callback so it fires at most once per instance, even if loadAndShow is called
     * again.
     */
    private boolean isJumpHandled = false;

    public EmptySplashAd(Activity ctx, ViewGroup container, String adsId, AdvertSplashAdCallback callback) {
        this.callback = callback;
    }

    private void onSplashAdFinished()
    {
        if (!isJumpHandled)
        {
            isJumpHandled = true;
            if (callback != null)
            {
                callback.onSplashAdFinished();
            }
        }
    }

    public void loadAndShow()
    {
        onSplashAdFinished();
    }


    public void onDestroy() { }
}
