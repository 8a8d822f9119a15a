package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.priralor.game.GamePriraLorAdapterInterface;
import com.priralor.game.PriraLor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example, started with `mvn -q test-compile exec:exec@example`. Robolectric starts
 * the app from its manifest as Android does, the Application and then the launcher activity; this
 * then makes the calls a Unity game makes on that activity, and prints the log, in which each
 * message that reached Unity shows as "I/Unity: listener.Method(message)". The exit ends the
 * process with status 0.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        GamePriraLorAdapterInterface game = (GamePriraLorAdapterInterface) activity;
        // Shows each call as the main activity logs it.
        PriraLor.setLogEnabled(true);

        game.priraLorSetListener("GameSdk");
        game.priraLorCallOrSet("set-game-config", "{\"version\":\"1.0.0\"}");
        game.priraLorLogin("login");
        game.priraLorAnalyticsEvent("level_complete", "{\"level\":3,\"time\":42,\"reward\":{\"coins\":100}}");
        game.priraLorUpdateRole("role_update", "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"level\":3}");
        game.priraLorLoadInterstitialAd("main");
        game.priraLorShowInterstitialAd("main");
        game.priraLorLoadRewardAd("main");
        game.priraLorPlayRewardAd("main");
        game.priraLorLoadBannerAd("main");
        game.priraLorShowBannerAd("main", 0, 0, 320, 50);
        // The banner is placed on the UI thread, posted from another thread.
        UnityPlayer player = ((UnityPlayerActivity) activity).mUnityPlayer;
        for (int i = 0; i < 500 && player.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        game.priraLorRemoveBannerAd("main");
        game.priraLorPurchase("coins_100");
        game.priraLorExit();
    }
}
