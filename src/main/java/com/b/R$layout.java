/*
 * Holds layout identifiers as static final int constants that other code reads by field name.
 * Values rise with the character order of the names, not with declaration order or name families.
 * There are gaps between neighbours, so one identifier cannot be computed from another. Each field
 * is a constant variable, so a class that reads one takes its value when that class is compiled
 * and sees a change only after it is recompiled.
 */
package com.b;

public final class R$layout {
  /**
   * activity_a_login (0x7f0d001e) comes before activity_account (0x7f0d001f) because, after the
   * shared activity_a, '_' sorts before 'c'.
   */
  public static final int activity_a_login = 0x7f0d001e;

  public static final int activity_account = 0x7f0d001f;

  public static final int activity_channel_list = 0x7f0d0020;

  public static final int activity_check_in = 0x7f0d0021;

  /**
   * activity_d, activity_d_tv and activity_e_login are consecutive, with the bare name ahead of
   * its extension.
   */
  public static final int activity_d = 0x7f0d0022;

  public static final int activity_d_tv = 0x7f0d0023;

  public static final int activity_e_login = 0x7f0d0024;

  /**
   * activity_feedback is 0x7f0d0025 and activity_feedback_history is 0x7f0d0027, two apart, and
   * activity_feedback_msg is two further on.
   */
  public static final int activity_feedback = 0x7f0d0025;

  public static final int activity_feedback_history = 0x7f0d0027;

  public static final int activity_feedback_msg = 0x7f0d0029;

  public static final int activity_filter = 0x7f0d002b;

  public static final int activity_in = 0x7f0d002c;

  public static final int activity_language = 0x7f0d002e;

  public static final int activity_live_type = 0x7f0d002f;

  public static final int activity_manage_family = 0x7f0d0031;

  /**
   * activity_player (0x7f0d0033) comes before activity_preview_actor (0x7f0d0034) because, after
   * activity_p, 'l' sorts before 'r'.
   */
  public static final int activity_player = 0x7f0d0033;

  public static final int activity_preview_actor = 0x7f0d0034;

  public static final int activity_preview_detail = 0x7f0d0035;

  public static final int activity_query = 0x7f0d0037;

  public static final int activity_register = 0x7f0d0038;

  public static final int activity_reset_pw = 0x7f0d0039;

  public static final int activity_set_account = 0x7f0d003c;

  public static final int activity_set_email = 0x7f0d003d;

  public static final int activity_settings = 0x7f0d003e;

  public static final int activity_subject = 0x7f0d003f;

  public static final int activity_update_pw = 0x7f0d0041;

  public static final int activity_video_list = 0x7f0d0042;

  public static final int activity_video_reminder = 0x7f0d0043;

  public static final int activity_vip = 0x7f0d0044;

  public static final int activity_vip_guide = 0x7f0d0045;

  /**
   * The dialog names span 0x7f0d007b to 0x7f0d0097. By their first letter, they all sort between
   * the activity names and the fragment names.
   */
  public static final int dialog_download_animation_app = 0x7f0d007b;

  public static final int dialog_exit = 0x7f0d007c;

  public static final int dialog_family_dissolve = 0x7f0d007d;

  public static final int dialog_family_invite = 0x7f0d007e;

  public static final int dialog_family_join = 0x7f0d007f;

  public static final int dialog_family_quit = 0x7f0d0080;

  public static final int dialog_feedback = 0x7f0d0081;

  public static final int dialog_filter = 0x7f0d0082;

  /**
   * dialog_google_cast and dialog_google_cast_landscape are separate, consecutive values,
   * 0x7f0d0083 and 0x7f0d0084.
   */
  public static final int dialog_google_cast = 0x7f0d0083;

  public static final int dialog_google_cast_landscape = 0x7f0d0084;

  public static final int dialog_google_login = 0x7f0d0085;

  public static final int dialog_home_recommend = 0x7f0d0086;

  public static final int dialog_join_vip = 0x7f0d0087;

  public static final int dialog_live_fun = 0x7f0d0088;

  public static final int dialog_pause_video_ad = 0x7f0d008a;

