package com.unity3d.player;

import android.app.Application;

/**
 * Starts the three managers when the app is created, and hands the end of the app to the game
 * manager, which CustomizedGameManager.requestExit reaches through onTerminate.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CustomizedAdvertManager.getInstance().onApplicationCreated(this, Utils.IS_DEBUG);
        CustomizedGameManager.getInstance().onApplicationCreated(this, Utils.IS_DEBUG);
        CustomizedUserManager.getInstance().onApplicationCreated(this, Utils.IS_DEBUG);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        CustomizedGameManager.getInstance().onApplicationTerminate(this);
    }
}
