package com.google.android.gms.ads;

import com.google.android.gms.internal.ah;

/**
 * Holds the internal request data collected by an <code>AdRequestBuilder</code>.
 */
public final class AdRequest {

  public static final String sdkVersion = ah.a;

  private final ah internalRequest;

  AdRequest(AdRequestBuilder builder) {
    // The request data is built from the builder's internal state at construction, so later
    // builder changes are not reflected here.
    this.internalRequest = new ah(builder.internalBuilder);
  }

  final ah getInternalRequest() {
    return internalRequest;
  }
}
