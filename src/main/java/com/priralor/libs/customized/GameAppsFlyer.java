/*
 * Empty class with no fields or methods; it provides no behaviour.
 */
package com.priralor.libs.customized;

public class GameAppsFlyer {
}
