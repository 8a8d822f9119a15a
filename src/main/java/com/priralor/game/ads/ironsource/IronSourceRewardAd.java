/*
 * Wraps IronSource rewarded video for the game. Loading is left to the SDK, so load does nothing
 * and readiness is read from the SDK's availability flag. The static adsListener, registered in
 * IronSourceAdsManager.onActivityCreated, reports availability changes as load results and
 * forwards play events to PriraLor. Unit and scene IDs are ignored.
 */
package com.priralor.game.ads.ironsource;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.priralor.game.PriraLor;

public class IronSourceRewardAd {

    private static final String TAG = "PriraLorAdsIronSource";

    public void load(Activity activity, String unitID, String sceneID) {
        // do nothing here
    }

    public boolean isReady(String unitID, String sceneID) {
        return IronSource.isRewardedVideoAvailable();
    }

    public void show(Activity activity, String unitID, String sceneID) {
        // When no video is available, show returns silently and sends no PriraLor notification.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
    }

    public static final RewardedVideoListener adsListener = new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAdOpened() {
            // do nothing here
        }

        @Override
        public void onRewardedVideoAdClosed() {
            PriraLor.notifyRewardAdClosed();
        }

        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
            Log.d(TAG, "onRewardedVideoAvailabilityChanged " + available);
            // Every availability change is reported: false becomes a load failure with an empty
            // message, true a successful load.
            if (available) {
                PriraLor.notifyRewardAdLoaded();
            } else {
                PriraLor.notifyRewardAdLoadFailed("");
            }
        }

        @Override
        public void onRewardedVideoAdStarted() {
            PriraLor.notifyRewardAdPlayStart();
        }

        @Override
        public void onRewardedVideoAdEnded() {
            // do nothing here
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            // Play end is sent only here, right after the reward, so a video closed without a
            // reward produces a closed event but no play end.
            PriraLor.notifyRewardAdRewarded();
            PriraLor.notifyRewardAdPlayEnd();
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError error) {
            Log.e(TAG, "onRewardedVideoAdShowFailed " + error);
            PriraLor.notifyRewardAdPlayFailed("");
        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {
            PriraLor.notifyRewardAdClicked();
        }
    };
}
