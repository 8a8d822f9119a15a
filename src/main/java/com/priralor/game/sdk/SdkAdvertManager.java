/*
 * Declares the ad operations a platform ad backend must supply: setup at application start; load,
 * readiness check and show for banner, interstitial and rewarded ads; and a splash ad that reports
 * through a callback. EmptyAdvertManager satisfies it with no-ops.
 */
package com.priralor.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.priralor.game.ads.AdvertSplashAdCallback;

public interface SdkAdvertManager {
    public void onApplicationCreated(Application application, boolean debug);
    /**
     * Places the banner in the given container at x, y with the given width and height; the
     * interface fixes no units.
     */
    public void showBannerAd(Activity activity, ViewGroup container, String place, int x, int y, int width, int height);
    public boolean isBannerAdReady(String place);
    public void removeBannerAd(Activity activity, String place);
    public void loadBannerAd(Activity activity, String place);
    public void showSplashAd(Activity activity, ViewGroup container, AdvertSplashAdCallback callback);
    public void destroySplashAd();
    public void showInterstitialAd(Activity activity, String placeId);
    public boolean isInterstitialAdReady(String placeId);
    public void loadInterstitialAd(Activity activity, String placeId);

    public void loadRewardAd(Activity activity, String placeId);
    public boolean isRewardAdReady(String placeId);
    public void playRewardAd(Activity activity, String placeId);
}
