/*
 * Declares an empty final class with no members in this package.
 */
package oblafen.appwidget;

public final class WidgetPlaceholder {}
