/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the load request that an ad gets, made from an ad request.
 */
package com.google.android.gms.internal;

import android.content.Context;

public final class r {
  final ah request;

  private r(ah request) {
    this.request = request;
  }

  public static r a(Context context, ah request) {
    return new r(request);
  }
}
