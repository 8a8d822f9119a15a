package com.priralor.game.common;

import android.app.Fragment;
import android.content.Intent;

/**
 * Headless fragment that ActivityResultUtils starts activities from, so their results come back
 * here and go on to the callback.
 */
public class ActivityResultFragment extends Fragment {

    private ActivityResultCallback resultCallback;

    public void setResultCallback(ActivityResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCallback != null) {
            resultCallback.onActivityResult(resultCode, data);
        }
    }
}
