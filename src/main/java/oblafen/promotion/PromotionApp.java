/*
 * Holds one promoted app's display name and package name, filled by PromotionLoader.
 */
package oblafen.promotion;

public final class PromotionApp {
	String name;
	String packageName;
}
