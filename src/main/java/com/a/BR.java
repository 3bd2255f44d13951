package com.a;

/**
 * The data-binding variable ids that face A's bindings name: only _all, the field id that stands
 * for "every property changed".
 */
public class BR {
  public static final int _all = 0;
}
