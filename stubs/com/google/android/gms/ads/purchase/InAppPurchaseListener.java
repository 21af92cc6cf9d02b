/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the in-app purchase listener that AdView keeps.
 */
package com.google.android.gms.ads.purchase;

public interface InAppPurchaseListener {
}
