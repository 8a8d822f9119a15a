/*
 * Connects the IronSource SDK to the host activity's lifecycle. onActivityCreated must run first:
 * it registers the shared rewarded and interstitial listeners, then initialises interstitial,
 * rewarded video and banner units with the app key. The resume and pause methods forward to the
 * SDK.
 */
package com.priralor.game.ads.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

public class IronSourceAdsManager {

    private static final String TAG = "PriraLorAdsIronSource";

    public static void onActivityCreated(Activity activity, String appKey) {
        // Banner listeners are not set here; IronSourceBannerAd.load attaches one to each banner
        // it creates.
        IronSource.setRewardedVideoListener(IronSourceRewardAd.adsListener);
        IronSource.setInterstitialListener(IronSourceInterstitialAd.adsListener);
        IronSource.init(activity, appKey,
                IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.REWARDED_VIDEO,
                IronSource.AD_UNIT.BANNER
        );
    }

    public static void validateIntegration(Activity activity) {
        IntegrationHelper.validateIntegration(activity);
    }

    public static void onActivityResumed(Activity activity) {
        IronSource.onResume(activity);
    }

    public static void onActivityPaused(Activity activity) {
        IronSource.onPause(activity);
    }
}
