/*
 * Holds the raw resource id of the JSON settings that AdManager parses.
 */
package com.lorvotix;

public final class RawResources {
  public static final int gc = 2131099649;
}
