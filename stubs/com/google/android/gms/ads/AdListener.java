/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the listener of an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }

  /** The user followed the ad. */
  public void onAdLeftApplication() {
  }

  public void onAdClosed() {
  }

  public void onAdOpened() {
  }
}
