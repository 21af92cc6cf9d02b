/*
 * Declares an empty final class with no members.
 */
package oblafen.promotion;

public final class Promotions {}
