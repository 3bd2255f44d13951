/*
 * Holds six lrc dimension identifiers, from 0x7f070126 to 0x7f07012b, each one higher than the
 * last in the character order of the names.
 */
package com.b;

public final class R$dimen {
  public static final int lrc_divider_height = 0x7f070126;

  public static final int lrc_drawable_width = 0x7f070127;

  public static final int lrc_text_size = 0x7f070128;

  public static final int lrc_time_text_size = 0x7f070129;

  public static final int lrc_time_width = 0x7f07012a;

  public static final int lrc_timeline_height = 0x7f07012b;

  private R$dimen() {
  }
}
