/*
 * Serves as the Unity main activity and as the bridge through which the game's PriraLor calls
 * reach the three SDK managers. Each priraLor method logs its arguments and forwards to the
 * advert, game or user manager, passing this activity where an activity or context is needed.
 * priraLorSetListener registers the listener name with PriraLor and then pushes the SDK capability
 * settings back to Unity. Game configuration arriving through priraLorCallOrSet is what reports
 * SDK initialization success.
 */
package com.unity3d.player;

import android.os.Bundle;

import com.priralor.game.GamePriraLorAdapterInterface;
import com.priralor.game.GamePriraLorRole;
import com.priralor.game.PriraLor;
import com.priralor.game.sdk.SdkAdvertManager;
import com.priralor.game.sdk.SdkGameManager;
import com.priralor.game.sdk.SdkUserManager;

public class GameMainActivity extends UnityPlayerActivity implements GamePriraLorAdapterInterface {
    private static final String TAG = "PriraLorGameMainActivity";
    /**
     * The manager singletons are fetched when this class is initialized, so they are the same
     * instances that any other getInstance caller gets.
     */
    private static final SdkAdvertManager sdkAdvert = CustomizedAdvertManager.getInstance();
    private static final SdkGameManager sdkGame = CustomizedGameManager.getInstance();
    private static final SdkUserManager sdkUser = CustomizedUserManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void priraLorSetListener(String name) {
        PriraLor.logD(TAG, "priraLorSetListener " + name);
        PriraLor.setPriraLorListener(name);
        // Settings go out on the SdkSetValue channel as a key, a tab and its value, after the
        // listener name is registered.
        PriraLor.sendToUnity("SdkSetValue", "debug.logLevel\t2");
        // Disable SDK switchLogin
        PriraLor.sendToUnity("SdkSetValue", "sdk.isSupportSwitchLogin\t0");
        // A value of 0 turns cancel authorization off, like the switch login and logout settings
        // around it.
        PriraLor.sendToUnity("SdkSetValue", "sdk.isSupportCancelAuthorization\t0");
        // Disable SDK logout
        PriraLor.sendToUnity("SdkSetValue", "sdk.isSupportLogout\t0");
    }

    @Override
    public String priraLorCallOrSet(String name, String json) {
        PriraLor.logD(TAG, "priraLorCallOrSet::" + name + " " + json);
        // The call is forwarded for every name; CustomizedGameManager returns null for all of
        // them, so that is what the caller receives.
        String result = sdkGame.onClientCallOrSet(name, json);
        // set-game-config additionally reports SDK init success, after the game manager has been
        // given the config.
        if ("set-game-config".equals(name)) {
            PriraLor.notifySdkInitSuccess();
        }
        return result;
    }

    @Override
    public void priraLorAnalyticsEvent(String event_id, String params_json) {
        PriraLor.logD(TAG, "priraLorAnalyticsEvent::" + event_id + " " + params_json);
        sdkGame.analyticsOnEvent(this, event_id, params_json);
    }

    @Override
    public void priraLorAnalyticsSetUserProperty(String property, String value) {
        PriraLor.logD(TAG, "priraLorAnalyticsSetUserProperty::" + property + " " + value);
        sdkGame.analyticsSetUserProperty(this, property, value);
    }

    @Override
    public void priraLorAnalyticsSetUserId(String userId) {
        PriraLor.logD(TAG, "priraLorAnalyticsSetUserId::" + userId);
        sdkGame.analyticsSetUserId(this, userId);
    }

    @Override
    public void priraLorLogin(String event_id) {
        PriraLor.logD(TAG, "priraLorLogin " + event_id);
        sdkUser.requestLogin(this);
    }

    @Override
    public void priraLorSwitchLogin() {
        PriraLor.logD(TAG, "priraLorSwitchLogin");
        sdkUser.requestSwitchLogin(this);
    }

    @Override
    public void priraLorUpdateRole(String event_id, String json) {
        PriraLor.logD(TAG, "priraLorUpdateRole::" + event_id + " " + json);
        // A null role means the JSON could not be parsed; it is logged as a warning and the user
        // manager is not called.
        GamePriraLorRole role = GamePriraLorRole.fromJson(json);
        if (role != null)
            sdkUser.requestUpdateGameRole(this, event_id, role);
        else
            PriraLor.logW(TAG, "GamePriraLorRole parse failed");
    }

