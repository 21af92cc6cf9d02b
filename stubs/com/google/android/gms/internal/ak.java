/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): AdView's manager: the view, its settings and its ad.
 */
package com.google.android.gms.internal;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class ak {
  public final ai a = new ai();
  public AdListener c;
  public q d;
  public AdSize[] e;
  public String f;
  public String g;
  public final ViewGroup h;
  public Object i;
  public com.google.android.gms.ads.purchase.InAppPurchaseListener j;
  public Object k;

  public ak(ViewGroup view) {
    this.h = view;
  }

  /** The ad size, or null while none is set. */
  public final AdSize a() {
    return e != null ? e[0] : null;
  }
}
