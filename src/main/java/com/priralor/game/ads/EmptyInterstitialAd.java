/*
 * No-op interstitial: isReady always returns false, and load and show return at once without
 * loading anything or raising any callback.
 */
package com.priralor.game.ads;

import android.app.Activity;
import android.content.Context;

public class EmptyInterstitialAd
{

    public boolean isReady(String advertChannel, String adBlockEvent)
    {
        return false;
    }

    public void load(Context context, String advertChannel, final String adBlockEvent)
    {
    }


    public void show(Activity activity, String advertChannel, String adBlockEvent)
    {
    }
}
