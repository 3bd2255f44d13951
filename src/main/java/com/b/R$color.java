/*
 * Holds color identifiers as static final int constants, ordered by the character order of their
 * names, from colorAccent50 at 0x7f060074 upward.
 */
package com.b;

public final class R$color {
  public static final int colorAccent50 = 0x7f060074;

  public static final int font_video_collect = 0x7f0600e4;

  public static final int font_video_down = 0x7f0600e5;

  public static final int font_video_newest_se = 0x7f0600e6;

  public static final int font_video_select = 0x7f0600e7;

  /**
   * The lrc_ colors take five consecutive values, from 0x7f0600ec to 0x7f0600f0.
   */
  public static final int lrc_current_text_color = 0x7f0600ec;

  public static final int lrc_normal_text_color = 0x7f0600ed;

  public static final int lrc_time_text_color = 0x7f0600ee;

  public static final int lrc_timeline_color = 0x7f0600ef;

  public static final int lrc_timeline_text_color = 0x7f0600f0;

  private R$color() {
  }
}
