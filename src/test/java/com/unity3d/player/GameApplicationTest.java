/*
 * Checks what starting the app does before and after the main activity exists. GameApplication
 * registers the advert and game managers as activity lifecycle callbacks and sets up Facebook and
 * Adjust. IronSource is initialised only when GameMainActivity is created, and then follows its
 * resume and pause.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

public class GameApplicationTest extends GameTestCase {

    @Test
    public void startCreatesManagersThenMainActivityInitialisesIronSource() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof GameApplication);
        // The Application's private callback list is read by reflection to confirm that both
        // managers registered themselves.
        List<?> callbacks = ReflectionHelpers.getField(application, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.contains(CustomizedAdvertManager.getInstance()));
        assertTrue(callbacks.contains(CustomizedGameManager.getInstance()));
        assertEquals(Arrays.asList("setAdvertiserIDCollectionEnabled true", "setAutoLogAppEventsEnabled true"), logs("FacebookSdk"));
        // ShadowAdjust recorded the token and environment of the Adjust configuration instead of
        // the real SDK receiving them.
        assertEquals(Arrays.asList("onCreate YOUR_ADJUST_APP_TOKEN production"), ShadowAdjust.calls);
        assertTrue(logs("IronSource").isEmpty());

        ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).create();
        // Creating the activity alone triggers init, with the app key and all three ad units.
        assertEquals(Arrays.asList("init " + Utils.adsAppKey + " [INTERSTITIAL, REWARDED_VIDEO, BANNER]"), logs("IronSource"));
        // The game manager now reports the newly created activity as current.
        assertEquals(controller.get(), CustomizedGameManager.getInstance().getCurrentActivity());

        controller.start().resume().pause();
        assertEquals(Arrays.asList("init " + Utils.adsAppKey + " [INTERSTITIAL, REWARDED_VIDEO, BANNER]",
                "onResume com.unity3d.player.GameMainActivity", "onPause com.unity3d.player.GameMainActivity"), logs("IronSource"));
        // Adjust gets bare resume and pause calls for the same lifecycle steps that IronSource
        // logs with the activity's name.
        assertEquals(Arrays.asList("onCreate YOUR_ADJUST_APP_TOKEN production", "onResume", "onPause"), ShadowAdjust.calls);
    }
}
