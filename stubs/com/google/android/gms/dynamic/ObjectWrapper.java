/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): wraps an object and unwraps it.
 */
package com.google.android.gms.dynamic;

public final class ObjectWrapper implements IObjectWrapper {
  private final Object object;

  public ObjectWrapper(Object object) {
    this.object = object;
  }

  public static Object unwrap(IObjectWrapper wrapper) {
    return ((ObjectWrapper) wrapper).object;
  }
}