    @Override
    public void priraLorLogout() {
        PriraLor.logD(TAG, "priraLorLogout");
        sdkUser.requestLogout(this);
    }

    @Override
    public void priraLorExit() {
        PriraLor.logD(TAG, "priraLorExit");
        sdkGame.requestExit(this);
    }

    @Override
    public boolean priraLorIsInterstitialAdReady(String placement_id) {
        PriraLor.logD(TAG, "priraLorIsInterstitialAdReady " + placement_id);
        return sdkAdvert.isInterstitialAdReady(placement_id);
    }

    @Override
    public void priraLorLoadInterstitialAd(String placement_id) {
        PriraLor.logD(TAG, "priraLorLoadInterstitialAd " + placement_id);
        sdkAdvert.loadInterstitialAd(this, placement_id);
    }

    @Override
    public void priraLorShowInterstitialAd(String placement_id) {
        PriraLor.logD(TAG, "priraLorShowInterstitialAd " + placement_id);
        sdkAdvert.showInterstitialAd(this, placement_id);
    }

    @Override
    public boolean priraLorIsRewardAdReady(String placement_id) {
        // Reward calls are logged under the word Video.
        PriraLor.logD(TAG, "priraLorIsVideoAdReady " + placement_id);
        return sdkAdvert.isRewardAdReady(placement_id);
    }

    @Override
    public void priraLorLoadRewardAd(String placement_id) {
        PriraLor.logD(TAG, "priraLorLoadVideoAd " + placement_id);
        sdkAdvert.loadRewardAd(this, placement_id);
    }

    @Override
    public void priraLorPlayRewardAd(String placement_id) {
        PriraLor.logD(TAG, "priraLorPlayVideoAd " + placement_id);
        sdkAdvert.playRewardAd(this, placement_id);
    }

    @Override
    public boolean priraLorIsBannerAdReady(String placement_id) {
        PriraLor.logD(TAG, "priraLorLoadBannerAd " + placement_id);
        return sdkAdvert.isBannerAdReady(placement_id);
    }

    @Override
    public void priraLorLoadBannerAd(String placement_id) {
        PriraLor.logD(TAG, "priraLorLoadBannerAd " + placement_id);
        sdkAdvert.loadBannerAd(this, placement_id);
    }

    @Override
    public void priraLorShowBannerAd(String placement_id, int x, int y, int width, int height) {
        PriraLor.logD(TAG, "priraLorShowBannerAd " + placement_id);
        // The show is posted to the UI thread with runOnUiThread, where the Unity player view
        // passed as the banner container can be changed; the helper thread only posts it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // x, y, width and height pass through unchanged as the banner's position
                        // and size in the container.
                        sdkAdvert.showBannerAd(GameMainActivity.this, mUnityPlayer, placement_id, x, y, width, height);
                    }
                });
            }
        }).start();
    }

    @Override
    public void priraLorRemoveBannerAd(String placement_id) {
        PriraLor.logD(TAG, "priraLorRemoveBannerAd " + placement_id);
        sdkAdvert.removeBannerAd(this, placement_id);
    }

    @Override
    public void priraLorInitializePurchases(String json) {
        PriraLor.logD(TAG, "priraLorInitializePurchases " + json);
        // The current game manager does nothing with this JSON.
        sdkGame.initializePurchases(json);
    }

    @Override
    public String priraLorRequestStoreProducts(String json) {
        PriraLor.logD(TAG, "priraLorRequestStoreProducts " + json);
        // Returns null with the current game manager.
        return sdkGame.requestStoreProducts(json);
    }

    @Override
    public boolean priraLorRestorePurchases(String uniqueId) {
        PriraLor.logD(TAG, "priraLorRestorePurchases " + uniqueId);
        // Returns false with the current game manager.
        return sdkGame.restorePurchases(uniqueId);
    }

    @Override
    public void priraLorPurchase(String productId) {
        // The result comes back through PriraLor.notifyPurchaseFailed, not as a return value.
        sdkGame.purchase(productId);
    }
}
