/*
 * Reports no ad due until a fixed end time. Once that time is reached, it installs a cycle policy
 * from call 1 and reports due.
 */
package com.lorvotix;

final class FreeTimePolicy extends AdPolicy {
  private long adFreeEnd;

  FreeTimePolicy(AdManager manager, long adFreeEnd) {
    super(manager);
    this.adFreeEnd = adFreeEnd;
  }

  @Override
  final boolean isDue(int callCount) {
    boolean isOver = System.currentTimeMillis() >= adFreeEnd;
    if (isOver) {
      AdManager instance = AdManager.getInstance(manager.context);
      // Restarts cycling at call 1 with the configured window and free lengths, and resets the
      // counter.
      instance.policy = new CycleAdPolicy(instance, 1, manager.length, manager.freeCount);
      instance.callCount = 0;
    }
    return isOver;
  }
}
