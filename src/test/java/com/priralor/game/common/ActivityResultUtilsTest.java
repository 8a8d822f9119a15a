/*
 * Checks that a result for an activity started through ActivityResultUtils reaches the listener
 * set on it. RESULT_OK goes to onResult with the returned Intent, and any other code goes to
 * onCancel.
 */
package com.priralor.game.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.GameTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Activity results through ActivityResultUtils. */
public class ActivityResultUtilsTest extends GameTestCase {

    /**
     * Starts the intent and returns the list its listener appends to, so each call keeps its own
     * record of what it received.
     */
    private static List<String> start(Activity activity, Intent intent) {
        List<String> results = new ArrayList<>();
        ActivityResultUtils.startActivityForResult(activity, intent).setResultListener(new ActivityResultListener() {
            @Override
            public void onResult(Intent data) {
                results.add("result " + data.getStringExtra("picked"));
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });
        return results;
    }

    @Test
    public void resultOkReachesOnResultAndAnythingElseOnCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent pick = new Intent(Intent.ACTION_PICK);
        List<String> picked = start(activity, pick);
        // Robolectric hands the activity a result for this intent, as if the started activity had
        // finished with it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("picked", "photo"));
        assertEquals(List.of("result photo"), picked);

        Intent again = new Intent(Intent.ACTION_GET_CONTENT);
        List<String> cancelled = start(activity, again);
        // RESULT_FIRST_USER is neither OK nor CANCELED, yet it still lands in onCancel.
        shadowOf(activity).receiveResult(again, Activity.RESULT_FIRST_USER, null);
        assertEquals(List.of("cancel"), cancelled);
        // The first listener saw nothing more, so each result reaches only the listener of the
        // intent it answers.
        assertEquals(List.of("result photo"), picked);
    }
}
