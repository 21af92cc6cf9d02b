/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the ad's hold on AdView's AdListener.
 */
package com.google.android.gms.internal;

public final class o {
  final com.google.android.gms.ads.AdListener listener;

  public o(com.google.android.gms.ads.AdListener listener) {
    this.listener = listener;
  }

  /** Tells the listener that the ad loaded. */
  final void a() {
    listener.onAdLoaded();
  }
}
