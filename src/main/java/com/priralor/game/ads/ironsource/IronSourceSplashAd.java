/*
 * Declares an empty class with no fields or methods.
 */
package com.priralor.game.ads.ironsource;

public class IronSourceSplashAd {
}
