/*
 * Declares the account actions a platform backend must supply: setup at application start, login,
 * account switching, cancelling authorization, logout, and reporting the player's role for a
 * server id.
 */
package com.priralor.game.sdk;

import android.app.Activity;
import android.app.Application;

import com.priralor.game.GamePriraLorRole;

public interface SdkUserManager {
    public void onApplicationCreated(Application application, boolean debug);

    public void requestLogin(Activity activity);
    public void requestSwitchLogin(Activity activity);
    public void requestCancelAuthorization(Activity activity);
    public void requestLogout(Activity activity);

    public void requestUpdateGameRole(Activity activity, String serverId, GamePriraLorRole role);
}
