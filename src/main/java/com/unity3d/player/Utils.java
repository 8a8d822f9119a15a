/*
 * Holds the ad and SDK configuration that the managers read: ad unit ids, scenario ids and feature
 * flags. A static block applies the log switch to PriraLor when the class is first used.
 */
package com.unity3d.player;

import com.priralor.game.PriraLor;

public class Utils {
    public static final boolean IS_LOG_ENABLED = false;
   
    // 是否闪屏时初始化广告模块
    public static final boolean isSupportSplashAd = false;
    // 是否支持切换账号
    public static final boolean isSupportSwitchLogin = false;
    // 是否支持logout
    public static final boolean isSupportLogout = false;
    // 是否支持注销用户
    public static final boolean isSupportCancelAuthorization = false;


    // AppKey
    public static String adsAppKey = "YOUR_IRONSOURCE_APP_KEY";

    // appId、插屏、激励视频、横幅，闪屏广告ID
    public static String adsAppId = "";
    /**
     * Ad ids are mutable statics read on every ad call, so an assignment made at runtime applies
     * to later calls.
     */
    public static String interstitialAdId = "";
    public static String innerVideoAdId = "";
    public static String rewardAdId = "";
    public static String bannerAdId = "";
    public static String splashAdId = "";
    public static String googleAppId = "";
    public static String admobSplashAdId = "";
    // 广告场景ID
    public static String interstitialAdScenarioId = "";
    public static String innerVideoAdScenarioId = "";
    public static String rewardAdScenarioId = "";
    public static String bannerAdScenarioId = "";

    static {
        // Runs once at class load, so the log setting from IS_LOG_ENABLED is applied before any
        // Utils value is read.
        PriraLor.setLogEnabled(IS_LOG_ENABLED);
    }

    /**
     * placement_id is not consulted; every placement maps to the one interstitial scenario id, and
     * the other getters below work the same way.
     */
    public static String getInterstitialAdScenarioId(String placement_id) {
        return interstitialAdScenarioId;
    }

    public static String getInnerVideoAdScenarioId(String placement_id) {
        return innerVideoAdScenarioId;
    }

    public static String getRewardAdScenarioId(String placement_id) {
        return rewardAdScenarioId;
    }

    public static String getBannerAdScenarioId(String placement_id) {
        return bannerAdScenarioId;
    }

    public static final boolean IS_DEBUG = false;
}
