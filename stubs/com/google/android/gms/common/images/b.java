/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): a field type of ImageManager, which calls nothing on it.
 */
package com.google.android.gms.common.images;

public final class b {
}
