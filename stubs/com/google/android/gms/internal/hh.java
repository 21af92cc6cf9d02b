/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the SDK's log.
 */
package com.google.android.gms.internal;

import android.util.Log;

public final class hh {
  public static void b(String message, Throwable t) {
    Log.w("Ads", message, t);
  }
}
