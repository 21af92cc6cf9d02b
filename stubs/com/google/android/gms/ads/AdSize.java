/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the size of a banner, in density-independent pixels.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** The width in pixels. */
  public final int getWidthInPixels(Context context) {
    return toPixels(width, context);
  }

  /** The height in pixels. */
  public final int getHeightInPixels(Context context) {
    return toPixels(height, context);
  }

  private static int toPixels(int dp, Context context) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics());
  }
}
