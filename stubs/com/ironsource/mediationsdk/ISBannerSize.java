package com.ironsource.mediationsdk;

/**
 * Stand-in for IronSource's banner size (an ad service, not served here); the project passes none.
 */
public class ISBannerSize {
}
