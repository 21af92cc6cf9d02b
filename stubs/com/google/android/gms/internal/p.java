/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): creates a banner ad.
 */
package com.google.android.gms.internal;

import android.content.Context;

public final class p {
  public static q a(Context context, am size, String adUnitId, ai state) {
    return new q(context, size);
  }
}
