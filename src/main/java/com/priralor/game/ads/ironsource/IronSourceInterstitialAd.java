/*
 * Wraps the single IronSource interstitial: load, isReady and show call the SDK directly and
 * ignore the unit and scene IDs. The static adsListener, registered in
 * IronSourceAdsManager.onActivityCreated, turns SDK events into PriraLor notifications, so the
 * outcomes of load and show arrive only through it.
 */
package com.priralor.game.ads.ironsource;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.priralor.game.PriraLor;

public class IronSourceInterstitialAd {

    private static final String TAG = "PriraLorAdsIronSource";

    public boolean isReady(String unitID, String sceneID) {
        return IronSource.isInterstitialReady();
    }

    public void load(Context context, String unitID, String sceneID) {
        IronSource.loadInterstitial();
    }

    public void show(Activity activity, String unitID, String sceneID) {
        IronSource.showInterstitial();
    }

    public static final InterstitialListener adsListener = new InterstitialListener() {
        @Override
        public void onInterstitialAdReady() {
            PriraLor.notifyInterstitialAdLoaded();
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error) {
            Log.e(TAG, "onInterstitialAdLoadFailed " + error);
            PriraLor.notifyInterstitialAdLoadFailed("");
        }

        @Override
        public void onInterstitialAdOpened() {
            // Opened maps to show start, show success to show end, and closed to closed, giving
            // the game three separate steps of one display.
            PriraLor.notifyInterstitialAdShowStart();
        }

        @Override
        public void onInterstitialAdClosed() {
            PriraLor.notifyInterstitialAdClosed();
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
            PriraLor.notifyInterstitialAdShowEnd();
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError error) {
            Log.e(TAG, "onInterstitialAdShowFailed " + error);
            // Show failures are reported as errors, not as load failures; the SDK error is logged
            // and an empty message is passed.
            PriraLor.notifyInterstitialAdError("");
        }

        @Override
        public void onInterstitialAdClicked() {
            PriraLor.notifyInterstitialAdClicked();
        }
    };
}
