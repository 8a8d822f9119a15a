package com.ironsource.mediationsdk.model;

/**
 * Stand-in for IronSource's ad placement (an ad service, not served here); the project reads none
 * of its values.
 */
public class Placement {
}
