/*
 * Maps each lrc attribute to a position in LrcView: every LrcView_ constant is an index from 0 to
 * 14 into that array.
 */
package com.b;

public final class R$styleable {
  public static final int LrcView_lrcAnimationDuration = 0x00000000;

  public static final int LrcView_lrcCurrentTextColor = 0x00000001;

  public static final int LrcView_lrcDividerHeight = 0x00000002;

  public static final int LrcView_lrcLabel = 0x00000003;

  public static final int LrcView_lrcNormalTextColor = 0x00000004;

  public static final int LrcView_lrcNormalTextSize = 0x00000005;

  public static final int LrcView_lrcPadding = 0x00000006;

  public static final int LrcView_lrcPlayDrawable = 0x00000007;

  public static final int LrcView_lrcTextGravity = 0x00000008;

  public static final int LrcView_lrcTextSize = 0x00000009;

  public static final int LrcView_lrcTimeTextColor = 0x0000000a;

  public static final int LrcView_lrcTimeTextSize = 0x0000000b;

  public static final int LrcView_lrcTimelineColor = 0x0000000c;

  public static final int LrcView_lrcTimelineHeight = 0x0000000d;

  public static final int LrcView_lrcTimelineTextColor = 0x0000000e;

  /**
   * Fifteen attribute values in R$attr order. For example, LrcView_lrcAnimationDuration is 0 and
   * LrcView[0] is 0x7f04035c, while LrcView_lrcTimelineTextColor is 14 (0x0000000e) and
   * LrcView[14] is 0x7f04036a. Adding or reordering an entry means the index constants must move
   * with it.
   */
  public static final int[] LrcView = {
      0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365,
      0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369, 0x7f04036a
  };

  private R$styleable() {
  }
}
