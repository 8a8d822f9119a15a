/*
 * No-op banner ad: isReady always returns false, and load, show and remove do nothing, so no view
 * is ever added to the container.
 */
package com.priralor.game.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class EmptyBannerAd
{

    public boolean isReady(String advertChannel, String adBlockEvent)
    {
        return false;
    }

    public void load(final Activity activity, String advertChannel, String adId)
    {

    }

    public void show(Activity activity, final ViewGroup container, final String advertChannel,
                     String adBlockEvent, final int horizontal, final int vertical, final int width, final int height)
    {

    }

    public void remove(String advertChannel, String adBlockEvent)
    {

    }
}
