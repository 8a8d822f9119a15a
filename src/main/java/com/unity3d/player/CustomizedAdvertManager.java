/*
 * Routes the game's ad requests to IronSource-backed interstitial, reward and banner objects and
 * to a splash object, taking ad unit and scenario ids from Utils. onApplicationCreated must run
 * before the Unity main activity is created. It registers this singleton for activity lifecycle
 * callbacks, and those callbacks are the only route by which the main activity's creation, resume
 * and pause reach IronSourceAdsManager. Each ad call pairs the type's ad unit id with the scenario
 * id that Utils maps from the placement id, then forwards to the matching ad object.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priralor.game.PriraLor;
import com.priralor.game.ads.AdvertSplashAdCallback;
import com.priralor.game.ads.EmptySplashAd;
import com.priralor.game.ads.ironsource.IronSourceAdsManager;
import com.priralor.game.ads.ironsource.IronSourceBannerAd;
import com.priralor.game.ads.ironsource.IronSourceInterstitialAd;
import com.priralor.game.ads.ironsource.IronSourceRewardAd;
import com.priralor.game.sdk.SdkAdvertManager;

public class CustomizedAdvertManager implements Application.ActivityLifecycleCallbacks, SdkAdvertManager {
    /**
     * Created lazily by getInstance; the three ad objects are built once with it and live as long
     * as it does.
     */
    private static CustomizedAdvertManager instance;
    /**
     * Holds only the latest splash ad, replaced on each showSplashAd that has a usable id, so
     * destroySplashAd reaches that one alone.
     */
    private EmptySplashAd splashAd;
    private final IronSourceInterstitialAd interstitialAd;
    private final IronSourceRewardAd rewardAd;
    private final IronSourceBannerAd bannerAd;
    /**
     * Set in onApplicationCreated; when true, IronSource integration is validated as the main
     * activity is created.
     */
    private boolean isDebugMode = false;

    private CustomizedAdvertManager() {
        interstitialAd = new IronSourceInterstitialAd();
        rewardAd = new IronSourceRewardAd();
        bannerAd = new IronSourceBannerAd();
    }

    public static CustomizedAdvertManager getInstance() {
        if (instance == null)
            instance = new CustomizedAdvertManager();
        return instance;
    }

    @Override
    public void onApplicationCreated(Application application, boolean is_debug) {
        // This registration is what makes the onActivity callbacks below fire; lifecycle events
        // from before this call are not seen.
        application.registerActivityLifecycleCallbacks(this);
        this.isDebugMode = is_debug;
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only the Unity main activity drives IronSource; other activities in the app are ignored.
        if (PriraLor.isUnityMainActivity(activity)) {
            // Validation runs before the SDK is started with the app key from Utils.
            if (isDebugMode)
                IronSourceAdsManager.validateIntegration(activity);
            IronSourceAdsManager.onActivityCreated(activity, Utils.adsAppKey);
        }
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    public void onActivityStarted(@NonNull Activity activity) {
    }

    public void onActivityStopped(@NonNull Activity activity) {
    }

    public void onActivityResumed(@NonNull Activity activity) {
        if (PriraLor.isUnityMainActivity(activity)) {
            IronSourceAdsManager.onActivityResumed(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        if (PriraLor.isUnityMainActivity(activity)) {
            IronSourceAdsManager.onActivityPaused(activity);
        }
    }

    @Override
    public void showSplashAd(Activity activity, ViewGroup bannerContainer, AdvertSplashAdCallback callback) {
        // A null or empty splash id skips the ad and reports completion at once, so a caller
        // waiting on the callback still proceeds; a null callback is tolerated.
        if (Utils.splashAdId == null || "".equals(Utils.splashAdId)) {
            if (callback != null) callback.onSplashAdFinished();
            return;
        }
        splashAd = new EmptySplashAd(activity, bannerContainer, Utils.splashAdId, callback);
        splashAd.loadAndShow();
    }

    @Override
    public void destroySplashAd() {
        // No-op when no splash ad has been shown yet.
        if (splashAd != null)
            splashAd.onDestroy();
    }

    @Override
    public boolean isInterstitialAdReady(String placement_id) {
        // Readiness is asked for the same ad unit and scenario id pair that load and show use, so
        // all three refer to one ad.
        return interstitialAd.isReady(Utils.interstitialAdId, Utils.getInterstitialAdScenarioId(placement_id));
    }

    @Override
    public void loadInterstitialAd(Activity activity, String placement_id) {
        interstitialAd.load(activity, Utils.interstitialAdId, Utils.getInterstitialAdScenarioId(placement_id));
    }

    @Override
    public void showInterstitialAd(Activity activity, String placement_id) {
        interstitialAd.show(activity, Utils.interstitialAdId, Utils.getInterstitialAdScenarioId(placement_id));
    }

    @Override
    public boolean isRewardAdReady(String placement_id) {
        return rewardAd.isReady(Utils.rewardAdId, Utils.getRewardAdScenarioId(placement_id));
    }

    @Override
    public void loadRewardAd(Activity activity, String placement_id) {
        rewardAd.load(activity, Utils.rewardAdId, Utils.getRewardAdScenarioId(placement_id));
    }

    @Override
    public void playRewardAd(Activity activity, String placement_id) {
        rewardAd.show(activity, Utils.rewardAdId, Utils.getRewardAdScenarioId(placement_id));
    }

    @Override
    public boolean isBannerAdReady(String placement_id) {
        return bannerAd.isReady(Utils.bannerAdId, Utils.getBannerAdScenarioId(placement_id));
    }

    @Override
    public void loadBannerAd(Activity activity, String placement_id) {
        bannerAd.load(activity, Utils.bannerAdId, Utils.getBannerAdScenarioId(placement_id));
    }

    @Override
    public void showBannerAd(Activity activity, ViewGroup bannerContainer, String placement_id, int x, int y, int w, int h) {
        bannerAd.show(activity, bannerContainer, Utils.bannerAdId, Utils.getBannerAdScenarioId(placement_id), x, y, w, h);
    }

    @Override
    public void removeBannerAd(Activity activity, String placement_id) {
        // The activity argument is not passed on; removal is keyed only by ad unit and scenario
        // id.
        bannerAd.remove(Utils.bannerAdId, Utils.getBannerAdScenarioId(placement_id));
    }
}
