/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): wraps an object and unwraps it.
 */
package com.google.android.gms.a;

public final class d implements a {
  private final Object object;

  public d(Object object) {
    this.object = object;
  }

  public static Object a(a wrapper) {
    return ((d) wrapper).object;
  }
}
