/*
 * Maps drawable resource names to integer IDs held as compile-time constants that callers read
 * statically. The values rise in the same order as the names, which are listed in text order, so
 * no two names here share a value. Because javac inlines static final int constants into the
 * classes that use them, a changed value here reaches only classes that are recompiled.
 */
package com.fenvatra;

public final class R$drawable {
  /**
   * Checked sorts before normal, so the checked ID is one below the normal ID: 2131231097 - 1 =
   * 2131231096.
   */
  public static final int checkbox_common_checked = 2131231096;

  public static final int checkbox_common_normal = 2131231097;

  /**
   * The enlarge and shrink IDs are adjacent, 2131231140 and 2131231141, but are separate
   * constants, so switching between them means naming each one.
   */
  public static final int custom_enlarge = 2131231140;

  public static final int custom_shrink = 2131231141;

  /**
   * The img_bottom_* pairs are not all adjacent: category goes from 2131231453 to 2131231454, but
   * home goes from 2131231455 to 2131231457. Adding one to a normal ID gives the selected ID only
   * for some pairs, so name each constant instead.
   */
  public static final int img_bottom_category_normal = 2131231453;

  public static final int img_bottom_category_selected = 2131231454;

  /**
   * Home's normal ID plus one is 2131231456, a value no constant in this class holds.
   */
  public static final int img_bottom_home_normal = 2131231455;

  public static final int img_bottom_home_selected = 2131231457;

  public static final int img_bottom_live_normal = 2131231459;

  public static final int img_bottom_live_selected = 2131231460;

  public static final int img_bottom_mine_normal = 2131231461;

  public static final int img_bottom_mine_selected = 2131231462;

  public static final int img_bottom_video_normal = 2131231463;

  /**
   * Video's selected ID is 2131231465, two above its normal ID 2131231463, like the home pair.
   */
  public static final int img_bottom_video_selected = 2131231465;

  public static final int img_brightness = 2131231469;

  public static final int img_cast = 2131231470;

  /**
   * img_check_in and its four suffixed variants take the consecutive values 2131231471 through
   * 2131231475.
   */
  public static final int img_check_in = 2131231471;

  public static final int img_check_in_cover = 2131231472;

  public static final int img_check_in_mc = 2131231473;

  public static final int img_check_in_tick = 2131231474;

  public static final int img_check_in_time = 2131231475;

  public static final int img_clear_history = 2131231476;

  public static final int img_close = 2131231477;

  public static final int img_close_home_dialog = 2131231478;

  public static final int img_close_last_watch = 2131231479;

  public static final int img_close_lost = 2131231480;

  public static final int img_collect_normal = 2131231481;

  public static final int img_collect_selected = 2131231482;

  public static final int img_collection = 2131231483;

  public static final int img_copy_family_vip_code = 2131231484;

  /**
   * The img_default_* constants run from 2131231485 to 2131231490 in name order.
   */
  public static final int img_default_actor = 2131231485;

  public static final int img_default_avatar = 2131231486;

  public static final int img_default_movie = 2131231487;

  public static final int img_default_short_video = 2131231488;

  public static final int img_default_topic_cover = 2131231489;

  /**
   * Differs from img_vip_default_avatar further down: the word order is different and the values
   * are 2131231490 here and 2131231632 there.
   */
  public static final int img_default_vip_avatar = 2131231490;

  public static final int img_down_pause = 2131231491;

  public static final int img_download = 2131231492;

  public static final int img_family_dissolve = 2131231493;

  public static final int img_family_join = 2131231494;

  public static final int img_family_quit = 2131231495;

  public static final int img_family_settings = 2131231496;

  public static final int img_family_vip = 2131231497;

  public static final int img_feed_back = 2131231498;

  public static final int img_feedback_add_attachment = 2131231501;

  public static final int img_feedback_attachment = 2131231502;

  public static final int img_feedback_delete_attachment = 2131231503;

  public static final int img_feedback_msg = 2131231504;

  public static final int img_feedback_play = 2131231505;

  public static final int img_feedback_success = 2131231506;

  public static final int img_filter = 2131231507;

  /**
   * The footer names sort as text, so the values do not follow the numeric suffix: img_footer_1 is
   * 2131231508, img_footer_10 is 2131231509 and img_footer_2 is 2131231519. Adding n - 1 to
   * img_footer_1 does not give img_footer_n; for n = 2 it gives img_footer_10. Refer to each
   * footer by name or list them in suffix order.
   */
  public static final int img_footer_1 = 2131231508;

  public static final int img_footer_10 = 2131231509;

  public static final int img_footer_11 = 2131231510;

  public static final int img_footer_12 = 2131231511;

