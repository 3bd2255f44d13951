/*
 * Holds identifiers for fifteen lrc attributes as static final int constants. Each value is one
 * above the last in the character order of the names, so lrcTimeTextSize (0x7f040367) comes before
 * lrcTimelineColor (0x7f040368) because 'T' sorts before 'l'.
 */
package com.b;

public final class R$attr {
  public static final int lrcAnimationDuration = 0x7f04035c;

  public static final int lrcCurrentTextColor = 0x7f04035d;

  public static final int lrcDividerHeight = 0x7f04035e;

  public static final int lrcLabel = 0x7f04035f;

  public static final int lrcNormalTextColor = 0x7f040360;

  public static final int lrcNormalTextSize = 0x7f040361;

  public static final int lrcPadding = 0x7f040362;

  public static final int lrcPlayDrawable = 0x7f040363;

  public static final int lrcTextGravity = 0x7f040364;

  public static final int lrcTextSize = 0x7f040365;

  public static final int lrcTimeTextColor = 0x7f040366;

  public static final int lrcTimeTextSize = 0x7f040367;

  public static final int lrcTimelineColor = 0x7f040368;

  public static final int lrcTimelineHeight = 0x7f040369;

  public static final int lrcTimelineTextColor = 0x7f04036a;

  /**
   * The private constructor stops the class from being instantiated, so it only groups constants.
   */
  private R$attr() {
  }
}
