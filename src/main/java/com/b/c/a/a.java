/*
 * Rotation proxy of a view below Honeycomb, where views have no rotation of their own: it keeps
 * the view's rotation and applies it while the view draws, as an Animation set on the view.
 */
package com.b.c.a;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class a extends Animation {
  /** Whether a view needs a rotation proxy: only below Honeycomb. */
  public static final boolean a = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

  private static final WeakHashMap<View, a> PROXIES = new WeakHashMap<View, a>();

  private final WeakReference<View> view;
  private float rotation;

  private a(final View view) {
    setDuration(0);
    setFillAfter(true);
    view.setAnimation(this);
    this.view = new WeakReference<View>(view);
  }

  /** The proxy of this view, made on the first call. */
  public static a a(final View view) {
    a proxy = PROXIES.get(view);
    if (proxy == null) {
      proxy = new a(view);
      PROXIES.put(view, proxy);
    }
    return proxy;
  }

  /** The view's rotation in degrees. */
  public final float d() {
    return this.rotation;
  }

  public final float getRotation() {
    return this.rotation;
  }

  public final void setRotation(final float rotation) {
    this.rotation = rotation;
    final View view = this.view.get();
    if (view != null) {
      view.invalidate();
    }
  }

  @Override
  protected final void applyTransformation(final float interpolatedTime, final Transformation t) {
    final View view = this.view.get();
    if (view != null) {
      t.getMatrix().setRotate(this.rotation, view.getWidth() / 2f, view.getHeight() / 2f);
    }
  }
}
