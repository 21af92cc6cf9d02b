package com.google.android.gms.ads;

import com.google.android.gms.internal.ai;

/**
 * A builder class that can build an <code>AdRequest</code>.
 */
public final class AdRequestBuilder {
  public final ai internalBuilder = new ai();

  /**
   * Returns a new <code>AdRequest</code> built from this builder.
   */
  public final AdRequest build() {
    // Each call yields a new request that shares this builder's internal object.
    return new AdRequest(this);
  }
}
