/*
 * Single callback signalling that the splash ad phase is over.
 */
package com.priralor.game.ads;

public interface AdvertSplashAdCallback
{

    /**
     * 开屏广告结束，跳转页面
     */
    void onSplashAdFinished();
}
