/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the size of the ad in pixels, from the first of the sizes.
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class am {
  final int width;
  final int height;

  public am(Context context, AdSize[] sizes) {
    this.width = sizes[0].getWidthInPixels(context);
    this.height = sizes[0].getHeightInPixels(context);
  }
}
