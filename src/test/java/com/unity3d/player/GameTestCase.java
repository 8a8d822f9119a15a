package com.unity3d.player;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Robolectric creates the app from its manifest for each test, with ShadowAdjust recording what
 * reaches Adjust. Robolectric also ends each test with Application.onTerminate, which ends the
 * app's process (CustomizedGameManager.onApplicationTerminate); that call is skipped so that the
 * test JVM goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdjust.class, instrumentedPackages = "com.adjust.sdk")
public abstract class GameTestCase {

    @After
    public void skipTerminateAtTearDown() {
        RuntimeEnvironment.application = null;
        ShadowAdjust.calls.clear();
    }

    protected static GameMainActivity launch() {
        return Robolectric.buildActivity(GameMainActivity.class).setup().get();
    }

    /** Launches the main activity with "GameSdk" as the Unity listener and the log cleared. */
    protected static GameMainActivity launchListening() {
        GameMainActivity game = launch();
        game.priraLorSetListener("GameSdk");
        ShadowLog.clear();
        return game;
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What reached Unity, as "listener.Method(message)". */
    protected static List<String> unity() {
        return logs(UnityPlayer.TAG);
    }
}
