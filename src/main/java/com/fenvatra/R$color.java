/*
 * Holds one color resource ID as a compile-time int; never instantiated.
 */
package com.fenvatra;

public final class R$color {
  public static final int colorNotification = 2131099773;

  private R$color() {}
}
