package com.a;

public final class R {
    private R() {}

    public static final class color {
        public static final int a_background = 2131099648;
        public static final int a_btn_ad_install = 2131099649;
        public static final int a_btn_retry = 2131099650;
        public static final int a_color_feedback_toolbar = 2131099651;
        public static final int a_color_theme = 2131099652;
        public static final int a_color_theme_disable = 2131099653;
        public static final int a_home_bottom_background = 2131099654;
        public static final int a_main_loading = 2131099655;
        public static final int color_enable_white_font = 2131099783;
        public static final int color_selected_window_bg_font2 = 2131099790;
        public static final int color_selected_window_bg_vip = 2131099791;
        public static final int color_vip_scheme_1 = 2131099793;
        public static final int color_vip_scheme_2 = 2131099794;
        public static final int color_vip_scheme_3 = 2131099795;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_accent_24dp = 2131230951;
        public static final int bg_accent_corners_24dp = 2131230954;
        public static final int bg_actor_bottom = 2131230955;
        public static final int bg_black_tran_5_corners_8dp = 2131230960;
        public static final int bg_detail_bottom = 2131230966;
        public static final int bg_detail_cover = 2131230967;
        public static final int bg_detail_top = 2131230968;
        public static final int bg_feedback_input_a = 2131230974;
        public static final int bg_feedback_msg_my_a = 2131230976;
        public static final int bg_feedback_msg_peer_a = 2131230978;
        public static final int bg_genre = 2131230979;
        public static final int bg_home_a = 2131230980;
        public static final int bg_home_title = 2131230982;
        public static final int bg_imdb = 2131230983;
        public static final int bg_rating_bar = 2131230992;
        public static final int bg_recommend_tag = 2131230993;
        public static final int bg_search_a = 2131230994;
        public static final int bg_splash = 2131230997;
        public static final int bg_trailer_progress = 2131231001;
        public static final int bg_vip_card = 2131231002;
        public static final int bg_vip_item_price = 2131231004;
        public static final int bg_vip_scheme_a = 2131231006;
        public static final int bg_white_corners_8dp = 2131231007;
        public static final int btn_a_retry_8dp = 2131231017;
        public static final int btn_ad_install_a = 2131231022;
        public static final int btn_feedback_a = 2131231030;
        public static final int btn_launch_pay_a = 2131231032;
        public static final int ic_bottom_home_a = 2131231240;
        public static final int ic_bottom_video_a = 2131231244;
        public static final int ic_bottom_vip = 2131231245;
        public static final int ic_trailer_pause = 2131231442;
        public static final int ic_vip_line = 2131231444;
        public static final int img_bottom_home_normal_a = 2131231456;
        public static final int img_bottom_home_selected_a = 2131231458;
        public static final int img_bottom_video_normal_a = 2131231464;
        public static final int img_bottom_video_selected_a = 2131231466;
        public static final int img_bottom_vip_normal = 2131231467;
        public static final int img_bottom_vip_selected = 2131231468;
        public static final int img_feed_success = 2131231499;
        public static final int img_feedback_a = 2131231500;
        public static final int img_home_logo = 2131231545;
        public static final int img_imdb = 2131231555;
        public static final int img_item_trailer_play = 2131231556;
        public static final int img_rating_normal = 2131231580;
        public static final int img_rating_selected = 2131231581;
        public static final int img_splash_logo = 2131231588;
        public static final int img_trailer_pause = 2131231594;
        public static final int img_vip_cover_a = 2131231631;
        public static final int img_vip_no_ad = 2131231637;

        private drawable() {}
    }

