/*
 * Receives an activity's result code and data for a settable listener.
 */
package com.priralor.game.common;

import android.content.Intent;

public interface ActivityResultCallback {

    void setResultListener(ActivityResultListener resultListener);

    void onActivityResult(int resultCode, Intent data);
}
