/*
 * Holds drawable identifiers as static final int constants that other code reads by field name.
 * Values rise with the character order of the names but are not contiguous, so adding an offset to
 * one identifier does not reliably give another. Each field is a constant variable, so a class
 * that reads one copies its value when that class is compiled and sees a change only after it is
 * recompiled.
 */
package com.b;

public final class R$drawable {
  /**
   * bg_category_search (0x7f0800f1) and bg_chanel_5f_4dp (0x7f0800f2) are adjacent, but the next
   * entry jumps to 0x7f0800f9, which shows the gaps between values.
   */
  public static final int bg_category_search = 0x7f0800f1;

  public static final int bg_chanel_5f_4dp = 0x7f0800f2;

  public static final int bg_dialog_invite_family_edit = 0x7f0800f9;

  public static final int bg_dialog_landscape_video = 0x7f0800fa;

  public static final int bg_feedback_input = 0x7f0800fd;

  public static final int bg_feedback_msg_my = 0x7f0800ff;

  public static final int bg_feedback_msg_peer = 0x7f080101;

  public static final int bg_home_recommend_dialog = 0x7f080105;

  public static final int bg_item_cast_device = 0x7f080108;

  public static final int bg_long_touch_12dp = 0x7f080109;

  public static final int bg_primary_8dp_stroke_8e_05dp = 0x7f08010d;

  public static final int bg_primary_top_8dp = 0x7f08010e;

  public static final int bg_random_play = 0x7f08010f;

  public static final int bg_search_hot_top_cover = 0x7f080113;

  public static final int bg_short_play = 0x7f080114;

  public static final int bg_subscribe_cam = 0x7f080116;

  public static final int bg_topic_list_cover_bottom = 0x7f080118;

  public static final int bg_vip_scheme = 0x7f08011d;

  /**
   * The btn_ entries come after the bg_ ones because 't' sorts after 'g' at the second position.
   * btn_launch_pay, at 0x7f080137, sits well above bg_vip_scheme at 0x7f08011d.
   */
  public static final int btn_launch_pay = 0x7f080137;

  public static final int btn_primary_8dp_stroke_8e_05dp = 0x7f080139;

  public static final int btn_transform_vip = 0x7f08013e;

  public static final int checkbox_common = 0x7f080177;

  /**
   * The ic_ names share one range from 0x7f080201 to 0x7f0802cf. ic_play is far above
   * ic_home_preview_follow (0x7f08023d), so a shared prefix does not mean neighbouring values.
   */
  public static final int ic_arrow_top = 0x7f080201;

  public static final int ic_bottom_category = 0x7f080206;

  public static final int ic_bottom_home = 0x7f080207;

  public static final int ic_bottom_live = 0x7f080209;

  public static final int ic_bottom_mine = 0x7f08020a;

  public static final int ic_bottom_video = 0x7f08020b;

  public static final int ic_fast = 0x7f08021a;

  public static final int ic_history = 0x7f08023b;

  public static final int ic_home = 0x7f08023c;

  public static final int ic_home_preview_follow = 0x7f08023d;

  public static final int ic_play = 0x7f0802cf;

  public static final int play_short_video_mask = 0x7f080403;

  public static final int radio_accent = 0x7f08042d;

  public static final int radio_accent_checked = 0x7f08042e;

  public static final int radio_accent_normal = 0x7f08042f;

  public static final int record_gradient_trans = 0x7f080430;

  /**
   * The selector_ constants run without gaps from 0x7f080438 to 0x7f08043e in name order, ending
   * with selector_video_season_bg.
   */
  public static final int selector_collect = 0x7f080438;

  public static final int selector_filter = 0x7f080439;

  public static final int selector_video_bg = 0x7f08043a;

  public static final int selector_video_follow = 0x7f08043b;

  public static final int selector_video_frg_bg = 0x7f08043c;

  public static final int selector_video_land_bg = 0x7f08043d;

  public static final int selector_video_season_bg = 0x7f08043e;

  public static final int short_footer = 0x7f08043f;

  public static final int video_click_pause_rewrite = 0x7f080449;

  public static final int video_click_play_rewrite = 0x7f08044b;

  public static final int video_def_5dp = 0x7f08044d;

  public static final int video_dialog_progress_rewrite = 0x7f080450;

  public static final int video_dialog_progress_voice = 0x7f080451;

  public static final int video_down_sum = 0x7f080452;

  public static final int video_gradient_4dp = 0x7f080457;

  public static final int video_gradient_bottom = 0x7f080458;

  public static final int video_gradient_fun = 0x7f080459;

  public static final int video_gradient_play_load = 0x7f08045a;

  public static final int video_gradient_top = 0x7f08045b;

  public static final int video_gradient_vip = 0x7f08045c;

  public static final int video_progress_bottom = 0x7f080468;

  public static final int video_progress_bottom_short = 0x7f080469;

  public static final int video_progress_center = 0x7f08046a;

  /**
   * A digit sorts before a letter at the same position. That is why video_rectangle_1e1e1e_4dp
   * (0x7f08046b) and video_rectangle_8e8e8e_8dp (0x7f08046e) come before
   * video_rectangle_accent_1dp_line (0x7f08046f).
   */
  public static final int video_rectangle_1e1e1e_4dp = 0x7f08046b;

  public static final int video_rectangle_242432_4dp = 0x7f08046c;

  public static final int video_rectangle_3e_1dp_line = 0x7f08046d;

  public static final int video_rectangle_8e8e8e_8dp = 0x7f08046e;

  public static final int video_rectangle_accent_1dp_line = 0x7f08046f;

  public static final int video_rectangle_accent_4dp = 0x7f080470;

  public static final int video_rectangle_accent_land_4dp = 0x7f080471;

  public static final int video_rectangle_black_70_4dp = 0x7f080472;

  public static final int video_rectangle_black_90_8dp = 0x7f080473;

  public static final int video_rectangle_ff4600_4dp = 0x7f080474;

  public static final int video_rectangle_primary_top_10dp = 0x7f080475;

  public static final int video_rectangle_trans_60_16dp = 0x7f080476;

  public static final int video_round_12dp = 0x7f080477;

  /**
   * video_seek_thumb_pressed_short (0x7f08047c) comes before video_seek_thumb_short (0x7f08047d)
   * because 'p' sorts before 's'.
   */
  public static final int video_seek_thumb_pressed_short = 0x7f08047c;

  public static final int video_seek_thumb_short = 0x7f08047d;

  public static final int video_select_red_5dp = 0x7f08047e;

  public static final int video_short_pause = 0x7f08047f;

  /**
   * The private constructor keeps outside code from creating instances, because the class only
   * supplies static constants.
   */
  private R$drawable() {
  }
}
