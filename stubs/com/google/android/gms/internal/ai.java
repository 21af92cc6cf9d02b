/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the state of ad requests. An AdRequestBuilder's is new; AdView's
 * manager keeps one across its loads, with the time of the last request its ad accepted.
 */
package com.google.android.gms.internal;

public final class ai {
  long lastRequestTime;

  public final void a(long requestTime) {
    this.lastRequestTime = requestTime;
  }
}
