/*
 * Declares every call a Unity script can make on the main activity: analytics, login, role
 * updates, exit, ads and purchases. Ads are keyed by a placement id, and the three IsReady methods
 * answer at once as booleans. Call priraLorSetListener first, as the example and tests do, since
 * it names the game object that later answers go to.
 */
package com.priralor.game;

/**
 * The calls Unity's scripts make on the main activity. PriraLor.isUnityMainActivity recognises that
 * activity by this interface, and every answer goes back through PriraLor.sendToUnity.
 */
public interface GamePriraLorAdapterInterface
{
    /**
     * GameMainActivityTest shows later answers arriving as name.Method(...). Setting the name also
     * sends that object four SdkSetValue messages.
     */
    void priraLorSetListener(String name);

    String priraLorCallOrSet(String name, String json);

    void priraLorAnalyticsEvent(String event_id, String params_json);

    void priraLorAnalyticsSetUserProperty(String property, String value);

    void priraLorAnalyticsSetUserId(String userId);

    void priraLorLogin(String event_id);

    void priraLorSwitchLogin();

    void priraLorUpdateRole(String event_id, String json);

    void priraLorLogout();

    void priraLorExit();

    boolean priraLorIsInterstitialAdReady(String placement_id);

    void priraLorLoadInterstitialAd(String placement_id);

    void priraLorShowInterstitialAd(String placement_id);

    boolean priraLorIsRewardAdReady(String placement_id);

    void priraLorLoadRewardAd(String placement_id);

    void priraLorPlayRewardAd(String placement_id);

    boolean priraLorIsBannerAdReady(String placement_id);

    void priraLorLoadBannerAd(String placement_id);

    /**
     * GameMainActivityTest expects x and y to become the banner container's left and top margins,
     * and width and height its size.
     */
    void priraLorShowBannerAd(String placement_id, int x, int y, int width, int height);

    void priraLorRemoveBannerAd(String placement_id);

    void priraLorInitializePurchases(String json);

    String priraLorRequestStoreProducts(String json);

    boolean priraLorRestorePurchases(String uniqueId);

    void priraLorPurchase(String productId);
}
