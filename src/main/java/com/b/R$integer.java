/*
 * Holds one integer resource identifier, lrc_animation_duration, as a constant.
 */
package com.b;

public final class R$integer {
  public static final int lrc_animation_duration = 0x7f0b0010;

  private R$integer() {
  }
}
