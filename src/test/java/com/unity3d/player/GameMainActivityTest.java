/*
 * Drives GameMainActivity through the calls a Unity script makes and checks, through the log, what
 * reaches Unity, Facebook, Firebase, Adjust and the banner views. Most tests use launchListening,
 * so each expected list holds only the messages of the calls under test. Ad readiness is asserted
 * before and after loads and shows. Banner placement needs the main looper idled, because the
 * views are added from a post to the main thread.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.priralor.game.GamePriraLorRole;
import com.priralor.game.PriraLor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;

/** The calls Unity's scripts make on the main activity. */
public class GameMainActivityTest extends GameTestCase {

    @Test
    public void setListenerSendsSdkValuesToThatGameObject() {
        GameMainActivity game = launch();
        // The log is cleared before the listener is set, so the four SdkSetValue messages it sends
        // come first. Each carries a key and its value separated by a tab.
        ShadowLog.clear();
        game.priraLorSetListener("Bridge");
        assertEquals(Arrays.asList("Bridge.SdkSetValue(debug.logLevel\t2)",
                "Bridge.SdkSetValue(sdk.isSupportSwitchLogin\t0)",
                "Bridge.SdkSetValue(sdk.isSupportCancelAuthorization\t0)",
                "Bridge.SdkSetValue(sdk.isSupportLogout\t0)"), unity());
        game.priraLorLogin("login");
        // Index 4 is the first message after those four, and it goes to the same listener.
        assertTrue(unity().get(4).startsWith("Bridge.LoginSuccess("));
    }

    @Test
    public void callOrSetReportsInitSuccessOnlyForGameConfig() {
        GameMainActivity game = launchListening();
        // Any name other than set-game-config returns null and sends nothing. set-game-config also
        // returns null but reports SdkInitSuccess.
        assertNull(game.priraLorCallOrSet("get-config", "{}"));
        assertTrue(unity().isEmpty());
        assertNull(game.priraLorCallOrSet("set-game-config", "{\"version\":1}"));
        assertEquals(Collections.singletonList("GameSdk.SdkInitSuccess()"), unity());
    }

    @Test
    public void analyticsEventReachesFacebookFirebaseAndAdjust() {
        GameMainActivity game = launch();
        game.priraLorAnalyticsEvent("level_complete", "{\"level\":3,\"time\":42,\"reward\":{\"coins\":[1,2]}}");
        // The nested reward object holding an array is not kept in the Bundle and shows as
        // reward=null, while level and time stay ints.
        String logged = "logEvent level_complete Bundle[{reward=null, time=42, level=3}]";
        // subList(1, 2) picks the second AppEventsLogger entry, skipping the first.
        assertEquals(Collections.singletonList(logged), logs("AppEventsLogger").subList(1, 2));
        assertEquals(Collections.singletonList(logged), logs("FirebaseAnalytics"));
        // Adjust gets its own event name, Level_Success, and only level and time as callback
        // parameters. The last call is checked because launch already recorded onCreate and
        // onResume.
        assertEquals("trackEvent Level_Success {level=3, time=42} null", ShadowAdjust.calls.get(ShadowAdjust.calls.size() - 1));
    }

    @Test
    public void adjustRenamesAdParametersAndDropsUnlistedEvents() {
        GameMainActivity game = launch();
        // Clears the onCreate and onResume calls that launch recorded.
        ShadowAdjust.calls.clear();
        game.priraLorAnalyticsEvent("ad_reward_any_finish", "{\"scene\":\"shop\",\"place\":\"top\",\"level\":2}");
        game.priraLorAnalyticsEvent("level_start", "");
        game.priraLorAnalyticsEvent("tutorial_done", "{\"level\":1}");
        // ad_reward_any_finish is tracked as video_show, with scene renamed scenes, place renamed
        // local, level dropped, and a callback id set. level_start with empty params has null
        // parameters. tutorial_done is not tracked at all.
        assertEquals(Arrays.asList("trackEvent video_show {scenes=shop, local=top} 8l1yy2", "trackEvent Level_Start null null"),
                ShadowAdjust.calls);
        // Firebase still logs all three events, including the one Adjust dropped.
        assertEquals(3, logs("FirebaseAnalytics").size());
    }

    @Test
    public void userPropertyAndUserIdReachFirebase() {
        GameMainActivity game = launch();
        game.priraLorAnalyticsSetUserProperty("vip", "2");
        game.priraLorAnalyticsSetUserId("u42");
        // Both calls are logged under FirebaseAnalytics only, in the order they were made.
        assertEquals(Arrays.asList("setUserProperty vip=2", "setUserId u42"), logs("FirebaseAnalytics"));
    }

    @Test
    public void loginSendsDeviceLoginJson() {
        GameMainActivity game = launchListening();
        game.priraLorLogin("login");
        // The answer is a fixed device login: sdkName CP_DEVICE, channel 0 and uuid default, with
        // empty token, flags and extra.
        assertEquals(Collections.singletonList("GameSdk.LoginSuccess({\"SIGN_IN_TYPE\":\"SUCCESS\",\"sdkName\":\"CP_DEVICE\","
                + "\"channel\":\"0\",\"uuid\":\"default\",\"token\":\"\",\"flags\":\"\",\"extra\":\"\"})"), unity());
    }

    @Test
    public void switchLoginAndLogoutDoNothing() {
        GameMainActivity game = launch();
        ShadowLog.clear();
        game.priraLorSwitchLogin();
        game.priraLorLogout();
        // Neither call sends anything to Unity.
        assertTrue(unity().isEmpty());
    }

