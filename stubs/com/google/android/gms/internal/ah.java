/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): an ad request, built from a builder's state.
 */
package com.google.android.gms.internal;

public final class ah {
  /** The SDK version. */
  public static final String a = "stand-in";

  private final long time = System.currentTimeMillis();

  public ah(ai builder) {
  }

  /** When the request was built. */
  public final long i() {
    return time;
  }
}
