/*
 * Turns a layout resource id of this module into the matching ViewDataBinding object for the
 * data-binding library. A static table first maps each layout id to a local number from 1 to 135.
 * getDataBinder looks that number up, checks the root view's tag against the expected
 * "layout/NAME_0" string, and builds the binding class paired with that number. Numbers 1 to 50
 * are built in createLayoutBinding and 51 to 135 inline. Some classes are built from the view
 * alone; others have their child views mapped into slots first and then get their dirty flags,
 * tags and rebind set up here. getLayoutId and convertBrIdToString answer the reverse lookups by
 * reflection, and collectDependencies names two further mappers.
 */
package com.b;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.BindingViewMapper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.feedback.BannerAdView;
import app.widget.BannerHolder;
import ads.VerticalAdView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AccountPasswordBinding;
import app.ui.binding.AccountSettingsBinding;
import app.ui.binding.ActivityLiveTypeBinding;
import app.ui.binding.ActivitySetEmailBinding;
import app.ui.binding.ActivityTabsBinding;
import app.ui.binding.AlbumDetailBinding;
import app.ui.binding.CaptchaBinding;
import app.ui.binding.CardImageBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CastDeviceItemBinding;
import app.ui.binding.CastDialogBinding;
import app.ui.binding.CastInfoBinding;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.ChangePasswordBinding2;
import app.ui.binding.CheckInBinding;
import app.ui.binding.CheckInDialogBinding;
import app.ui.binding.ClipItemBinding;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.DialogBinding3;
import app.ui.binding.DialogJoinVipBinding;
import app.ui.binding.VipShareDialogBinding;
import app.ui.binding.VipTransformBinding;
import app.ui.binding.DialogVersionBinding;
import app.ui.binding.VideoSettingsBinding;
import app.ui.binding.ListDialogBinding;
import app.ui.binding.VideoLineBinding;
import app.ui.binding.DownloadDialogBinding;
import app.ui.binding.ExitDialogBinding;
import app.ui.binding.FamilyBinding;
import app.ui.binding.FamilyDialogBinding;
import app.ui.binding.FamilyInviteDialogBinding;
import app.ui.binding.FamilyJoinDialogBinding;
import app.ui.binding.FeedbackActivityBinding;
import app.ui.binding.FeedbackBinding;
import app.ui.binding.FeedbackDialogBinding;
import app.ui.binding.FeedbackHistoryBinding;
import app.ui.binding.HomeTabsBinding;
import app.ui.binding.FragmentDownloadFinishBinding;
import app.ui.binding.DownloadListBinding;
import app.ui.binding.HomeFragmentBinding2;
import app.ui.binding.DetailPageBinding;
import app.ui.binding.DownloadListBinding2;
import app.ui.binding.HomeTvBinding;
import app.ui.binding.HomeFragmentBinding3;
import app.ui.binding.RefreshListBinding2;
import app.ui.binding.ProgressRefreshBinding;
import app.ui.binding.RefreshListBinding3;
import app.ui.binding.VipFragmentBinding;
import app.ui.binding.VipMembershipBinding;
import app.ui.binding.HomeBinding2;
import app.ui.binding.ExpandableDetailBinding;
import app.ui.binding.IncludeDetailIntroductionBinding;
import app.ui.binding.MovieCardBinding;
import app.ui.binding.SearchHistoryBinding;
import app.ui.binding.ViewPagerBinding;
import app.ui.binding.ShowAdBinding;
import app.ui.binding.MovieCoverBinding;
import app.ui.binding.AdBannerBinding3;
import app.ui.binding.MovieItemBinding5;
import binding.ItemCastDeviceBinding;
import app.ui.binding.ItemCategoryBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.ItemSummaryBinding;
import app.ui.binding.ItemSummaryBinding2;
import app.ui.binding.DayItemBinding;
import app.ui.binding.RewardItemBinding;
import app.ui.binding.ToggleTextBinding;
import app.ui.binding.ItemAppBinding;
import app.ui.binding.MovieCardBinding3;
import app.ui.binding.CardItemBinding;
import app.ui.binding.SortBinding;
import app.ui.binding.ItemImageBinding;
import app.ui.binding.SubtitleItemBinding;
import app.ui.binding.TitleBoldBinding;
import app.ui.binding.ItemHeaderBinding2;
import app.ui.binding.BannerBinding2;
import app.ui.binding.MembershipTextBinding;
import app.ui.binding.TitleSubtitleBinding2;
import app.ui.binding.GuidanceViewBinding;
import app.ui.binding.PosterItemBinding;
import app.ui.binding.ListScreenBinding3;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.ListBinding2;
import app.ui.binding.MovieCardBinding4;
import app.ui.binding.ItemHomePreviewBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.HomeTopicsBinding;
import app.ui.binding.ItemEmptyBinding;
import app.ui.binding.ToggleTextBinding3;
import app.ui.binding.MembershipTextBinding2;
import app.ui.binding.LoadingRetryBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.MovieItemBinding2;
import app.ui.binding.AdBannerBinding;
import app.ui.binding.RadioItemBinding;
import app.ui.binding.ItemSimpleBinding;
import app.ui.binding.MovieItemBinding4;
import app.ui.binding.MovieCoverBinding2;
import app.ui.binding.DownloadItemBinding;
import app.ui.binding.TextOnlyBinding2;
import app.ui.binding.RankItemBinding;
import app.ui.binding.TitleRecyclerBinding;
import app.ui.binding.TextOnlyBinding;
import app.ui.binding.ItemSetReminderTimeBinding;
import app.ui.binding.AdBannerBinding2;
import app.ui.binding.MovieCardBinding2;
import app.ui.binding.EpisodesTabBinding;
import app.ui.binding.SwitchTextBinding;
import app.ui.binding.ItemStatusBinding;
import app.ui.binding.StatusBinding;
import app.ui.binding.MediaItemBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.LanguageSettingsBinding;
import app.ui.binding.LayoutPagerItemBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginBinding2;
import app.ui.binding.MainBinding;
import app.ui.binding.MovieDetailBinding;
import app.ui.binding.MovieListBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.PagingFragmentBinding;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.ShareTipDialogBinding;
import app.ui.binding.SignInBinding;
import app.ui.binding.BoldLabelBinding;
import app.ui.binding.TabLayoutBinding;
import app.ui.binding.VideoDetailBinding;
import app.ui.binding.VideoSelectBinding;
import app.ui.binding.VipGuideBinding;
import app.ui.binding.VipPraiseDialogBinding;

