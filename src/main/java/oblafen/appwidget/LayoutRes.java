/*
 * Holds the integer resource id of the widget's layout.
 */
package oblafen.appwidget;

public final class LayoutRes {
  public static final int appwidget = 0x7f030000;
}
