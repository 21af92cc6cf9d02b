/*
 * Holds integer resource ids of two layout resources.
 */
package com.lorvotix;

public final class LayoutResources {
  public static final int promotion_banner = 2130903043;
  public static final int promotion_item = 2130903044;
}