  public static final int img_footer_13 = 2131231512;

  public static final int img_footer_14 = 2131231513;

  public static final int img_footer_15 = 2131231514;

  public static final int img_footer_16 = 2131231515;

  public static final int img_footer_17 = 2131231516;

  public static final int img_footer_18 = 2131231517;

  public static final int img_footer_19 = 2131231518;

  /**
   * img_footer_2 comes after img_footer_19 in text order, so its value is 2131231519, eleven above
   * img_footer_1.
   */
  public static final int img_footer_2 = 2131231519;

  public static final int img_footer_20 = 2131231520;

  public static final int img_footer_21 = 2131231521;

  public static final int img_footer_22 = 2131231522;

  public static final int img_footer_23 = 2131231523;

  public static final int img_footer_24 = 2131231524;

  public static final int img_footer_25 = 2131231525;

  public static final int img_footer_26 = 2131231526;

  public static final int img_footer_27 = 2131231527;

  public static final int img_footer_28 = 2131231528;

  public static final int img_footer_29 = 2131231529;

  public static final int img_footer_3 = 2131231530;

  public static final int img_footer_30 = 2131231531;

  /**
   * img_footer_4 through img_footer_9 are consecutive again, 2131231532 to 2131231537, because no
   * two-digit footer name here starts with 4 to 9.
   */
  public static final int img_footer_4 = 2131231532;

  public static final int img_footer_5 = 2131231533;

  public static final int img_footer_6 = 2131231534;

  public static final int img_footer_7 = 2131231535;

  public static final int img_footer_8 = 2131231536;

  public static final int img_footer_9 = 2131231537;

  public static final int img_get_vip = 2131231538;

  /**
   * img_google_cast and its disconnect and play variants are 2131231539 to 2131231541; img_cast
   * above is a separate ID, 2131231470.
   */
  public static final int img_google_cast = 2131231539;

  public static final int img_google_cast_disconnect = 2131231540;

  public static final int img_google_cast_play = 2131231541;

  public static final int img_hd_reminder = 2131231542;

  public static final int img_hd_reminder_clear = 2131231543;

  public static final int img_home_guidance = 2131231544;

  /**
   * Both spellings, preivew and preview, exist with different values: img_home_preivew_follow is
   * 2131231546 and img_home_preview_follow is 2131231548, so changing which name a caller uses
   * changes the resource it gets.
   */
  public static final int img_home_preivew_follow = 2131231546;

  public static final int img_home_preivew_followed = 2131231547;

  public static final int img_home_preview_follow = 2131231548;

  public static final int img_home_preview_followed = 2131231549;

  public static final int img_home_recommend_dialog_button = 2131231550;

  /**
   * Covers 1 to 4 are consecutive, 2131231551 to 2131231554, so img_home_topic_cover_1 + (n - 1)
   * gives cover n only for n from 1 to 4.
   */
  public static final int img_home_topic_cover_1 = 2131231551;

  public static final int img_home_topic_cover_2 = 2131231552;

  public static final int img_home_topic_cover_3 = 2131231553;

  public static final int img_home_topic_cover_4 = 2131231554;

  public static final int img_loading = 2131231557;

  public static final int img_login_google = 2131231558;

  public static final int img_lost = 2131231559;

  public static final int img_mine_avatar = 2131231560;

  public static final int img_mine_check_in = 2131231561;

  public static final int img_mine_share = 2131231562;

  /**
   * img_mine_vip_right_1 to 5 are consecutive, 2131231563 to 2131231567; one more step lands on
   * img_mine_vip_right_bg, 2131231568, not on a sixth entry.
   */
  public static final int img_mine_vip_right_1 = 2131231563;

  public static final int img_mine_vip_right_2 = 2131231564;

  public static final int img_mine_vip_right_3 = 2131231565;

  public static final int img_mine_vip_right_4 = 2131231566;

  public static final int img_mine_vip_right_5 = 2131231567;

  public static final int img_mine_vip_right_bg = 2131231568;

  public static final int img_more_category = 2131231569;

  public static final int img_movie_tag_cam = 2131231570;

  public static final int img_movie_tag_download_animation = 2131231571;

  public static final int img_movie_tag_new = 2131231572;

  public static final int img_no_data = 2131231573;

  public static final int img_notice = 2131231574;

  public static final int img_notification = 2131231575;

  public static final int img_play_vip_right_bg = 2131231576;

  public static final int img_preview_play = 2131231577;

  public static final int img_quick_feedback = 2131231578;

  public static final int img_random_play = 2131231579;

  public static final int img_refresh = 2131231582;

  public static final int img_score = 2131231583;

  public static final int img_screen_join_vip = 2131231584;

