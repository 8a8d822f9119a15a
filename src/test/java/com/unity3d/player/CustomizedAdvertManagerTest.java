/*
 * Checks three things in CustomizedAdvertManager. The splash finish callback runs once, with or
 * without a splash id. Only the Unity main activity's lifecycle reaches IronSource. A banner shown
 * before it is loaded gets loaded and placed.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.priralor.game.ads.ironsource.IronSourceBannerAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

/** The splash ad, and the rules the ad calls rest on. */
public class CustomizedAdvertManagerTest extends GameTestCase {

    @Test
    public void splashCallbackIsToldOnceAndAtOnceWithoutSplashId() {
        GameMainActivity game = launch();
        int[] finished = new int[1];
        CustomizedAdvertManager.getInstance().showSplashAd(game, game.mUnityPlayer, () -> finished[0]++);
        // With no splash id, the callback has already run once by the time showSplashAd returns.
        assertEquals(1, finished[0]);

        // With an id set, the callback comes from the show-then-destroy pair, bringing the count
        // to 2. The finally puts the id back for later tests.
        Utils.splashAdId = "splash";
        try {
            CustomizedAdvertManager.getInstance().showSplashAd(game, game.mUnityPlayer, () -> finished[0]++);
            CustomizedAdvertManager.getInstance().destroySplashAd();
        } finally {
            Utils.splashAdId = "";
        }
        assertEquals(2, finished[0]);
    }

    @Test
    public void onlyTheUnityMainActivityReachesIronSource() {
        // A plain Activity taken through create, start, resume and pause logs nothing under the
        // IronSource tag.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertTrue(logs("IronSource").isEmpty());
    }

    @Test
    public void bannerShownWithoutLoadIsLoadedFirstAndNegativePositionKeepsEdges() {
        GameMainActivity game = launch();
        game.priraLorSetListener("GameSdk");
        // Removing first leaves no banner loaded, and clearing the log keeps only what
        // showBannerAd itself sends.
        game.priraLorRemoveBannerAd("main");
        ShadowLog.clear();
        // The banner is loaded on the way, hence BannerAdLoaded. Negative x and y become margins
        // of 0, while the 300 by 60 size is kept.
        CustomizedAdvertManager.getInstance().showBannerAd(game, game.mUnityPlayer, "main", -1, -1, 300, 60);
        assertEquals(Collections.singletonList("GameSdk.BannerAdLoaded()"), unity());
        RelativeLayout container = (RelativeLayout) game.mUnityPlayer.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Arrays.asList(300, 60, 0, 0), Arrays.asList(params.width, params.height, params.leftMargin, params.topMargin));
        assertEquals(1, container.getChildCount());

        // Only a negative coordinate is replaced: an x of 5 still gives a left margin of 5.
        RelativeLayout placed = IronSourceBannerAd.createContainer(game, game.mUnityPlayer, 5, -1, 10, 10);
        assertEquals(5, ((FrameLayout.LayoutParams) placed.getLayoutParams()).leftMargin);
    }
}