  public static final int dialog_praise = 0x7f0d008b;

  public static final int dialog_select_cast = 0x7f0d008d;

  public static final int dialog_send_email_code = 0x7f0d008e;

  public static final int dialog_set_reminder = 0x7f0d008f;

  public static final int dialog_share_tips = 0x7f0d0090;

  public static final int dialog_share_unlock = 0x7f0d0091;

  public static final int dialog_transform_vip = 0x7f0d0093;

  public static final int dialog_version = 0x7f0d0094;

  public static final int dialog_video_cc = 0x7f0d0095;

  public static final int dialog_video_fun = 0x7f0d0096;

  public static final int dialog_video_server = 0x7f0d0097;

  /**
   * The fragment names run from 0x7f0d00a2 to 0x7f0d00b1. fragment_home (0x7f0d00a5) and
   * fragment_home_list (0x7f0d00a7) are two apart.
   */
  public static final int fragment_category = 0x7f0d00a2;

  public static final int fragment_download_finish = 0x7f0d00a3;

  public static final int fragment_download_list = 0x7f0d00a4;

  public static final int fragment_home = 0x7f0d00a5;

  public static final int fragment_home_list = 0x7f0d00a7;

  public static final int fragment_item_live = 0x7f0d00a8;

  public static final int fragment_live = 0x7f0d00a9;

  public static final int fragment_mine = 0x7f0d00aa;

  public static final int fragment_search_result = 0x7f0d00ab;

  public static final int fragment_short_video = 0x7f0d00ac;

  public static final int fragment_video_reminder = 0x7f0d00ae;

  public static final int fragment_vip_family = 0x7f0d00b0;

  public static final int fragment_vip_individual = 0x7f0d00b1;

  /**
   * The include names take six consecutive values, 0x7f0d00b4 to 0x7f0d00b9, and item_actor takes
   * the next one, 0x7f0d00ba.
   */
  public static final int include_actor_data = 0x7f0d00b4;

  public static final int include_detail_introduction = 0x7f0d00b5;

  public static final int include_home_topic_item = 0x7f0d00b6;

  public static final int include_search_hot = 0x7f0d00b7;

  public static final int include_search_result = 0x7f0d00b8;

  public static final int include_show_ad_count_down = 0x7f0d00b9;

  public static final int item_actor = 0x7f0d00ba;

  /**
   * item_banner (0x7f0d00bc) and item_banner_ad (0x7f0d00be) are two apart.
   */
  public static final int item_banner = 0x7f0d00bc;

  public static final int item_banner_ad = 0x7f0d00be;

  public static final int item_cast_device = 0x7f0d00c0;

  public static final int item_category = 0x7f0d00c1;

  public static final int item_category_group = 0x7f0d00c2;

  public static final int item_channel = 0x7f0d00c3;

  public static final int item_channel_data = 0x7f0d00c4;

  public static final int item_check_in = 0x7f0d00c5;

  public static final int item_check_in_rewards = 0x7f0d00c6;

  public static final int item_dlg_video = 0x7f0d00c7;

  public static final int item_download = 0x7f0d00c8;

  public static final int item_download_finish_tv = 0x7f0d00c9;

  public static final int item_download_ing = 0x7f0d00ca;

  public static final int item_family_member = 0x7f0d00cb;

  public static final int item_feedback = 0x7f0d00cc;

  public static final int item_feedback_msg_content = 0x7f0d00ce;

  public static final int item_feedback_msg_media = 0x7f0d00d0;

  public static final int item_feedback_msg_text = 0x7f0d00d2;

  public static final int item_filter_tab = 0x7f0d00d4;

  public static final int item_fun_live = 0x7f0d00d5;

  public static final int item_home_banner = 0x7f0d00d6;

  public static final int item_home_category = 0x7f0d00d7;

  public static final int item_home_group = 0x7f0d00d8;

  public static final int item_home_guidance = 0x7f0d00d9;

  /**
   * Each item_home_ name that has a _parent twin holds a value one below that twin. For example,
   * item_home_horizontal is 0x7f0d00da and item_home_horizontal_parent is 0x7f0d00db.
   */
  public static final int item_home_horizontal = 0x7f0d00da;