    public static final class id {
        public static final int CollapsingToolbarLayout = 2131361796;
        public static final int adView = 2131361871;
        public static final int appBarLayout = 2131361941;
        public static final int back = 2131361974;
        public static final int back_tiny = 2131361975;
        public static final int banner = 2131361978;
        public static final int bottomNavView = 2131361993;
        public static final int bottom_progressbar = 2131361994;
        public static final int btnCallToAction = 2131362011;
        public static final int button2 = 2131362019;
        public static final int cardView = 2131362030;
        public static final int clMedia = 2131362087;
        public static final int clMovie = 2131362088;
        public static final int clSearch = 2131362095;
        public static final int clState = 2131362099;
        public static final int clTitle = 2131362102;
        public static final int constraintLayout2 = 2131362135;
        public static final int constraintLayout3 = 2131362136;
        public static final int current = 2131362149;
        public static final int edit = 2131362201;
        public static final int editTextTextPersonName2 = 2131362213;
        public static final int et_feedback = 2131362228;
        public static final int flexbox = 2131362300;
        public static final int frameLayout = 2131362305;
        public static final int fullscreen = 2131362308;
        public static final int home = 2131362327;
        public static final int imageView2 = 2131362355;
        public static final int imageView20 = 2131362356;
        public static final int imageView3 = 2131362364;
        public static final int imageView32 = 2131362367;
        public static final int imageView33 = 2131362368;
        public static final int imageView34 = 2131362369;
        public static final int imgBack = 2131362389;
        public static final int imgClose = 2131362392;
        public static final int imgCover = 2131362395;
        public static final int imgDelete = 2131362396;
        public static final int imgDot = 2131362397;
        public static final int imgFeedback = 2131362398;
        public static final int imgFile = 2131362399;
        public static final int imgLogo = 2131362404;
        public static final int imgMedia = 2131362406;
        public static final int imgMsg = 2131362408;
        public static final int imgPlay = 2131362409;
        public static final int layout_bottom = 2131362457;
        public static final int layout_top = 2131362459;
        public static final int line1 = 2131362464;
        public static final int llToolbar = 2131362481;
        public static final int loading = 2131362482;
        public static final int ly_email = 2131362493;
        public static final int mediaView = 2131362519;
        public static final int noDataView = 2131362641;
        public static final int optionsView = 2131362658;
        public static final int progress = 2131362681;
        public static final int ratingBar = 2131362689;
        public static final int recyclerView = 2131362697;
        public static final int refreshLayout = 2131362700;
        public static final int rv = 2131362717;
        public static final int rv1 = 2131362718;
        public static final int rv2 = 2131362719;
        public static final int rv3 = 2131362720;
        public static final int rvActor = 2131362721;
        public static final int start = 2131362818;
        public static final int surface_container = 2131362837;
        public static final int swipeRefreshLayout = 2131362839;
        public static final int textView10 = 2131362875;
        public static final int textView11 = 2131362876;
        public static final int textView2 = 2131362885;
        public static final int textView24 = 2131362890;
        public static final int textView25 = 2131362891;
        public static final int textView27 = 2131362893;
        public static final int textView3 = 2131362896;
        public static final int textView4 = 2131362905;
        public static final int textView46 = 2131362912;
        public static final int textView5 = 2131362916;
        public static final int textView50 = 2131362917;
        public static final int textView6 = 2131362927;
        public static final int textView7 = 2131362938;
        public static final int textView9 = 2131362953;
        public static final int thumb = 2131362966;
        public static final int thumbImage = 2131362967;
        public static final int title = 2131362969;
        public static final int total = 2131362979;
        public static final int trailer = 2131362981;
        public static final int tvBannerImdb = 2131362991;
        public static final int tvBannerTitle = 2131362992;
        public static final int tvBody = 2131362994;
        public static final int tvCancel = 2131362996;
        public static final int tvCategory = 2131362998;
        public static final int tvContent = 2131363002;
        public static final int tvDate = 2131363005;
        public static final int tvImdb = 2131363019;
        public static final int tvName = 2131363035;
        public static final int tvPrice = 2131363041;
        public static final int tvTag1 = 2131363058;
        public static final int tvTag2 = 2131363059;
        public static final int tvTag3 = 2131363060;
        public static final int tvTime = 2131363062;
        public static final int tvTitle = 2131363064;
        public static final int tvUnit = 2131363071;
        public static final int video_player = 2131363117;
        public static final int view2 = 2131363120;
        public static final int vip = 2131363143;

        private id() {}
    }

    public static final class layout {
        public static final int activity_1 = 2131558428;
        public static final int activity_a_actor = 2131558429;
        public static final int activity_feedback_a = 2131558438;
        public static final int activity_feedback_history_a = 2131558440;
        public static final int activity_feedback_msg_a = 2131558442;
        public static final int activity_more = 2131558450;
        public static final int activity_search = 2131558458;
        public static final int activity_see_all = 2131558459;
        public static final int activity_trailer = 2131558464;
        public static final int ad_movie_horizontal_native_a = 2131558472;
        public static final int ad_movie_vertical_native_a = 2131558474;
        public static final int ad_native_home = 2131558475;
        public static final int fragment_home_a = 2131558566;
        public static final int fragment_trailer_a = 2131558573;
        public static final int fragment_vip_a = 2131558575;
        public static final int item_actor_a = 2131558587;
        public static final int item_banner_a = 2131558589;
        public static final int item_big_movie_a = 2131558591;
        public static final int item_feedback_a = 2131558605;
        public static final int item_feedback_msg_content_a = 2131558607;
        public static final int item_feedback_msg_media_a = 2131558609;
        public static final int item_feedback_msg_text_a = 2131558611;
        public static final int item_movie_a = 2131558631;
        public static final int item_movie_horizontal_ad_a = 2131558634;
        public static final int item_movie_vertical_ad_a = 2131558637;
        public static final int item_recommend_a = 2131558640;
        public static final int item_search_horizontal_a = 2131558643;
        public static final int item_search_vertical_a = 2131558647;
        public static final int item_trailer_a = 2131558651;
        public static final int item_trailer_detail_a = 2131558652;
        public static final int item_vip_scheme_a = 2131558659;
        public static final int video_short = 2131558801;

        private layout() {}
    }

    public static final class menu {
        public static final int menu_main_a = 2131623938;

        private menu() {}
    }

    public static final class string {
        public static final int a_btn_launch_pay = 2131886081;
        public static final int details = 2131886286;
        public static final int email = 2131886287;
        public static final int feedback = 2131886353;
        public static final int feedback_content = 2131886354;
        public static final int feedback_question = 2131886355;
        public static final int finished = 2131886356;
        public static final int hint_feedback_msg = 2131886363;
        public static final int history = 2131886364;
        public static final int home = 2131886365;
        public static final int post = 2131886509;
        public static final int tips_upload_file_size = 2131886541;
        public static final int tips_vip = 2131886542;
        public static final int toast_upload_file_size = 2131886543;
        public static final int vip = 2131886544;

        private string() {}
    }

    public static final class style {
        public static final int Theme_A = 2131952230;
        public static final int Theme_Main = 2131952263;
        public static final int font_bottom_bar_normal = 2131952868;
        public static final int font_bottom_bar_selected = 2131952869;

        private style() {}
    }
}
