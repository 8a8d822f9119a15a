/*
 * No-op reward ad: isReady is always false, and load and show do nothing, so no reward event ever
 * comes from here.
 */
package com.priralor.game.ads;

import android.app.Activity;
import android.content.Context;

public class EmptyRewardAd
{

    public boolean isReady(String advertChannel, String adBlockEvent)
    {
        return false;
    }

    public void load(Context context, String advertChannel, String adBlockEvent)
    {
    }


    public void show(Activity activity, String advertChannel, String adBlockEvent)
    {
    }
}
