/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the listener of an ad. a() loaded, a(int) failed to load,
 * b() the user followed the ad, c() the ad closed, d() the ad opened.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void a() {
  }

  public void a(int errorCode) {
  }

  public void b() {
  }

  public void c() {
  }

  public void d() {
  }
}
