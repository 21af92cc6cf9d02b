/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the ad's hold on the purchase parameter.
 */
package com.google.android.gms.internal;

public final class ep {
  final Object listener;

  public ep(Object listener) {
    this.listener = listener;
  }
}
