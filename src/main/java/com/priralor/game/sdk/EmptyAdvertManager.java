/*
 * Provides a do-nothing SdkAdvertManager behind a single shared instance. Every load, show,
 * remove, play and destroy method returns at once, and each readiness check answers false. The
 * callback handed to showSplashAd is never called, so code waiting on it gets no signal from this
 * implementation.
 */
package com.priralor.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.priralor.game.ads.AdvertSplashAdCallback;

public class EmptyAdvertManager implements SdkAdvertManager {
    /**
     * Shared instance, created by the first getInstance call and returned unchanged afterwards.
     */
    private static EmptyAdvertManager instance;

    private EmptyAdvertManager() {
    }

    /**
     * Builds the instance on first use; the private constructor keeps this the only way to obtain
     * one.
     */
    public static EmptyAdvertManager getInstance() {
        if (instance == null) {
            instance = new EmptyAdvertManager();
        }
        return instance;
    }

    @Override
    public void onApplicationCreated(Application application, boolean debug) {

    }

    @Override
    public void showBannerAd(Activity activity, ViewGroup container, String place, int x, int y, int width, int height) {

    }

    @Override
    public boolean isBannerAdReady(String place) {
        return false;
    }

    @Override
    public void removeBannerAd(Activity activity, String place) {

    }

    @Override
    public void loadBannerAd(Activity activity, String place) {

    }

    @Override
    public void showSplashAd(Activity activity, ViewGroup container, AdvertSplashAdCallback callback) {

    }

    @Override
    public void destroySplashAd() {

    }

    @Override
    public void showInterstitialAd(Activity activity, String placeId) {
    }

    @Override
    public boolean isInterstitialAdReady(String place) {
        return false;
    }

    @Override
    public void loadInterstitialAd(Activity activity, String place) {

    }

    @Override
    public void loadRewardAd(Activity activity, String place) {

    }

    @Override
    public boolean isRewardAdReady(String place) {
        return false;
    }

    @Override
    public void playRewardAd(Activity activity, String place) {
    }

}
