/*
 * A Robolectric shadow that turns Adjust's static calls into strings in calls, reading private
 * fields of each config or event by reflection, so tests can compare what was handed to Adjust.
 * GameTestCase clears the list after each test.
 */
package com.unity3d.player;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Records what the app hands to Adjust, in place of the SDK. */
@Implements(Adjust.class)
public class ShadowAdjust {
    /**
     * Static, so entries from launch and lifecycle steps stay here until a test or GameTestCase
     * clears the list.
     */
    static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void onCreate(AdjustConfig config) {
        calls.add("onCreate " + ReflectionHelpers.getField(config, "appToken") + " "
                + ReflectionHelpers.getField(config, "environment"));
    }

    @Implementation
    protected static void trackEvent(AdjustEvent event) {
        // Callback parameters print as a map, or null when none were added, as in "Level_Start
        // null null".
        calls.add("trackEvent " + ReflectionHelpers.getField(event, "eventToken") + " "
                + ReflectionHelpers.getField(event, "callbackParameters") + " "
                + ReflectionHelpers.getField(event, "callbackId"));
    }

    @Implementation
    protected static void onResume() {
        calls.add("onResume");
    }

    @Implementation
    protected static void onPause() {
        calls.add("onPause");
    }
}
