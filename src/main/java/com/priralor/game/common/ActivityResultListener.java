/*
 * Success delivers the result Intent; any other outcome calls onCancel.
 */
package com.priralor.game.common;

import android.content.Intent;

public interface ActivityResultListener {
    void onResult(Intent data);

    void onCancel();
}
