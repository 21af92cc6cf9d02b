/*
 * Base for rules that decide whether a counted call shows an ad.
 */
package com.lorvotix;

abstract class AdPolicy {
  final AdManager manager;

  AdPolicy(AdManager manager) {
    this.manager = manager;
  }

  abstract boolean isDue(int callCount);
}
