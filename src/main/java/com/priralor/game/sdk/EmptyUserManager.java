/*
 * Offers a do-nothing SdkUserManager via a shared instance built on the first getInstance call.
 * Login, account switch, authorization cancel, logout and role update requests all return
 * immediately without calling back, so they produce no result.
 */
package com.priralor.game.sdk;

import android.app.Activity;
import android.app.Application;

import com.priralor.game.GamePriraLorRole;

public class EmptyUserManager implements SdkUserManager {
    /**
     * Single shared instance; the private constructor allows no other.
     */
    private static EmptyUserManager instance;

    private EmptyUserManager() {
    }

    public static EmptyUserManager getInstance() {
        if (instance == null) {
            instance = new EmptyUserManager();
        }
        return instance;
    }

    @Override
    public void onApplicationCreated(Application application, boolean debug) {

    }

    public void requestLogin(Activity activity) {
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

    public void requestUpdateGameRole(Activity activity, String serverId, GamePriraLorRole gamePriraLorRole) {
    }

}
