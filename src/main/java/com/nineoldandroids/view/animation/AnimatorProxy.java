/*
 * Rotation proxy of a view below Honeycomb, where views have no rotation of their own: it keeps
 * the view's rotation and applies it while the view draws, as an Animation set on the view.
 */
package com.nineoldandroids.view.animation;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class AnimatorProxy extends Animation {
  /** Whether a view needs a rotation proxy: only below Honeycomb. */
  public static final boolean NEEDS_PROXY = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

  private static final WeakHashMap<View, AnimatorProxy> PROXIES = new WeakHashMap<View, AnimatorProxy>();

  private final WeakReference<View> view;
  private float rotation;

  private AnimatorProxy(final View view) {
    setDuration(0);
    setFillAfter(true);
    view.setAnimation(this);
    this.view = new WeakReference<View>(view);
  }

  /** The proxy of this view, made on the first call. */
  public static AnimatorProxy wrap(final View view) {
    AnimatorProxy proxy = PROXIES.get(view);
    if (proxy == null) {
      proxy = new AnimatorProxy(view);
      PROXIES.put(view, proxy);
    }
    return proxy;
  }

  /** The view's rotation in degrees. */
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
