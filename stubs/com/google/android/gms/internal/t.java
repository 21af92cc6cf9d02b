/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the ad's hold on the app event listener.
 */
package com.google.android.gms.internal;

public final class t {
  final Object listener;

  public t(Object listener) {
    this.listener = listener;
  }
}
