package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Stand-in for IronSource's banner view (an ad service, not served here): a plain grey placeholder
 * that holds its listener and whether it was destroyed.
 */
public class IronSourceBannerLayout extends FrameLayout {
    BannerListener bannerListener;
    boolean destroyed;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
        setBackgroundColor(Color.GRAY);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
