/*
 * Holds the resource ids of the wallpaper background and thumbnail drawables.
 */
package oblafen.lwp;

public final class LwpRes {
  public static final int lwp_bg        = 0x7f02001e;
  public static final int lwp_thumbnail = 0x7f02001f;
}