    @Test
    public void roleUpdateSkipsUnparsableJsonWithWarning() {
        GameMainActivity game = launch();
        // With logging on, the activity writes each role update under its tag. The finally turns
        // logging off again so other tests see no extra log entries.
        PriraLor.setLogEnabled(true);
        try {
            game.priraLorUpdateRole("role", "{\"roleId\":\"r1\",\"level\":3}");
            // A parsable role leaves exactly one entry.
            assertEquals(1, logs("PriraLorGameMainActivity").size());
            game.priraLorUpdateRole("role", "not json");
            // Unparsable text adds that call's own entry and then the warning, which makes it the
            // third entry.
            assertEquals("GamePriraLorRole parse failed", logs("PriraLorGameMainActivity").get(2));
        } finally {
            PriraLor.setLogEnabled(false);
        }
        assertNull(GamePriraLorRole.fromJson(null));
        assertNull(GamePriraLorRole.fromJson(""));
        // A JSON array is valid JSON but not an object, so fromJson gives null for it, just as for
        // null and empty text.
        assertNull(GamePriraLorRole.fromJson("[1]"));
    }

    @Test
    public void interstitialLoadsShowsAndFailsWhenNotReady() {
        GameMainActivity game = launchListening();
        assertFalse(game.priraLorIsInterstitialAdReady("main"));
        game.priraLorLoadInterstitialAd("main");
        assertTrue(game.priraLorIsInterstitialAdReady("main"));
        game.priraLorShowInterstitialAd("main");
        // Showing uses up the load, so the second show without a new load ends in
        // InterstitialAdError.
        assertFalse(game.priraLorIsInterstitialAdReady("main"));
        game.priraLorShowInterstitialAd("main");
        assertEquals(Arrays.asList("GameSdk.InterstitialAdLoaded()", "GameSdk.InterstitialAdShowStart()",
                "GameSdk.InterstitialAdShowEnd()", "GameSdk.InterstitialAdClosed()", "GameSdk.InterstitialAdError()"), unity());
    }

    @Test
    public void rewardAdPlaysRewardsAndReportsAvailability() {
        GameMainActivity game = launchListening();
        // Here the reward ad reports ready before any load.
        assertTrue(game.priraLorIsRewardAdReady("main"));
        game.priraLorLoadRewardAd("main");
        game.priraLorPlayRewardAd("main");
        // Although load was called first, the four play messages come before LoadFailed and Loaded
        // in the expected order.
        assertEquals(Arrays.asList("GameSdk.RewardAdPlayStart()", "GameSdk.RewardAdRewarded()", "GameSdk.RewardAdPlayEnd()",
                "GameSdk.RewardAdClosed()", "GameSdk.RewardAdLoadFailed()", "GameSdk.RewardAdLoaded()"), unity());
    }

    @Test
    public void bannerIsPlacedInContainerInsideUnityPlayerAndRemoved() throws Exception {
        GameMainActivity game = launchListening();
        game.priraLorLoadBannerAd("main");
        assertEquals("GameSdk.BannerAdLoaded()", unity().get(unity().size() - 1));
        assertTrue(game.priraLorIsBannerAdReady("main"));
        game.priraLorShowBannerAd("main", 10, 20, 320, 50);
        // The banner container is added through a post from another thread. The loop sleeps and
        // runs the main looper until a child appears, for at most 500 times 10 ms, about five
        // seconds.
        for (int i = 0; i < 500 && game.mUnityPlayer.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RelativeLayout container = (RelativeLayout) game.mUnityPlayer.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // x 10 and y 20 become the container's margins, and 320 by 50 its size, while the banner
        // inside fills the container's width.
        assertEquals(Arrays.asList(320, 50, 10, 20), Arrays.asList(params.width, params.height, params.leftMargin, params.topMargin));
        View banner = container.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);

        // Shown again while shown: the banner moves to one new container.
        game.priraLorShowBannerAd("main", 0, 0, 320, 50);
        // Waits the same way until index 0 no longer holds the old container.
        for (int i = 0; i < 500 && game.mUnityPlayer.getChildAt(0) == container; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, game.mUnityPlayer.getChildCount());
        // Only one container remains, and it holds the same banner view.
        assertSame(banner, ((ViewGroup) game.mUnityPlayer.getChildAt(0)).getChildAt(0));

        game.priraLorRemoveBannerAd("main");
        // Removal needs no idling: the container is gone, the ad is no longer ready, and
        // BannerAdRemoved has been sent.
        assertEquals(0, game.mUnityPlayer.getChildCount());
        assertFalse(game.priraLorIsBannerAdReady("main"));
        assertEquals("GameSdk.BannerAdRemoved()", unity().get(unity().size() - 1));
    }

    @Test
    public void purchasesHaveNoStoreAndEveryPurchaseFails() {
        GameMainActivity game = launchListening();
        game.priraLorInitializePurchases("{}");
        assertNull(game.priraLorRequestStoreProducts("{\"products\":[\"coins\"]}"));
        assertFalse(game.priraLorRestorePurchases("u1"));
        game.priraLorPurchase("coins");
        // No store is set up, so products come back null, restore returns false, and a purchase
        // reports code 104 with msg ERROR.
        assertEquals(Collections.singletonList("GameSdk.SetPurchaseResult({\"code\":104,\"msg\":\"ERROR\"})"), unity());
    }

    @Test
    public void exitFinishesEveryLiveActivityAndEndsWithStatusZero() {
        GameMainActivity game = launch();
        // A second live activity shows that exit finishes every activity, not just the caller.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // This security manager turns System.exit into a SecurityException that carries the
        // status, so the test JVM lives on and can check that the status is 0. checkPermission
        // allows everything else, and the finally removes the manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            game.priraLorExit();
            fail("the process did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(game.isFinishing());
        assertTrue(other.isFinishing());
        // The last activity created stays the current one even after it is finishing.
        assertSame(other, CustomizedGameManager.getInstance().getCurrentActivity());
    }
}