  public static final int img_settings = 2131231585;

  public static final int img_short_pause = 2131231586;

  public static final int img_short_play = 2131231587;

  public static final int img_tag_vip = 2131231590;

  public static final int img_tag_vip_leader = 2131231591;

  public static final int img_tag_vip_member = 2131231592;

  public static final int img_telegram = 2131231593;

  public static final int img_update_version = 2131231595;

  public static final int img_video_1080 = 2131231596;

  public static final int img_video_back_new_white = 2131231597;

  public static final int img_video_back_white = 2131231598;

  public static final int img_video_cc = 2131231599;

  /**
   * img_video_cc, img_video_cc_old and img_video_cc_update are three distinct IDs, 2131231599 to
   * 2131231601.
   */
  public static final int img_video_cc_old = 2131231600;

  public static final int img_video_cc_update = 2131231601;

  /**
   * The four center IDs run from 2131231602 to 2131231605 in the order left, pause, play, right,
   * which is text order.
   */
  public static final int img_video_center_left = 2131231602;

  public static final int img_video_center_pause = 2131231603;

  public static final int img_video_center_play = 2131231604;

  public static final int img_video_center_right = 2131231605;

  public static final int img_video_customer = 2131231606;

  public static final int img_video_down = 2131231607;

  public static final int img_video_down_icon = 2131231608;

  public static final int img_video_down_select = 2131231609;

  public static final int img_video_follow_normal = 2131231610;

  public static final int img_video_follow_selected = 2131231611;

  public static final int img_video_full = 2131231612;

  public static final int img_video_grey_down = 2131231613;

  public static final int img_video_more_close = 2131231614;

  public static final int img_video_next = 2131231615;

  public static final int img_video_next_stop = 2131231616;

  public static final int img_video_no_data = 2131231617;

  public static final int img_video_pause = 2131231618;

  public static final int img_video_playing = 2131231619;

  public static final int img_video_select_sure = 2131231620;

  /**
   * Servers 1 to 4 are consecutive, 2131231621 to 2131231624, so img_video_server1 + (n - 1) gives
   * server n for n from 1 to 4; n = 5 would give img_video_small_window.
   */
  public static final int img_video_server1 = 2131231621;

  public static final int img_video_server2 = 2131231622;

  public static final int img_video_server3 = 2131231623;

  public static final int img_video_server4 = 2131231624;

  public static final int img_video_small_window = 2131231625;

  public static final int img_video_switch = 2131231626;

  public static final int img_video_tv = 2131231627;

  public static final int img_vip = 2131231628;

  public static final int img_vip_card = 2131231629;

  public static final int img_vip_cover = 2131231630;

  public static final int img_vip_default_avatar = 2131231632;

  public static final int img_vip_guide_1 = 2131231633;

  public static final int img_vip_guide_2 = 2131231634;

  public static final int img_vip_guide_bg = 2131231635;

  public static final int img_vip_guide_close = 2131231636;

  public static final int img_vip_praise = 2131231638;

  /**
   * img_vip_right_1 to 6 are 2131231639 to 2131231644; the next value, 2131231645, is
   * img_vip_right_download, so counting past 6 reaches a differently named ID.
   */
  public static final int img_vip_right_1 = 2131231639;

  public static final int img_vip_right_2 = 2131231640;

  public static final int img_vip_right_3 = 2131231641;

  public static final int img_vip_right_4 = 2131231642;

  public static final int img_vip_right_5 = 2131231643;

  public static final int img_vip_right_6 = 2131231644;

  public static final int img_vip_right_download = 2131231645;

  public static final int img_vip_right_no_ad = 2131231646;

  public static final int img_vip_right_unlock_cast = 2131231647;

  public static final int img_vip_share = 2131231648;

  /**
   * The three volume IDs are 2131231649 to 2131231651, and img_volume_close follows at 2131231652
   * because the digits 1 to 3 sort before the underscore.
   */
  public static final int img_volume1 = 2131231649;

  public static final int img_volume2 = 2131231650;

  public static final int img_volume3 = 2131231651;

  public static final int img_volume_close = 2131231652;

  public static final int img_warning = 2131231653;

  public static final int img_whatsapp = 2131231654;

  public static final int lrc_play = 2131231656;

  /**
   * The lock close and open IDs are adjacent, 2131231837 and 2131231838.
   */
  public static final int video_img_lock_close = 2131231837;

  public static final int video_img_lock_open = 2131231838;

  public static final int video_load_icon = 2131231840;

  /**
   * The private constructor blocks instances, and every member is static. R$drawable is a
   * top-level class despite the dollar sign, so callers write R$drawable.name.
   */
  private R$drawable() {}
}
