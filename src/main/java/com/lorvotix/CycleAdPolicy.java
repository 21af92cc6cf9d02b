/*
 * Makes ads due in repeating windows that begin at a given call number.
 */
package com.lorvotix;

final class CycleAdPolicy extends AdPolicy {
  private final int firstCall;
  private final int length;
  private final int freeCount;

  CycleAdPolicy(AdManager manager, int firstCall, int length, int freeCount) {
    super(manager);
    this.firstCall = firstCall;
    this.length = length;
    this.freeCount = freeCount;

    manager.loadAd();
  }

  @Override
  final boolean isDue(int callCount) {
    // With firstCall 3, length 2 and freeCount 4, the period is 6: calls 3 and 4 are due, 5 to 8
    // are not, and 9 and 10 are due.
    return callCount >= firstCall && (callCount - firstCall) % (freeCount + length) < length;
  }
}
