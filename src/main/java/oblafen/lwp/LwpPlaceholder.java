/*
 * Declares an empty final class with no members in this package.
 */
package oblafen.lwp;

public final class LwpPlaceholder {}
