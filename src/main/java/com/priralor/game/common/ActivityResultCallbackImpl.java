/*
 * Turns a raw activity result into ActivityResultListener calls; if no listener has been set, the
 * result is dropped.
 */
package com.priralor.game.common;

import android.app.Activity;
import android.content.Intent;

public class ActivityResultCallbackImpl implements ActivityResultCallback {

    private ActivityResultListener resultListener;

    /**
     * Package-private, so instances are created only inside com.priralor.game.common.
     */
    ActivityResultCallbackImpl() {
    }

    @Override
    public void setResultListener(ActivityResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultListener != null) {
            // Only RESULT_OK delivers data; every other code, RESULT_CANCELED included, becomes
            // onCancel and the Intent is discarded.
            if (resultCode == Activity.RESULT_OK) {
                resultListener.onResult(data);
            } else {
                resultListener.onCancel();
            }
        }
    }
}