  public static final int item_home_horizontal_parent = 0x7f0d00db;

  public static final int item_home_hot_text = 0x7f0d00dc;

  public static final int item_home_hot_text_parent = 0x7f0d00dd;

  public static final int item_home_play_record = 0x7f0d00de;

  public static final int item_home_preview = 0x7f0d00df;

  public static final int item_home_preview_parent = 0x7f0d00e0;

  public static final int item_home_topic = 0x7f0d00e1;

  public static final int item_home_topic_parent = 0x7f0d00e2;

  public static final int item_language = 0x7f0d00e3;

  public static final int item_live_type = 0x7f0d00e4;

  public static final int item_loading_status = 0x7f0d00e5;

  /**
   * item_movie is 0x7f0d00e6, and its extensions follow in suffix order: banner_ad 0x7f0d00e8,
   * horizontal_ad 0x7f0d00e9, list 0x7f0d00eb and vertical_ad 0x7f0d00ec.
   */
  public static final int item_movie = 0x7f0d00e6;

  public static final int item_movie_banner_ad = 0x7f0d00e8;

  public static final int item_movie_horizontal_ad = 0x7f0d00e9;

  public static final int item_movie_list = 0x7f0d00eb;

  public static final int item_movie_vertical_ad = 0x7f0d00ec;

  public static final int item_preview_actor = 0x7f0d00ee;

  public static final int item_preview_trailer = 0x7f0d00ef;

  public static final int item_search_animation_guide = 0x7f0d00f1;

  public static final int item_search_history = 0x7f0d00f2;

  /**
   * item_search_hot (0x7f0d00f4) and item_search_hot_parent (0x7f0d00f5) follow the same one-apart
   * pattern.
   */
  public static final int item_search_hot = 0x7f0d00f4;

  public static final int item_search_hot_parent = 0x7f0d00f5;

  public static final int item_search_preview = 0x7f0d00f6;

  public static final int item_set_reminder_time = 0x7f0d00f8;

  public static final int item_short_video_ad = 0x7f0d00f9;

  public static final int item_topic = 0x7f0d00fa;

  /**
   * item_video_episode (0x7f0d00fd) and item_video_episode_down (0x7f0d00fe) are consecutive.
   */
  public static final int item_video_episode = 0x7f0d00fd;

  public static final int item_video_episode_down = 0x7f0d00fe;

  public static final int item_video_fun = 0x7f0d00ff;

  public static final int item_video_mapobj = 0x7f0d0100;

  public static final int item_video_reminder = 0x7f0d0101;

  public static final int item_vip_scheme = 0x7f0d0102;

  /**
   * layout_pager_item is declared before layout_magic_text yet holds the higher value, 0x7f0d0105
   * against 0x7f0d0104, because 'm' sorts before 'p'. Code refers to these fields by name, so
   * moving a declaration changes no value.
   */
  public static final int layout_pager_item = 0x7f0d0105;

  public static final int layout_magic_text = 0x7f0d0104;

  /**
   * local_video_land (0x7f0d0106) comes after both layout_ names because 'o' sorts after 'a'.
   */
  public static final int local_video_land = 0x7f0d0106;

  /**
   * sample_video_land and sample_video_normal are consecutive, at 0x7f0d016e and 0x7f0d016f, well
   * above local_video_land.
   */
  public static final int sample_video_land = 0x7f0d016e;

  public static final int sample_video_normal = 0x7f0d016f;

  public static final int srl_classics_footer1 = 0x7f0d0174;

  public static final int tab_filter = 0x7f0d0177;

  /**
   * The video_ names run from 0x7f0d0189 to video_volume_dialog1 at 0x7f0d0193, the highest value
   * in the class.
   */
  public static final int video_brightness1 = 0x7f0d0189;

  public static final int video_layout_cover = 0x7f0d018b;

  public static final int video_volume_dialog1 = 0x7f0d0193;

  /**
   * The private constructor, together with a final class that has only static fields, means the
   * class serves only as a namespace.
   */
  private R$layout() {
  }
}