/**
 * Has no instance fields, so every instance answers alike; all layout knowledge lives in the
 * static layoutIds table and the switches below, which must agree number for number.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id and valued by local number. The capacity of 135 equals the number
   * of entries put in the static block, so the array does not grow while it fills.
   * SparseIntArray.get gives 0 for a missing key, which is why local numbers start at 1: a 0 from
   * the table means the layout is not one this mapper binds, and getDataBinder and getLayoutId
   * both test for a value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(135);

  static {
    // Local numbers must stay unique and leave no gaps. getDataBinder picks a switch by (number -
    // 1) / 50, so each switch owns a fixed range: 1 to 50, 51 to 100 and 101 to 135. A new layout
    // needs both an entry here and a case in the switch for its range. An entry with no case makes
    // getDataBinder return null for that layout, and a case with no entry is never reached.
    layoutIds.put(R.layout.activity_a_login, 1);
    layoutIds.put(R.layout.activity_account, 2);
    layoutIds.put(R.layout.activity_channel_list, 3);
    layoutIds.put(R.layout.activity_check_in, 4);
    // activity_d and activity_d_tv (next entry) are separate layouts with separate numbers and
    // separate tags. A root tagged for one of them fails the tag check of the other, so neither
    // binding class is ever built over the wrong layout.
    layoutIds.put(R.layout.activity_d, 5);
    layoutIds.put(R.layout.activity_d_tv, 6);
    layoutIds.put(R.layout.activity_e_login, 7);
    layoutIds.put(R.layout.activity_feedback, 8);
    layoutIds.put(R.layout.activity_feedback_history, 9);
    layoutIds.put(R.layout.activity_feedback_msg, 10);
    layoutIds.put(R.layout.activity_filter, 11);
    layoutIds.put(R.layout.activity_in, 12);
    layoutIds.put(R.layout.activity_language, 13);
    layoutIds.put(R.layout.activity_live_type, 14);
    layoutIds.put(R.layout.activity_manage_family, 15);
    layoutIds.put(R.layout.activity_player, 16);
    layoutIds.put(R.layout.activity_preview_actor, 17);
    layoutIds.put(R.layout.activity_preview_detail, 18);
    layoutIds.put(R.layout.activity_query, 19);
    layoutIds.put(R.layout.activity_register, 20);
    layoutIds.put(R.layout.activity_reset_pw, 21);
    layoutIds.put(R.layout.activity_set_account, 22);
    layoutIds.put(R.layout.activity_set_email, 23);
    layoutIds.put(R.layout.activity_settings, 24);
    layoutIds.put(R.layout.activity_subject, 25);
    layoutIds.put(R.layout.activity_update_pw, 26);
    layoutIds.put(R.layout.activity_video_list, 27);
    layoutIds.put(R.layout.activity_video_reminder, 28);
    layoutIds.put(R.layout.activity_vip, 29);
    layoutIds.put(R.layout.activity_vip_guide, 30);
    // Dialog layouts begin at 31 and keep the table's name order. If a layout is slipped in
    // mid-list and the later numbers shift, every case that matches a shifted number must shift
    // with it. Otherwise each tag check meets the name of a neighbouring layout and throws.
    layoutIds.put(R.layout.dialog_download_animation_app, 31);
    layoutIds.put(R.layout.dialog_exit, 32);
    layoutIds.put(R.layout.dialog_family_dissolve, 33);
    layoutIds.put(R.layout.dialog_family_invite, 34);
    layoutIds.put(R.layout.dialog_family_join, 35);
    layoutIds.put(R.layout.dialog_family_quit, 36);
    layoutIds.put(R.layout.dialog_feedback, 37);
    layoutIds.put(R.layout.dialog_filter, 38);
    layoutIds.put(R.layout.dialog_google_cast, 39);
    layoutIds.put(R.layout.dialog_google_cast_landscape, 40);
    layoutIds.put(R.layout.dialog_google_login, 41);
    layoutIds.put(R.layout.dialog_home_recommend, 42);
    layoutIds.put(R.layout.dialog_join_vip, 43);
    layoutIds.put(R.layout.dialog_live_fun, 44);
    layoutIds.put(R.layout.dialog_pause_video_ad, 45);
    layoutIds.put(R.layout.dialog_praise, 46);
    layoutIds.put(R.layout.dialog_select_cast, 47);
    layoutIds.put(R.layout.dialog_send_email_code, 48);
    layoutIds.put(R.layout.dialog_set_reminder, 49);
    layoutIds.put(R.layout.dialog_share_tips, 50);
    // dialog_share_unlock sits at 51, the first number of the second range: (51 - 1) / 50 = 1. Its
    // case therefore lives in getDataBinder's second switch and not in createLayoutBinding, though
    // the entry before it, at 50, is handled there.
    layoutIds.put(R.layout.dialog_share_unlock, 51);
    layoutIds.put(R.layout.dialog_transform_vip, 52);
    layoutIds.put(R.layout.dialog_version, 53);
    layoutIds.put(R.layout.dialog_video_cc, 54);
    layoutIds.put(R.layout.dialog_video_fun, 55);
    layoutIds.put(R.layout.dialog_video_server, 56);
    // fragment_category at 57 gives (57 - 1) / 50 = 1, so it is built inline in getDataBinder's
    // second switch like every other fragment layout here.
    layoutIds.put(R.layout.fragment_category, 57);
    layoutIds.put(R.layout.fragment_download_finish, 58);
    layoutIds.put(R.layout.fragment_download_list, 59);
    layoutIds.put(R.layout.fragment_home, 60);
    layoutIds.put(R.layout.fragment_home_list, 61);
    layoutIds.put(R.layout.fragment_item_live, 62);
    layoutIds.put(R.layout.fragment_live, 63);
    layoutIds.put(R.layout.fragment_mine, 64);
    layoutIds.put(R.layout.fragment_search_result, 65);
    layoutIds.put(R.layout.fragment_short_video, 66);
    layoutIds.put(R.layout.fragment_video_reminder, 67);
    layoutIds.put(R.layout.fragment_vip_family, 68);
    layoutIds.put(R.layout.fragment_vip_individual, 69);
    // The include_ layouts from 70 to 75 fall in the second range; three of them, at 74 and 75 and
    // the item_banner entry at 77, are the ones whose cases map child views into slots before
    // constructing the binding.
    layoutIds.put(R.layout.include_actor_data, 70);
    layoutIds.put(R.layout.include_detail_introduction, 71);
    layoutIds.put(R.layout.include_home_topic_item, 72);
    layoutIds.put(R.layout.include_search_hot, 73);
    layoutIds.put(R.layout.include_search_result, 74);
    layoutIds.put(R.layout.include_show_ad_count_down, 75);
    layoutIds.put(R.layout.item_actor, 76);
    layoutIds.put(R.layout.item_banner, 77);
    layoutIds.put(R.layout.item_banner_ad, 78);
    layoutIds.put(R.layout.item_cast_device, 79);
    layoutIds.put(R.layout.item_category, 80);
    layoutIds.put(R.layout.item_category_group, 81);
    layoutIds.put(R.layout.item_channel, 82);
    layoutIds.put(R.layout.item_channel_data, 83);
    layoutIds.put(R.layout.item_check_in, 84);
    layoutIds.put(R.layout.item_check_in_rewards, 85);
    layoutIds.put(R.layout.item_dlg_video, 86);
    layoutIds.put(R.layout.item_download, 87);
    layoutIds.put(R.layout.item_download_finish_tv, 88);
    layoutIds.put(R.layout.item_download_ing, 89);
    layoutIds.put(R.layout.item_family_member, 90);
    layoutIds.put(R.layout.item_feedback, 91);
    layoutIds.put(R.layout.item_feedback_msg_content, 92);
    layoutIds.put(R.layout.item_feedback_msg_media, 93);
    layoutIds.put(R.layout.item_feedback_msg_text, 94);
    layoutIds.put(R.layout.item_filter_tab, 95);
    layoutIds.put(R.layout.item_fun_live, 96);
    layoutIds.put(R.layout.item_home_banner, 97);
    layoutIds.put(R.layout.item_home_category, 98);
    layoutIds.put(R.layout.item_home_group, 99);
    // item_home_guidance, at 100, is the last number of the second range: (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.item_home_guidance, 100);
    // item_home_horizontal, at 101, opens the third range: (101 - 1) / 50 = 2.
    layoutIds.put(R.layout.item_home_horizontal, 101);
    layoutIds.put(R.layout.item_home_horizontal_parent, 102);
    layoutIds.put(R.layout.item_home_hot_text, 103);
    layoutIds.put(R.layout.item_home_hot_text_parent, 104);
    layoutIds.put(R.layout.item_home_play_record, 105);
    layoutIds.put(R.layout.item_home_preview, 106);
    layoutIds.put(R.layout.item_home_preview_parent, 107);
    layoutIds.put(R.layout.item_home_topic, 108);
    layoutIds.put(R.layout.item_home_topic_parent, 109);
    layoutIds.put(R.layout.item_language, 110);
    layoutIds.put(R.layout.item_live_type, 111);
    layoutIds.put(R.layout.item_loading_status, 112);
    layoutIds.put(R.layout.item_movie, 113);
    layoutIds.put(R.layout.item_movie_banner_ad, 114);
    layoutIds.put(R.layout.item_movie_horizontal_ad, 115);
    layoutIds.put(R.layout.item_movie_list, 116);
    layoutIds.put(R.layout.item_movie_vertical_ad, 117);
    layoutIds.put(R.layout.item_preview_actor, 118);
    layoutIds.put(R.layout.item_preview_trailer, 119);
    layoutIds.put(R.layout.item_search_animation_guide, 120);
    layoutIds.put(R.layout.item_search_history, 121);
    layoutIds.put(R.layout.item_search_hot, 122);
    layoutIds.put(R.layout.item_search_hot_parent, 123);
    layoutIds.put(R.layout.item_search_preview, 124);
    layoutIds.put(R.layout.item_set_reminder_time, 125);
    layoutIds.put(R.layout.item_short_video_ad, 126);
    layoutIds.put(R.layout.item_topic, 127);
    layoutIds.put(R.layout.item_video_episode, 128);
    layoutIds.put(R.layout.item_video_episode_down, 129);
    layoutIds.put(R.layout.item_video_fun, 130);
    layoutIds.put(R.layout.item_video_mapobj, 131);
    layoutIds.put(R.layout.item_video_reminder, 132);
    layoutIds.put(R.layout.item_vip_scheme, 133);
    layoutIds.put(R.layout.layout_pager_item, 134);
    // tab_filter at 135 is the highest number: (135 - 1) / 50 = 2. Numbers 136 to 150 would still
    // land in the third switch and reach its default, returning null. A number of 151 or more
    // gives 3, which getDataBinder has no branch for, so it also returns null.
    layoutIds.put(R.layout.tab_filter, 135);
  }

  /**
   * Builds the binding for local numbers 1 to 50 only. Each case compares the tag with the literal
   * on the left, so a null tag, a tag of another type or the tag of another layout all reach the
   * IllegalArgumentException, whose message names the layout and what was received. Numbers
   * outside 1 to 50 match no case and give null. The method is public and static, so a caller may
   * pass a number or tag that getDataBinder has not checked. Each case hands the view over
   * unchanged to the binding's two-argument constructor.
   */
  public static ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Each case returns straight from inside its block, so there is no fall-through. The
          // class built is chosen only by the number; the tag check confirms the view really is
          // that layout before the constructor sees it.
          case 1: {
            if ("layout/activity_a_login_0".equals(tag)) {
              return new LoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_a_login is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/activity_account_0".equals(tag)) {
              return new AccountSettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/activity_channel_list_0".equals(tag)) {
              return new ListScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_channel_list is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/activity_check_in_0".equals(tag)) {
              return new CheckInBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_check_in is invalid. Received: " + tag);
          }
          // Matching is by exact string. A root tagged "layout/activity_d_tv_0" that arrives under
          // number 5 fails here, instead of being bound as ActivityTabsBinding.
          case 5: {
            if ("layout/activity_d_0".equals(tag)) {
              return new ActivityTabsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_d is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/activity_d_tv_0".equals(tag)) {
              return new VideoSelectBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_d_tv is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/activity_e_login_0".equals(tag)) {
              return new LoginBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_e_login is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/activity_feedback_0".equals(tag)) {
              return new FeedbackActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/activity_feedback_history_0".equals(tag)) {
              return new FeedbackHistoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_feedback_history is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/activity_feedback_msg_0".equals(tag)) {
              return new FeedbackBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_feedback_msg is invalid. Received: " + tag);
          }
          // activity_filter at 11 builds PagingFragmentBinding. If table numbers were swapped
          // without swapping these cases, every tag check would meet the wrong layout name and
          // throw, rather than pair a layout with the wrong class.
          case 11: {
            if ("layout/activity_filter_0".equals(tag)) {
              return new PagingFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/activity_in_0".equals(tag)) {
              return new HomeBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_in is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/activity_language_0".equals(tag)) {
              return new LanguageSettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/activity_live_type_0".equals(tag)) {
              return new ActivityLiveTypeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_live_type is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/activity_manage_family_0".equals(tag)) {
              return new FamilyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_manage_family is invalid. Received: " + tag);
          }
          // The numbers 16, 17 and 18 pair activity_player, activity_preview_actor and
          // activity_preview_detail with their classes. The tag string, the table entry and this
          // case must all name the same layout.
          case 16: {
            if ("layout/activity_player_0".equals(tag)) {
              return new VideoDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/activity_preview_actor_0".equals(tag)) {
              return new MovieListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_preview_actor is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/activity_preview_detail_0".equals(tag)) {
              return new MovieDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_preview_detail is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/activity_query_0".equals(tag)) {
              return new SearchFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_query is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/activity_register_0".equals(tag)) {
              return new SignInBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/activity_reset_pw_0".equals(tag)) {
              return new AccountPasswordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_pw is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/activity_set_account_0".equals(tag)) {
              return new ChangePasswordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_set_account is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/activity_set_email_0".equals(tag)) {
              return new ActivitySetEmailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_set_email is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/activity_settings_0".equals(tag)) {
              return new SettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/activity_subject_0".equals(tag)) {
              return new AlbumDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_subject is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/activity_update_pw_0".equals(tag)) {
              return new ChangePasswordBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_update_pw is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/activity_video_list_0".equals(tag)) {
              return new MainBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/activity_video_reminder_0".equals(tag)) {
              return new OnboardingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_reminder is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/activity_vip_0".equals(tag)) {
              return new TabLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/activity_vip_guide_0".equals(tag)) {
              return new VipGuideBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_vip_guide is invalid. Received: " + tag);
          }
          // Number 31 is the first dialog layout; from here to 50 the cases keep the same
          // single-check, two-argument form as the activity cases above.
          case 31: {
            if ("layout/dialog_download_animation_app_0".equals(tag)) {
              return new DownloadDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_download_animation_app is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/dialog_exit_0".equals(tag)) {
              return new ExitDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/dialog_family_dissolve_0".equals(tag)) {
              return new ConfirmDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_family_dissolve is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/dialog_family_invite_0".equals(tag)) {
              return new FamilyInviteDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_family_invite is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/dialog_family_join_0".equals(tag)) {
              return new FamilyJoinDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_family_join is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/dialog_family_quit_0".equals(tag)) {
              return new FamilyDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_family_quit is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/dialog_feedback_0".equals(tag)) {
              return new FeedbackDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/dialog_filter_0".equals(tag)) {
              return new DialogBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/dialog_google_cast_0".equals(tag)) {
              return new CastDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_google_cast is invalid. Received: " + tag);
          }
          // The landscape layout has its own number, 40, and its own "_0" tag. A root carrying the
          // portrait tag of case 39 fails this check, so each variant is bound only by the class
          // paired with its own number.
          case 40: {
            if ("layout/dialog_google_cast_landscape_0".equals(tag)) {
              return new CastDeviceItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_google_cast_landscape is invalid. Received: " + tag);
          }
          case 41: {
            if ("layout/dialog_google_login_0".equals(tag)) {
              return new ClipItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_google_login is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/dialog_home_recommend_0".equals(tag)) {
              return new CardItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_home_recommend is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/dialog_join_vip_0".equals(tag)) {
              return new DialogJoinVipBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_join_vip is invalid. Received: " + tag);
          }
          case 44: {
            if ("layout/dialog_live_fun_0".equals(tag)) {
              return new ListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_live_fun is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/dialog_pause_video_ad_0".equals(tag)) {
              return new CardImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_pause_video_ad is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/dialog_praise_0".equals(tag)) {
              return new VipPraiseDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_praise is invalid. Received: " + tag);
          }
          case 47: {
            if ("layout/dialog_select_cast_0".equals(tag)) {
              return new CastInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_select_cast is invalid. Received: " + tag);
          }
          case 48: {
            if ("layout/dialog_send_email_code_0".equals(tag)) {
              return new CaptchaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_send_email_code is invalid. Received: " + tag);
          }
          // dialog_set_reminder at 49 is handled here, while item_set_reminder_time at 125 is
          // built in the third switch, where its child view is mapped first.
          case 49: {
            if ("layout/dialog_set_reminder_0".equals(tag)) {
              return new CheckInDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_set_reminder is invalid. Received: " + tag);
          }
          // Number 50 is the last one this method handles: (50 - 1) / 50 = 0. Number 51 already
          // gives 1 and is built in getDataBinder.
          case 50: {
            if ("layout/dialog_share_tips_0".equals(tag)) {
              return new ShareTipDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_share_tips is invalid. Received: " + tag);
          }
    }
    // Reached by any number with no case: 0, negatives, and 51 and up. getDataBinder only calls
    // here when the number is above 0 and (number - 1) / 50 is 0, which means 1 to 50, so from
    // there this line is not reached.
    return null;
  }

  /**
   * Builds a new list, and new mapper instances, on every call. A caller may keep or change what
   * it gets back without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The com.architecture and com.fenvatra modules have no binding classes in this build, so no
    // mapper of their own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the data-binding library goes first, then com.common's. The
    // list ends with exactly these two, matching the capacity of 2 given above.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Finds the local number through layoutIds, rejects an untagged root, then sends the number to
   * one of three places by its range. A layout id not in the table gives 0 and falls straight to
   * null without touching the view, which is how this mapper declines a layout it does not know.
   * Worked routes: number 30 gives 29 / 50 = 0 and goes to createLayoutBinding; 74 gives 73 / 50 =
   * 1 and is built in the second switch; 101 gives 100 / 50 = 2 and is built in the third.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId yields 0 here, not an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    ViewDataBinding binding = null;
    // The view is read only after the number is known to belong to this mapper. So a null view
    // with a foreign layout id returns null, while a null view with a known id throws
    // NullPointerException at getTag.
    if(localizedLayoutId > 0) {
      // The root's plain tag must be the "layout/NAME_0" string. Every case compares it to one
      // exact "_0" string, so a tag with any other suffix fails every check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here, before any case runs. It raises RuntimeException rather
        // than the IllegalArgumentException a wrong tag gets, and its message names no layout.
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in blocks of 50; the first block lives in createLayoutBinding.
      int block = (localizedLayoutId - 1) / 50;
      // Range 0 covers numbers 1 to 50; for example, activity_vip_guide at 30 gives 29 / 50 = 0.
      if (block == 0) {
        // createLayoutBinding throws the same IllegalArgumentException for a wrong tag, so callers
        // see one behaviour across all three ranges.
        return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Range 1 covers 51 to 100: 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1.
      if (block == 1) {
        // Unlike createLayoutBinding, these cases assign to binding and break, so the method
        // returns from a single point below the switch.
        switch(localizedLayoutId) {
          case 51: {
            // The check is negated so a bad tag throws before any binding object exists. Nothing
            // is written to the view on that path. The tag cannot be null here, since the null
            // check above has already thrown.
            if (!"layout/dialog_share_unlock_0".equals(tag)) {
              String message = "The tag for dialog_share_unlock is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Built through the two-argument constructor, like most cases. Only the cases that map
            // child views themselves do their own tag clearing and invalidation in this method.
            binding = new VipShareDialogBinding(bindingComponent, view);
            break;
          }
          case 52: {
            if (!"layout/dialog_transform_vip_0".equals(tag)) {
              String message = "The tag for dialog_transform_vip is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new VipTransformBinding(bindingComponent, view);
            break;
          }
          case 53: {
            if (!"layout/dialog_version_0".equals(tag)) {
              String message = "The tag for dialog_version is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DialogVersionBinding(bindingComponent, view);
            break;
          }
          case 54: {
            if (!"layout/dialog_video_cc_0".equals(tag)) {
              String message = "The tag for dialog_video_cc is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new VideoSettingsBinding(bindingComponent, view);
            break;
          }
          case 55: {
            if (!"layout/dialog_video_fun_0".equals(tag)) {
              String message = "The tag for dialog_video_fun is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ListDialogBinding(bindingComponent, view);
            break;
          }
          case 56: {
            if (!"layout/dialog_video_server_0".equals(tag)) {
              String message = "The tag for dialog_video_server is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new VideoLineBinding(bindingComponent, view);
            break;
          }
          case 57: {
            if (!"layout/fragment_category_0".equals(tag)) {
              String message = "The tag for fragment_category is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new HomeTabsBinding(bindingComponent, view);
            break;
          }
          case 58: {
            if (!"layout/fragment_download_finish_0".equals(tag)) {
              String message = "The tag for fragment_download_finish is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // fragment_download_finish at 58 and fragment_download_list at 59 pair with two
            // different classes. The tag check keeps one layout from being bound by the other's
            // class.
            binding = new FragmentDownloadFinishBinding(bindingComponent, view);
            break;
          }
          case 59: {
            if (!"layout/fragment_download_list_0".equals(tag)) {
              String message = "The tag for fragment_download_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DownloadListBinding(bindingComponent, view);
            break;
          }
          case 60: {
            if (!"layout/fragment_home_0".equals(tag)) {
              String message = "The tag for fragment_home is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new HomeFragmentBinding2(bindingComponent, view);
            break;
          }
          case 61: {
            if (!"layout/fragment_home_list_0".equals(tag)) {
              String message = "The tag for fragment_home_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DetailPageBinding(bindingComponent, view);
            break;
          }
          case 62: {
            if (!"layout/fragment_item_live_0".equals(tag)) {
              String message = "The tag for fragment_item_live is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DownloadListBinding2(bindingComponent, view);
            break;
          }
          case 63: {
            if (!"layout/fragment_live_0".equals(tag)) {
              String message = "The tag for fragment_live is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new HomeTvBinding(bindingComponent, view);
            break;
          }
          case 64: {
            if (!"layout/fragment_mine_0".equals(tag)) {
              String message = "The tag for fragment_mine is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new HomeFragmentBinding3(bindingComponent, view);
            break;
          }
          case 65: {
            if (!"layout/fragment_search_result_0".equals(tag)) {
              String message = "The tag for fragment_search_result is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new RefreshListBinding2(bindingComponent, view);
            break;
          }
          case 66: {
            if (!"layout/fragment_short_video_0".equals(tag)) {
              String message = "The tag for fragment_short_video is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ProgressRefreshBinding(bindingComponent, view);
            break;
          }
          case 67: {
            if (!"layout/fragment_video_reminder_0".equals(tag)) {
              String message = "The tag for fragment_video_reminder is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new RefreshListBinding3(bindingComponent, view);
            break;
          }
          case 68: {
            if (!"layout/fragment_vip_family_0".equals(tag)) {
              String message = "The tag for fragment_vip_family is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new VipFragmentBinding(bindingComponent, view);
            break;
          }
          case 69: {
            if (!"layout/fragment_vip_individual_0".equals(tag)) {
              String message = "The tag for fragment_vip_individual is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new VipMembershipBinding(bindingComponent, view);
            break;
          }
          case 70: {
            if (!"layout/include_actor_data_0".equals(tag)) {
              String message = "The tag for include_actor_data is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ExpandableDetailBinding(bindingComponent, view);
            break;
          }
          case 71: {
            if (!"layout/include_detail_introduction_0".equals(tag)) {
              String message = "The tag for include_detail_introduction is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new IncludeDetailIntroductionBinding(bindingComponent, view);
            break;
          }
          case 72: {
            if (!"layout/include_home_topic_item_0".equals(tag)) {
              String message = "The tag for include_home_topic_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new MovieCardBinding(bindingComponent, view);
            break;
          }
          case 73: {
            if (!"layout/include_search_hot_0".equals(tag)) {
              String message = "The tag for include_search_hot is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new SearchHistoryBinding(bindingComponent, view);
            break;
          }
          case 74: {
            if (!"layout/include_search_result_0".equals(tag)) {
              String message = "The tag for include_search_result is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // The same id table read here is passed to mapBindings, which fills three slots for
            // this layout.
            Object viewsWithIds = ViewPagerBinding.sViewsWithIds;
            // mapBindings is asked for 3 slots using the id table in
            // ViewPagerBinding.viewsWithIds. Slot 0 is cast to the root
            // ConstraintLayout, slot 1 to the TabLayout and slot 2 to the ViewPager2. If the root
            // type of include_search_result or the order of that table changes, these casts throw
            // ClassCastException.
            Object[] bindings = BindingViewMapper.mapBindings(bindingComponent, view, 3, null,
                ViewPagerBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TabLayout tabLayout = (TabLayout) bindings[1];
            ViewPager2 viewPager = (ViewPager2) bindings[2];
            // The three mapped views go to the constructor in slot order, after the component and
            // the root view.
            ViewPagerBinding layoutBinding = new ViewPagerBinding(bindingComponent, view,
                rootLayout, tabLayout, viewPager);
            binding = layoutBinding;
            // -1L has all 64 bits set, so every flag this binding keeps starts out dirty. It is
            // set before invalidateAll, so the first rebind works from a fully dirty state
            // whatever mask that call uses.
            layoutBinding.mDirtyFlags = -1L;
            // Clears the plain tag of the binding's container view. This runs after mapBindings
            // has read the views, and after the tag check above has already used the tag string.
            layoutBinding.container.setTag(null);
            // Stores the binding under the library's dataBinding id as a keyed tag, separate from
            // the plain tag cleared above. The data-binding library reads this key to find the
            // binding already attached to a view.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            // Called last, once flags, tags and the stored binding are in place. The rebind it
            // requests, per invalidateAll's contract, then runs on a binding that is fully set up.
            layoutBinding.invalidateAll();
            break;
          }
          case 75: {
            if (!"layout/include_show_ad_count_down_0".equals(tag)) {
              String message = "The tag for include_show_ad_count_down is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ShowAdBinding.sViewsWithIds;
            // Three slots from ShowAdBinding's id table: slot 0 is cast to ConstraintLayout and
            // slots 1 and 2 to TextView. Only slots 0 and 1 reach the constructor, but slot 2 is
            // still cast, so a layout change that put another view type there would throw
            // ClassCastException.
            Object[] bindings = BindingViewMapper.mapBindings(bindingComponent, view, 3, null,
                ShowAdBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView extraTextView = (TextView) bindings[2];
            TextView textView = (TextView) bindings[1];
            ShowAdBinding layoutBinding = new ShowAdBinding(bindingComponent, view,
                rootLayout, textView);
            binding = layoutBinding;
            // This class names its flag field dirtyFlags, while ViewPagerBinding uses mDirtyFlags.
            // When a case is copied for another binding class, the field name must be checked
            // against that class.
            layoutBinding.dirtyFlags = -1L;
            layoutBinding.container.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 76: {
            if (!"layout/item_actor_0".equals(tag)) {
              String message = "The tag for item_actor is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new MovieCoverBinding(bindingComponent, view);
            break;
          }
          case 77: {
            if (!"layout/item_banner_0".equals(tag)) {
              String message = "The tag for item_banner is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = MovieItemBinding5.sViewsWithIds;
            // Four slots from MovieItemBinding5's id table: 0 CardView, 1 ConstraintLayout, 2
            // ImageView, 3 TextView. Any type change in the layout at one of those slots breaks
            // the matching cast below.
            Object[] bindings = BindingViewMapper.mapBindings(bindingComponent, view, 4, null,
                MovieItemBinding5.sViewsWithIds);
            CardView cardView = (CardView) bindings[0];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
            ImageView imageView = (ImageView) bindings[2];
            TextView textView = (TextView) bindings[3];
            // The constructor takes slots 0, 2 and 3 in that order. Slot 1 must still be a
            // ConstraintLayout for its cast above to succeed.
            MovieItemBinding5 layoutBinding = new MovieItemBinding5(bindingComponent, view, cardView, imageView,
                textView);
            binding = layoutBinding;
            layoutBinding.mDirtyFlags = -1L;
            // cardView, filled from slot 0, is the view whose plain tag is cleared.
            layoutBinding.cardView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 78: {
            if (!"layout/item_banner_ad_0".equals(tag)) {
              String message = "The tag for item_banner_ad is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = AdBannerBinding3.sViewsWithIds;
            // Two slots from AdBannerBinding3's id table. The constructor takes them in reverse:
            // the BannerAdView from slot 1 first, then the CardView from slot 0.
            Object[] bindings = BindingViewMapper.mapBindings(bindingComponent, view, 2, null,
                AdBannerBinding3.sViewsWithIds);
            BannerAdView bannerHolder = (BannerAdView) bindings[1];
            CardView cardView = (CardView) bindings[0];
            AdBannerBinding3 layoutBinding = new AdBannerBinding3(bindingComponent, view, bannerHolder,
                cardView);
            binding = layoutBinding;
            layoutBinding.mDirtyFlags = -1L;
            // The cleared tag is on rootView, the name this class gives the view it keeps; the
            // other mapped-view cases clear cardView, container, tvTitle, text, textView or
            // recyclerView, each by its own class's field name.
            layoutBinding.rootView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 79: {
            if (!"layout/item_cast_device_0".equals(tag)) {
              String message = "The tag for item_cast_device is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ItemCastDeviceBinding(bindingComponent, view);
            break;
          }
          case 80: {
            if (!"layout/item_category_0".equals(tag)) {
              String message = "The tag for item_category is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // One slot and no id table, so only slot 0 is mapped. It must be a TextView, or the
            // cast throws ClassCastException before the binding is built.
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            ItemCategoryBinding layoutBinding = new ItemCategoryBinding(bindingComponent, view, textView);
            binding = layoutBinding;
            layoutBinding.dirtyFlags = -1L;
            layoutBinding.rootView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 81: {
            if (!"layout/item_category_group_0".equals(tag)) {
              String message = "The tag for item_category_group is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            TitleBinding layoutBinding = new TitleBinding(bindingComponent, view, textView);
            binding = layoutBinding;
            // As in the other mapped-view cases, the flags are set, the kept view's tag is
            // cleared, the binding is stored on the view and invalidateAll runs, in that order.
            layoutBinding.dirtyFlags = -1L;
            layoutBinding.tvTitle.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 82: {
            if (!"layout/item_channel_0".equals(tag)) {
              String message = "The tag for item_channel is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ItemSummaryBinding(bindingComponent, view);
            break;
          }
          case 83: {
            if (!"layout/item_channel_data_0".equals(tag)) {
              String message = "The tag for item_channel_data is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ItemSummaryBinding2(bindingComponent, view);
            break;
          }
          case 84: {
            if (!"layout/item_check_in_0".equals(tag)) {
              String message = "The tag for item_check_in is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DayItemBinding(bindingComponent, view);
            break;
          }
          case 85: {
            if (!"layout/item_check_in_rewards_0".equals(tag)) {
              String message = "The tag for item_check_in_rewards is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new RewardItemBinding(bindingComponent, view);
            break;
          }
          case 86: {
            if (!"layout/item_dlg_video_0".equals(tag)) {
              String message = "The tag for item_dlg_video is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ToggleTextBinding(bindingComponent, view);
            break;
          }
          case 87: {
            if (!"layout/item_download_0".equals(tag)) {
              String message = "The tag for item_download is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ItemAppBinding(bindingComponent, view);
            break;
          }
          case 88: {
            if (!"layout/item_download_finish_tv_0".equals(tag)) {
              String message = "The tag for item_download_finish_tv is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new MovieCardBinding3(bindingComponent, view);
            break;
          }
          case 89: {
            if (!"layout/item_download_ing_0".equals(tag)) {
              String message = "The tag for item_download_ing is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new CardItemBinding(bindingComponent, view);
            break;
          }
          case 90: {
            if (!"layout/item_family_member_0".equals(tag)) {
              String message = "The tag for item_family_member is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new SortBinding(bindingComponent, view);
            break;
          }
          case 91: {
            if (!"layout/item_feedback_0".equals(tag)) {
              String message = "The tag for item_feedback is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ItemImageBinding(bindingComponent, view);
            break;
          }
          case 92: {
            if (!"layout/item_feedback_msg_content_0".equals(tag)) {
              String message = "The tag for item_feedback_msg_content is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Fully qualified because the imported MediaItemBinding, from app.ui.binding, is a
            // different class; that one is built in case 132.
            binding = new app.databinding.MediaItemBinding(bindingComponent, view);
            break;
          }
          case 93: {
            if (!"layout/item_feedback_msg_media_0".equals(tag)) {
              String message = "The tag for item_feedback_msg_media is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Also taken from app.databinding by full name; no import at the top names this class.
            binding = new app.databinding.MediaItemBinding2(bindingComponent, view);
            break;
          }
          case 94: {
            if (!"layout/item_feedback_msg_text_0".equals(tag)) {
              String message = "The tag for item_feedback_msg_text is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new SubtitleItemBinding(bindingComponent, view);
            break;
          }
          case 95: {
            if (!"layout/item_filter_tab_0".equals(tag)) {
              String message = "The tag for item_filter_tab is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            TitleBoldBinding layoutBinding = new TitleBoldBinding(bindingComponent, view, textView);
            binding = layoutBinding;
            // This class exposes a setter, setMDirtyFlags, rather than a field. It receives the
            // same all-bits -1L as the others.
            layoutBinding.setMDirtyFlags(-1L);
            layoutBinding.rootView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 96: {
            if (!"layout/item_fun_live_0".equals(tag)) {
              String message = "The tag for item_fun_live is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ItemHeaderBinding2(bindingComponent, view);
            break;
          }
          case 97: {
            if (!"layout/item_home_banner_0".equals(tag)) {
              String message = "The tag for item_home_banner is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new BannerBinding2(bindingComponent, view);
            break;
          }
          case 98: {
            if (!"layout/item_home_category_0".equals(tag)) {
              String message = "The tag for item_home_category is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            // Same single-TextView path as case 80, but the flag field here is mDirtyFlags.
            MembershipTextBinding layoutBinding = new MembershipTextBinding(bindingComponent, view, textView);
            binding = layoutBinding;
            layoutBinding.mDirtyFlags = -1L;
            layoutBinding.rootView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 99: {
            if (!"layout/item_home_group_0".equals(tag)) {
              String message = "The tag for item_home_group is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new TitleSubtitleBinding2(bindingComponent, view);
            break;
          }
          case 100: {
            if (!"layout/item_home_guidance_0".equals(tag)) {
              String message = "The tag for item_home_guidance is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new GuidanceViewBinding(bindingComponent, view);
            break;
          }
          // Every number from 51 to 100 has a case above, so numbers from layoutIds never reach
          // this default. It lets a number added to the table without a case return null instead
          // of throwing.
          default:
            break;
        }
        // Null only through the default; each matched case either assigns a binding or has already
        // thrown.
        return binding;
      }
      // Range 2 receives 101 to 150; the table currently stops at 135.
      if (block == 2) {
        switch(localizedLayoutId) {
          case 101: {
            if (!"layout/item_home_horizontal_0".equals(tag)) {
              String message = "The tag for item_home_horizontal is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new PosterItemBinding(bindingComponent, view);
            break;
          }
          case 102: {
            if (!"layout/item_home_horizontal_parent_0".equals(tag)) {
              String message = "The tag for item_home_horizontal_parent is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ListScreenBinding3(bindingComponent, view);
            break;
          }
          case 103: {
            if (!"layout/item_home_hot_text_0".equals(tag)) {
              String message = "The tag for item_home_hot_text is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            SimpleTextBinding layoutBinding = new SimpleTextBinding(bindingComponent, view, textView);
            binding = layoutBinding;
            layoutBinding.mDirtyFlags = -1L;
            layoutBinding.textView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 104: {
            if (!"layout/item_home_hot_text_parent_0".equals(tag)) {
              String message = "The tag for item_home_hot_text_parent is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // One slot, and it must be a RecyclerView. The same form recurs in case 109 with
            // another binding class.
            RecyclerView recyclerView = (RecyclerView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null,
                null)[0];
            ListBinding2 layoutBinding = new ListBinding2(bindingComponent, view,
                recyclerView);
            binding = layoutBinding;
            layoutBinding.mDirtyFlags = -1L;
            layoutBinding.recyclerView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 105: {
            if (!"layout/item_home_play_record_0".equals(tag)) {
              String message = "The tag for item_home_play_record is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new MovieCardBinding4(bindingComponent, view);
            break;
          }
          case 106: {
            if (!"layout/item_home_preview_0".equals(tag)) {
              String message = "The tag for item_home_preview is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ItemHomePreviewBinding(bindingComponent, view);
            break;
          }
          case 107: {
            if (!"layout/item_home_preview_parent_0".equals(tag)) {
              String message = "The tag for item_home_preview_parent is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new HomeBinding(bindingComponent, view);
            break;
          }
          case 108: {
            if (!"layout/item_home_topic_0".equals(tag)) {
              String message = "The tag for item_home_topic is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new HomeTopicsBinding(bindingComponent, view);
            break;
          }
          case 109: {
            if (!"layout/item_home_topic_parent_0".equals(tag)) {
              String message = "The tag for item_home_topic_parent is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            RecyclerView recyclerView = (RecyclerView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null,
                null)[0];
            ItemEmptyBinding layoutBinding = new ItemEmptyBinding(bindingComponent, view,
                recyclerView);
            binding = layoutBinding;
            // This class calls its flag field pendingFlags; TextOnlyBinding2 in case 121 uses the
            // same name.
            layoutBinding.pendingFlags = -1L;
            layoutBinding.recyclerView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 110: {
            if (!"layout/item_language_0".equals(tag)) {
              String message = "The tag for item_language is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ToggleTextBinding3(bindingComponent, view);
            break;
          }
          case 111: {
            if (!"layout/item_live_type_0".equals(tag)) {
              String message = "The tag for item_live_type is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            MembershipTextBinding2 layoutBinding = new MembershipTextBinding2(bindingComponent, view, textView);
            binding = layoutBinding;
            layoutBinding.mDirtyFlags = -1L;
            layoutBinding.text.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 112: {
            if (!"layout/item_loading_status_0".equals(tag)) {
              String message = "The tag for item_loading_status is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new LoadingRetryBinding(bindingComponent, view);
            break;
          }
          case 113: {
            if (!"layout/item_movie_0".equals(tag)) {
              String message = "The tag for item_movie is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new MovieItemBinding2(bindingComponent, view);
            break;
          }
          case 114: {
            if (!"layout/item_movie_banner_ad_0".equals(tag)) {
              String message = "The tag for item_movie_banner_ad is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Slot 0 must be the ads BannerAdView type here. Case 78 uses BannerAdView for slot 1
            // of a two-slot layout.
            BannerAdView adView = (BannerAdView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            PlaceholderBinding layoutBinding = new PlaceholderBinding(bindingComponent, view, adView);
            binding = layoutBinding;
            layoutBinding.dirtyFlags = -1L;
            ((BannerAdView) layoutBinding.container).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 115: {
            if (!"layout/item_movie_horizontal_ad_0".equals(tag)) {
              String message = "The tag for item_movie_horizontal_ad is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new AdBannerBinding(bindingComponent, view);
            break;
          }
          case 116: {
            if (!"layout/item_movie_list_0".equals(tag)) {
              String message = "The tag for item_movie_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new RadioItemBinding(bindingComponent, view);
            break;
          }
          case 117: {
            if (!"layout/item_movie_vertical_ad_0".equals(tag)) {
              String message = "The tag for item_movie_vertical_ad is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Slot 0 must be a VerticalAdView; no id table is passed, so only that one slot is
            // mapped.
            VerticalAdView adView = (VerticalAdView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null,
                null)[0];
            ItemSimpleBinding layoutBinding = new ItemSimpleBinding(bindingComponent, view, adView);
            binding = layoutBinding;
            layoutBinding.mDirtyFlags = -1L;
            ((VerticalAdView) layoutBinding.container).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 118: {
            if (!"layout/item_preview_actor_0".equals(tag)) {
              String message = "The tag for item_preview_actor is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new MovieItemBinding4(bindingComponent, view);
            break;
          }
          case 119: {
            if (!"layout/item_preview_trailer_0".equals(tag)) {
              String message = "The tag for item_preview_trailer is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new MovieCoverBinding2(bindingComponent, view);
            break;
          }
          case 120: {
            if (!"layout/item_search_animation_guide_0".equals(tag)) {
              String message = "The tag for item_search_animation_guide is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new DownloadItemBinding(bindingComponent, view);
            break;
          }
          case 121: {
            if (!"layout/item_search_history_0".equals(tag)) {
              String message = "The tag for item_search_history is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // One TextView slot. The binding keeps it as textView, which is the view whose tag is
            // cleared two steps below.
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            TextOnlyBinding2 layoutBinding = new TextOnlyBinding2(bindingComponent, view, textView);
            binding = layoutBinding;
            layoutBinding.pendingFlags = -1L;
            layoutBinding.textView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 122: {
            if (!"layout/item_search_hot_0".equals(tag)) {
              String message = "The tag for item_search_hot is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new RankItemBinding(bindingComponent, view);
            break;
          }
          case 123: {
            if (!"layout/item_search_hot_parent_0".equals(tag)) {
              String message = "The tag for item_search_hot_parent is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new TitleRecyclerBinding(bindingComponent, view);
            break;
          }
          case 124: {
            if (!"layout/item_search_preview_0".equals(tag)) {
              String message = "The tag for item_search_preview is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            TextOnlyBinding layoutBinding = new TextOnlyBinding(bindingComponent, view, textView);
            binding = layoutBinding;
            layoutBinding.dirtyFlags = -1L;
            layoutBinding.rootView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 125: {
            if (!"layout/item_set_reminder_time_0".equals(tag)) {
              String message = "The tag for item_set_reminder_time is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            ItemSetReminderTimeBinding layoutBinding = new ItemSetReminderTimeBinding(bindingComponent, view,
                textView);
            binding = layoutBinding;
            layoutBinding.dirtyFlags = -1L;
            layoutBinding.rootView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          case 126: {
            if (!"layout/item_short_video_ad_0".equals(tag)) {
              String message = "The tag for item_short_video_ad is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new AdBannerBinding2(bindingComponent, view);
            break;
          }
          case 127: {
            if (!"layout/item_topic_0".equals(tag)) {
              String message = "The tag for item_topic is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new MovieCardBinding2(bindingComponent, view);
            break;
          }
          case 128: {
            if (!"layout/item_video_episode_0".equals(tag)) {
              String message = "The tag for item_video_episode is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new EpisodesTabBinding(bindingComponent, view);
            break;
          }
          case 129: {
            if (!"layout/item_video_episode_down_0".equals(tag)) {
              String message = "The tag for item_video_episode_down is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new SwitchTextBinding(bindingComponent, view);
            break;
          }
          case 130: {
            if (!"layout/item_video_fun_0".equals(tag)) {
              String message = "The tag for item_video_fun is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ItemStatusBinding(bindingComponent, view);
            break;
          }
          case 131: {
            if (!"layout/item_video_mapobj_0".equals(tag)) {
              String message = "The tag for item_video_mapobj is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new StatusBinding(bindingComponent, view);
            break;
          }
          case 132: {
            if (!"layout/item_video_reminder_0".equals(tag)) {
              String message = "The tag for item_video_reminder is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // This is the MediaItemBinding imported from app.ui.binding, not the app.databinding
            // class built in case 92.
            binding = new MediaItemBinding(bindingComponent, view);
            break;
          }
          case 133: {
            if (!"layout/item_vip_scheme_0".equals(tag)) {
              String message = "The tag for item_vip_scheme is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new ProductItemBinding(bindingComponent, view);
            break;
          }
          case 134: {
            if (!"layout/layout_pager_item_0".equals(tag)) {
              String message = "The tag for layout_pager_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            binding = new LayoutPagerItemBinding(bindingComponent, view);
            break;
          }
          case 135: {
            if (!"layout/tab_filter_0".equals(tag)) {
              String message = "The tag for tab_filter is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            TextView textView = (TextView) BindingViewMapper.mapBindings(bindingComponent, view, 1, null, null)[0];
            BoldLabelBinding layoutBinding = new BoldLabelBinding(bindingComponent, view, textView);
            binding = layoutBinding;
            layoutBinding.dirtyFlags = -1L;
            layoutBinding.rootView.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            layoutBinding.invalidateAll();
            break;
          }
          // Reached by numbers 136 to 150, which have no table entry or case yet, and so return
          // null.
          default:
            break;
        }
        return binding;
      }
    }
    // Reached for layout ids not in the table. A number of 151 or more would also end here, since
    // no branch handles range 3 or above.
    return null;
  }

  /**
   * Form used for a layout bound over several root views. An empty array returns null before the
   * table is read. For a layout of this mapper, it requires views[0] to carry a tag, throwing the
   * same RuntimeException as the single-view form. After that check, and for any other layout, the
   * method returns null; no case here builds a binding from several views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null array is not guarded; reading its length throws NullPointerException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of views[1] onward are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id of a root tag "layout/NAME_0", for this module's layouts only; 0 otherwise.
   */
  @Override
  public int getLayoutId(String tag) {
    // Three guards before any reflection: null, the wrong prefix or the wrong suffix gives 0. For
    // example, "layout/item_movie_1" fails the suffix test. A string that passes both tests is at
    // least nine characters long, so the substring below stays in bounds.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) drops the seven characters of "layout/" and the two of "_0":
      // "layout/item_movie_0" gives "item_movie". That name is looked up as a public field of
      // R.layout and read with getInt(null), which works because those fields are static, as the
      // static references in the table show.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field can exist for a layout with no entry in layoutIds. The table check turns that case
      // into 0, so this answers only for layouts this mapper can bind. Otherwise it returns the
      // resource id itself, not the local number.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for an unknown name and IllegalAccessException both end here as 0, so
      // a well-formed tag for a missing layout gives 0 instead of an exception.
      return 0;
    }
  }

  /**
   * The name of a data-binding variable id of this module (its BR), or null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // A linear scan over BR's public fields, with one reflective read per field on every call;
    // nothing is cached. Class.getFields lists fields in no set order, so if two fields held the
    // same value, either name could come back.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads a static field; the first field whose value equals localId decides
        // the result.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException ignored) {
        // BR fields are public constants.
      }
    }
    // Null when no public field of BR holds localId, for example when the id belongs to another
    // module.
    return null;
  }
}
