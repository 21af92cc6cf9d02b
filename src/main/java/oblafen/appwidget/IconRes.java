/*
 * Holds the integer resource id of the widget's clickable icon.
 */
package oblafen.appwidget;

public final class IconRes {
  public static final int icon = 0x7f0a0014;
}
