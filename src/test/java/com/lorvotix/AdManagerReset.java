package com.lorvotix;

import java.lang.reflect.Field;

/** Test helper: drops the process-wide AdManager, as a new process would start without one. */
public final class AdManagerReset {
  public static void reset() throws Exception {
    Field instance = AdManager.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }
}
