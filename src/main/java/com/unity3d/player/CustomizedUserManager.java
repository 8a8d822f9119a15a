/*
 * Implements the user SDK interface with a device-only login. requestLogin reports success to
 * PriraLor at once with fixed values and no UI, while the switch, cancel, logout, role update and
 * application hooks do nothing.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;

import com.priralor.game.GamePriraLorRole;
import com.priralor.game.PriraLor;
import com.priralor.game.sdk.SdkUserManager;

public class CustomizedUserManager implements SdkUserManager {
    private static CustomizedUserManager instance;

    private CustomizedUserManager() {
    }

    public static CustomizedUserManager getInstance() {
        if (instance == null)
            instance = new CustomizedUserManager();
        return instance;
    }

    @Override
    public void onApplicationCreated(Application application, boolean is_debug) {
    }

    @Override
    public void requestLogin(Activity activity) {
        // The same fixed account values are reported on every call; the activity is not used.
        PriraLor.notifyUserLoginSuccess("SUCCESS", "CP_DEVICE",
            "0", "default", "", "", "");
    }

    @Override
    public void requestSwitchLogin(Activity activity) {
    }

    @Override
    public void requestCancelAuthorization(Activity activity) {
    }

    @Override
    public void requestLogout(Activity activity) {
    }

    @Override
    public void requestUpdateGameRole(Activity activity, String event_id, GamePriraLorRole role) {
    }
}
