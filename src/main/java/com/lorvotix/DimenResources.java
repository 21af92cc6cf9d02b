/*
 * Holds the integer resource id of one dimension resource.
 */
package com.lorvotix;

public final class DimenResources {
  public static final int promotion_icon_size = 2131492864;
}
