/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the ad's hold on the in-app purchase listener.
 */
package com.google.android.gms.internal;

public final class em {
  final com.google.android.gms.ads.purchase.InAppPurchaseListener listener;

  public em(com.google.android.gms.ads.purchase.InAppPurchaseListener listener) {
    this.listener = listener;
  }
}
