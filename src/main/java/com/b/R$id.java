/*
 * Holds view identifiers as static final int constants, one per name, that other code reads by
 * field name. Values rise with the character order of the names: digits sort before uppercase
 * letters, uppercase letters before '_', and '_' before lowercase letters. So values follow
 * neither a name's number suffix nor where the name is declared. Some neighbours have gaps between
 * them, so adding an offset to one identifier does not reliably give another. Each field is a
 * constant variable, so classes compiled elsewhere copy the value and see a change only after they
 * are recompiled, and the fields can be used as switch case labels.
 */
package com.b;

public final class R$id {
  /**
   * adContainer (0x7f0a004e) is the lowest value in the class, and adView is one above it because
   * 'C' sorts before 'V'.
   */
  public static final int adContainer = 0x7f0a004e;

  public static final int adView = 0x7f0a004f;

  /**
   * appBarLayout (0x7f0a0095) is three below app_video_brightness (0x7f0a0098) because the
   * uppercase 'B' sorts before '_'.
   */
  public static final int appBarLayout = 0x7f0a0095;

  public static final int app_video_brightness = 0x7f0a0098;

  public static final int app_video_brightness_box = 0x7f0a0099;

  public static final int app_video_brightness_icon = 0x7f0a009a;

  /**
   * A name that is a prefix of another sorts first, so back is 0x7f0a00b6 and back_tiny takes the
   * next value, 0x7f0a00b7.
   */
  public static final int back = 0x7f0a00b6;

  public static final int back_tiny = 0x7f0a00b7;

  public static final int banner = 0x7f0a00ba;

  public static final int barrier = 0x7f0a00c1;

  /**
   * bottomNavView (0x7f0a00c9) is one below bottom_progressbar (0x7f0a00ca) because the uppercase
   * 'N' sorts before '_'.
   */
  public static final int bottomNavView = 0x7f0a00c9;

  public static final int bottom_progressbar = 0x7f0a00ca;

  /**
   * bt1 (0x7f0a00d5) comes before bt_cancel (0x7f0a00d6) because the digit '1' sorts before '_'.
   */
  public static final int bt1 = 0x7f0a00d5;

  public static final int bt_cancel = 0x7f0a00d6;

  public static final int bt_restart = 0x7f0a00d7;

  public static final int bt_sure = 0x7f0a00d8;

  /**
   * Among the btn names, digits come before uppercase letters. btn1 and btn2 hold 0x7f0a00d9 and
   * 0x7f0a00da, and btnCancel holds 0x7f0a00dc.
   */
  public static final int btn1 = 0x7f0a00d9;

  public static final int btn2 = 0x7f0a00da;

  public static final int btnCancel = 0x7f0a00dc;

  public static final int btnConfirm = 0x7f0a00dd;

  public static final int btnGoogleCast = 0x7f0a00de;

  public static final int btnLaunch = 0x7f0a00df;

  public static final int btnTransformVip = 0x7f0a00e1;

  /**
   * button (0x7f0a00e2) comes after every btn name because 'u' sorts after 't' at the second
   * position.
   */
  public static final int button = 0x7f0a00e2;

  public static final int cardView = 0x7f0a00ee;

  public static final int category = 0x7f0a00fe;

  public static final int center = 0x7f0a00ff;

  /**
   * checkBox (0x7f0a0107) sits eight above center (0x7f0a00ff), the name declared just before it.
   */
  public static final int checkBox = 0x7f0a0107;

  /**
   * The cl names span 0x7f0a0111, for cl, up to 0x7f0a013e, for cl_watch. Every camel-case name
   * comes before every underscore name.
   */
  public static final int cl = 0x7f0a0111;

  public static final int cl1 = 0x7f0a0112;

  public static final int clAccount = 0x7f0a0113;

  public static final int clAd = 0x7f0a0114;

  public static final int clAdd = 0x7f0a0115;

  public static final int clBottom = 0x7f0a0116;

  public static final int clCheckIn = 0x7f0a0117;

  public static final int clClearData = 0x7f0a0118;

  /**
   * clCode1 and clCode2 hold consecutive values, 0x7f0a0119 and 0x7f0a011a.
   */
  public static final int clCode1 = 0x7f0a0119;

  public static final int clCode2 = 0x7f0a011a;

  public static final int clCollection = 0x7f0a011b;

  public static final int clConfirmPassword = 0x7f0a011c;

  public static final int clDownload = 0x7f0a011d;

  public static final int clEmail = 0x7f0a011e;

  public static final int clExpand = 0x7f0a011f;

  public static final int clFollow = 0x7f0a0120;

  public static final int clHdReminder = 0x7f0a0121;

  public static final int clHistory = 0x7f0a0122;

  public static final int clHot = 0x7f0a0123;

  public static final int clImg = 0x7f0a0124;

  public static final int clLanguage = 0x7f0a0125;

  public static final int clLost = 0x7f0a0126;

  public static final int clMedia = 0x7f0a0127;

  public static final int clMovie = 0x7f0a0128;

  public static final int clNew = 0x7f0a0129;

  public static final int clNoVip = 0x7f0a012a;

  public static final int clOld = 0x7f0a012b;

  public static final int clPlay = 0x7f0a012c;

  public static final int clPlayRecord = 0x7f0a012d;

  /**
   * clResult is 0x7f0a012e while the next declared name, clService, is 0x7f0a0130. This gap is why
   * one identifier cannot be reached by stepping from the one before it.
   */
  public static final int clResult = 0x7f0a012e;

  public static final int clService = 0x7f0a0130;

  public static final int clShare = 0x7f0a0131;

  public static final int clShowAdCountDown = 0x7f0a0132;

  public static final int clState = 0x7f0a0133;

  public static final int clSubscribeCAM = 0x7f0a0134;

  public static final int clTelegram = 0x7f0a0135;

  public static final int clTitle = 0x7f0a0136;

  public static final int clTitle1 = 0x7f0a0137;

  public static final int clToolbar = 0x7f0a0138;

  public static final int clTouch = 0x7f0a0139;

  public static final int clUpdate = 0x7f0a013a;

  public static final int clVip = 0x7f0a013b;

  /**
   * cl_eps (0x7f0a013c) is one above clVip (0x7f0a013b) because '_' sorts after any uppercase
   * letter.
   */
  public static final int cl_eps = 0x7f0a013c;

  public static final int cl_video_parent = 0x7f0a013d;

  public static final int cl_watch = 0x7f0a013e;

  /**
   * constraintLayout, constraintLayout2 and constraintLayout3 take three consecutive values
   * starting at 0x7f0a0156. The unnumbered name comes first because it is a prefix of the others.
   */
  public static final int constraintLayout = 0x7f0a0156;

  public static final int constraintLayout2 = 0x7f0a0157;

  public static final int constraintLayout3 = 0x7f0a0158;

  public static final int container = 0x7f0a0159;

  public static final int content = 0x7f0a015c;

  public static final int contentText = 0x7f0a015e;

  public static final int current = 0x7f0a0165;

  public static final int custom_full_id = 0x7f0a0169;

  public static final int custom_small_id = 0x7f0a016a;

  /**
   * The cy_ names run from 0x7f0a016c to 0x7f0a016e in the alphabetical order of their suffixes.
   */
  public static final int cy_delete = 0x7f0a016c;

  public static final int cy_down = 0x7f0a016d;

  public static final int cy_episode = 0x7f0a016e;

  public static final int drawerLayout = 0x7f0a018f;

  public static final int edit = 0x7f0a0199;

  public static final int editAccount = 0x7f0a019a;

  /**
   * editCode, editCode1 and editCode2 hold 0x7f0a019b to 0x7f0a019d, with the bare name first.
   * Uppercase continuations such as editConfirmPassword come after the digits.
   */
  public static final int editCode = 0x7f0a019b;

  public static final int editCode1 = 0x7f0a019c;

  public static final int editCode2 = 0x7f0a019d;

  public static final int editConfirmPassword = 0x7f0a019e;

  public static final int editEmail = 0x7f0a019f;

  public static final int editPassword = 0x7f0a01a0;

  /**
   * editText, editText2 and editText3 are consecutive. editTextTextPersonName (0x7f0a01a4) follows
   * them because digits sort before 'T'.
   */
  public static final int editText = 0x7f0a01a1;

  public static final int editText2 = 0x7f0a01a2;

  public static final int editText3 = 0x7f0a01a3;

  public static final int editTextTextPersonName = 0x7f0a01a4;

  public static final int editTextTextPersonName2 = 0x7f0a01a5;

  /**
   * edtNewEmail (0x7f0a01aa) comes after every edit name because, after the shared 'ed', 'i' sorts
   * before 't'. Its value is five above editTextTextPersonName2 (0x7f0a01a5).
   */
  public static final int edtNewEmail = 0x7f0a01aa;

  public static final int et_feedback = 0x7f0a01b4;

  /**
   * fab (0x7f0a01eb) and flexbox (0x7f0a01fc) are declared side by side but are seventeen apart in
   * value.
   */
  public static final int fab = 0x7f0a01eb;

  public static final int flexbox = 0x7f0a01fc;

  public static final int frameLayout = 0x7f0a0201;

  public static final int fullscreen = 0x7f0a0204;

  /**
   * group5 (0x7f0a020b) comes before groupGetVip because digits sort before uppercase letters.
   */
  public static final int group5 = 0x7f0a020b;

  public static final int groupGetVip = 0x7f0a020c;

  public static final int groupStep1 = 0x7f0a020d;

  public static final int groupStep2 = 0x7f0a020e;

  public static final int guidanceView = 0x7f0a0212;

  public static final int guideline = 0x7f0a0213;

  /**
   * home (0x7f0a0217) and homeFrameLayout (0x7f0a0219) are two apart, with the bare name first.
   */
  public static final int home = 0x7f0a0217;

  public static final int homeFrameLayout = 0x7f0a0219;

  public static final int id_fragment = 0x7f0a0221;

  /**
   * image is 0x7f0a0225 and image27 is 0x7f0a0226, but imageView1 is 0x7f0a0228. Even names in one
   * family are not packed without gaps.
   */
  public static final int image = 0x7f0a0225;

  public static final int image27 = 0x7f0a0226;

  /**
   * imageView values follow character order, not numeric order. imageView1 is 0x7f0a0228, the next
   * value (0x7f0a0229) is imageView10, and imageView2 comes only after imageView19, at 0x7f0a0233.
   */
  public static final int imageView1 = 0x7f0a0228;

  public static final int imageView10 = 0x7f0a0229;

  public static final int imageView11 = 0x7f0a022a;

  public static final int imageView12 = 0x7f0a022b;

  public static final int imageView13 = 0x7f0a022c;

  public static final int imageView14 = 0x7f0a022d;

  public static final int imageView15 = 0x7f0a022e;

  public static final int imageView16 = 0x7f0a022f;

  public static final int imageView17 = 0x7f0a0230;

  public static final int imageView18 = 0x7f0a0231;

  public static final int imageView19 = 0x7f0a0232;

  public static final int imageView2 = 0x7f0a0233;

  public static final int imageView20 = 0x7f0a0234;

  public static final int imageView21 = 0x7f0a0235;

  public static final int imageView22 = 0x7f0a0236;

  public static final int imageView23 = 0x7f0a0237;

  public static final int imageView24 = 0x7f0a0238;

  public static final int imageView25 = 0x7f0a0239;

  /**
   * imageView25 (0x7f0a0239) and imageView28 (0x7f0a023a) hold consecutive values although their
   * suffixes differ by three, so a suffix says nothing about the value.
   */
  public static final int imageView28 = 0x7f0a023a;

  public static final int imageView29 = 0x7f0a023b;

  public static final int imageView3 = 0x7f0a023c;

  public static final int imageView30 = 0x7f0a023d;

  public static final int imageView32 = 0x7f0a023f;

  public static final int imageView33 = 0x7f0a0240;

  public static final int imageView34 = 0x7f0a0241;

  public static final int imageView35 = 0x7f0a0242;

  public static final int imageView36 = 0x7f0a0243;

  public static final int imageView37 = 0x7f0a0244;

  public static final int imageView38 = 0x7f0a0245;

  public static final int imageView39 = 0x7f0a0246;

  public static final int imageView4 = 0x7f0a0247;

  public static final int imageView40 = 0x7f0a0248;

  public static final int imageView5 = 0x7f0a0249;

  public static final int imageView6 = 0x7f0a024a;

  public static final int imageView7 = 0x7f0a024b;

  public static final int imageView8 = 0x7f0a024c;

  public static final int imageView9 = 0x7f0a024d;

  /**
   * img1 through img4 are consecutive from 0x7f0a024f. imgArrow follows at 0x7f0a0253 because
   * digits sort before uppercase letters.
   */
  public static final int img1 = 0x7f0a024f;

  public static final int img2 = 0x7f0a0250;

  public static final int img3 = 0x7f0a0251;

  public static final int img4 = 0x7f0a0252;

  public static final int imgArrow = 0x7f0a0253;

  public static final int imgAvatar = 0x7f0a0254;

  public static final int imgBack = 0x7f0a0255;

  public static final int imgCheckIn = 0x7f0a0256;

  public static final int imgClearHistory = 0x7f0a0257;

  public static final int imgClose = 0x7f0a0258;

  public static final int imgCloseAd = 0x7f0a0259;

  public static final int imgCode = 0x7f0a025a;

  public static final int imgCover = 0x7f0a025b;

  public static final int imgDelete = 0x7f0a025c;

  public static final int imgDot = 0x7f0a025d;

  public static final int imgFile = 0x7f0a025f;

  public static final int imgFollow = 0x7f0a0260;

  public static final int imgGoogle = 0x7f0a0261;

  public static final int imgIcon = 0x7f0a0262;

  public static final int imgLive = 0x7f0a0263;

  public static final int imgMask = 0x7f0a0265;

  public static final int imgMedia = 0x7f0a0266;

  public static final int imgMoreCategory = 0x7f0a0267;

  public static final int imgMsg = 0x7f0a0268;

  public static final int imgPlay = 0x7f0a0269;

  public static final int imgRadio = 0x7f0a026a;

  /**
   * imgSettings, imgSettings6 and imgSettings7 take 0x7f0a026b to 0x7f0a026d, with the bare name
   * first.
   */
  public static final int imgSettings = 0x7f0a026b;

  public static final int imgSettings6 = 0x7f0a026c;

  public static final int imgSettings7 = 0x7f0a026d;

  /**
   * imgShare (0x7f0a026e) and imgShare1 (0x7f0a026f) follow the same bare-name-first rule, and
   * imgStart takes the next value.
   */
  public static final int imgShare = 0x7f0a026e;

  public static final int imgShare1 = 0x7f0a026f;

  public static final int imgStart = 0x7f0a0270;

  public static final int imgTagNew = 0x7f0a0271;

  public static final int imgTagVip = 0x7f0a0272;

  /**
   * The include names run from include1, at 0x7f0a0274, to includeShowAdCountDown, at 0x7f0a027b,
   * with the numbered names first.
   */
  public static final int include1 = 0x7f0a0274;

  public static final int include2 = 0x7f0a0275;

  public static final int include3 = 0x7f0a0276;

  public static final int includeActor = 0x7f0a0277;

  public static final int includeHot = 0x7f0a0278;

  public static final int includeIntroduction = 0x7f0a0279;

  public static final int includeResult = 0x7f0a027a;

  public static final int includeShowAdCountDown = 0x7f0a027b;

  /**
   * ivIcon (0x7f0a0286) and iv_icon (0x7f0a0288) are distinct constants with different values, so
   * the two spellings cannot be swapped for each other.
   */
  public static final int ivIcon = 0x7f0a0286;

  public static final int ivPlay = 0x7f0a0287;

  public static final int iv_icon = 0x7f0a0288;

  public static final int iv_open_cc = 0x7f0a0289;

  public static final int iv_open_tv = 0x7f0a028a;

  public static final int iv_small_window = 0x7f0a028b;

  public static final int iv_tv_next = 0x7f0a028c;

  public static final int iv_video_left = 0x7f0a028d;

  public static final int iv_video_old = 0x7f0a028e;

  public static final int iv_video_right = 0x7f0a028f;

  public static final int iv_volume = 0x7f0a0290;

  public static final int landVideo = 0x7f0a0296;

  /**
   * layout_bottom and layout_bottom1 are consecutive (0x7f0a0299 and 0x7f0a029a), and layout_top
   * takes the next value.
   */
  public static final int layout_bottom = 0x7f0a0299;

  public static final int layout_bottom1 = 0x7f0a029a;

  public static final int layout_top = 0x7f0a029b;

  public static final int left = 0x7f0a029c;

  public static final int live = 0x7f0a02a6;

  /**
   * ll1 to ll5 hold 0x7f0a02aa to 0x7f0a02ae, and llDisconnect follows at 0x7f0a02af.
   */
  public static final int ll1 = 0x7f0a02aa;

  public static final int ll2 = 0x7f0a02ab;

  public static final int ll3 = 0x7f0a02ac;

  public static final int ll4 = 0x7f0a02ad;

  public static final int ll5 = 0x7f0a02ae;

  public static final int llDisconnect = 0x7f0a02af;

  /**
   * loading (0x7f0a02b2) and lock_screen (0x7f0a02b5) are ordered at their third letters, where
   * 'a' sorts before 'c'.
   */
  public static final int loading = 0x7f0a02b2;

  public static final int lock_screen = 0x7f0a02b5;

  public static final int lrc_view = 0x7f0a02b6;

  /**
   * ly1 and ly2 come before the ly_ names because digits sort before '_'. ly_time is the last of
   * them, at 0x7f0a02bf.
   */
  public static final int ly1 = 0x7f0a02b8;

  public static final int ly2 = 0x7f0a02b9;

  public static final int ly_center = 0x7f0a02ba;

  public static final int ly_data_down = 0x7f0a02bb;

  public static final int ly_data_null = 0x7f0a02bc;

  public static final int ly_email = 0x7f0a02bd;

  public static final int ly_media = 0x7f0a02be;

  public static final int ly_time = 0x7f0a02bf;

  /**
   * mine (0x7f0a02dd) and nestedScrollView (0x7f0a034c) are declared side by side but are 111
   * apart.
   */
  public static final int mine = 0x7f0a02dd;

  public static final int nestedScrollView = 0x7f0a034c;

  public static final int noDataView = 0x7f0a0351;

  public static final int preview_layout = 0x7f0a0376;

  /**
   * pro_video_brightness (0x7f0a0378) comes before progress (0x7f0a0379) because '_' sorts before
   * 'g'. progressBar then follows at 0x7f0a037a.
   */
  public static final int pro_video_brightness = 0x7f0a0378;

  public static final int progress = 0x7f0a0379;

  public static final int progressBar = 0x7f0a037a;

  public static final int radioButton = 0x7f0a037f;

  public static final int radioGroup = 0x7f0a0380;

  public static final int ratingBar = 0x7f0a0381;

  /**
   * The rb names take four consecutive values, from 0x7f0a0383 to 0x7f0a0386.
   */
  public static final int rbCannotPlay = 0x7f0a0383;

  public static final int rbContentError = 0x7f0a0384;

  public static final int rbMoreSubtitle = 0x7f0a0385;

  public static final int rbSubtitleError = 0x7f0a0386;

  /**
   * recycler, recyclerView and recycler_actor are consecutive from 0x7f0a0388. The uppercase 'V'
   * places recyclerView ahead of the underscore names.
   */
  public static final int recycler = 0x7f0a0388;

  public static final int recyclerView = 0x7f0a0389;

  public static final int recycler_actor = 0x7f0a038a;

  public static final int recycler_episode = 0x7f0a038b;

  public static final int refreshLayout = 0x7f0a038c;

  public static final int right = 0x7f0a0394;

  /**
   * rv is 0x7f0a039d and rvActor is 0x7f0a03a1, a gap of four between neighbours.
   */
  public static final int rv = 0x7f0a039d;

  public static final int rvActor = 0x7f0a03a1;

  public static final int rvActorMovies = 0x7f0a03a2;

  public static final int rvCountry = 0x7f0a03a3;

  public static final int rvDate = 0x7f0a03a4;

  public static final int rvGenre = 0x7f0a03a5;

  public static final int rvHistory = 0x7f0a03a6;

  public static final int rvHot = 0x7f0a03a7;

  public static final int rvHour = 0x7f0a03a8;

  public static final int rvLike = 0x7f0a03a9;

  public static final int rvMovie = 0x7f0a03aa;

  public static final int rvPreview = 0x7f0a03ab;

  public static final int rvRecommend = 0x7f0a03ac;

  public static final int rvRewards = 0x7f0a03ad;

  public static final int rvSort = 0x7f0a03ae;

  public static final int rvTrailer = 0x7f0a03af;

  public static final int rvYear = 0x7f0a03b0;

  /**
   * ry_eps comes after rvYear (0x7f0a03b0) because 'y' sorts after 'v'.
   */
  public static final int ry_eps = 0x7f0a03b1;

  public static final int ry_pic = 0x7f0a03b2;

  public static final int ry_pic_data = 0x7f0a03b3;

  public static final int ry_switch = 0x7f0a03b4;

  public static final int scrollView = 0x7f0a03bd;

  /**
   * shape1 to shape3 are consecutive from 0x7f0a03cf, followed by shapeGetVip and shapeTitle.
   */
  public static final int shape1 = 0x7f0a03cf;

  public static final int shape2 = 0x7f0a03d0;

  public static final int shape3 = 0x7f0a03d1;

  public static final int shapeGetVip = 0x7f0a03d2;

  public static final int shapeTitle = 0x7f0a03d3;

  public static final int smart = 0x7f0a03e6;

  /**
   * srl_classics_arrow (0x7f0a03fb) and srl_classics_progress (0x7f0a03fd) are two apart, while
   * progress and title are adjacent.
   */
  public static final int srl_classics_arrow = 0x7f0a03fb;

  public static final int srl_classics_progress = 0x7f0a03fd;

  public static final int srl_classics_title = 0x7f0a03fe;

  /**
   * start (0x7f0a0402) and start_bt (0x7f0a0406) are four apart even though one name extends the
   * other.
   */
  public static final int start = 0x7f0a0402;

  public static final int start_bt = 0x7f0a0406;

  public static final int sub_title = 0x7f0a0410;

  public static final int surface_container = 0x7f0a0415;

  /**
   * swipeRefreshLayout, switch1 and tabLayout take three consecutive values, 0x7f0a0417 to
   * 0x7f0a0419, although their first letters differ.
   */
  public static final int swipeRefreshLayout = 0x7f0a0417;

  public static final int switch1 = 0x7f0a0418;

  public static final int tabLayout = 0x7f0a0419;

  /**
   * text1 to text4 take 0x7f0a042e to 0x7f0a0431, textPlus sits at 0x7f0a0433, and textView jumps
   * to 0x7f0a0439.
   */
  public static final int text1 = 0x7f0a042e;

  public static final int text2 = 0x7f0a042f;

  public static final int text3 = 0x7f0a0430;

  public static final int text4 = 0x7f0a0431;

  public static final int textPlus = 0x7f0a0433;

  public static final int textView = 0x7f0a0439;

  /**
   * As with imageView, textView1 (0x7f0a043a) is followed by textView10 (0x7f0a043b) and the rest
   * up to textView19. textView2 appears only at 0x7f0a0445.
   */
  public static final int textView1 = 0x7f0a043a;

  public static final int textView10 = 0x7f0a043b;

  public static final int textView11 = 0x7f0a043c;

  public static final int textView12 = 0x7f0a043d;

  public static final int textView13 = 0x7f0a043e;

  public static final int textView14 = 0x7f0a043f;

  public static final int textView15 = 0x7f0a0440;

  public static final int textView16 = 0x7f0a0441;

  public static final int textView17 = 0x7f0a0442;

  public static final int textView18 = 0x7f0a0443;

  public static final int textView19 = 0x7f0a0444;

  public static final int textView2 = 0x7f0a0445;

  public static final int textView20 = 0x7f0a0446;

  public static final int textView21 = 0x7f0a0447;

  public static final int textView22 = 0x7f0a0448;

  public static final int textView23 = 0x7f0a0449;

  public static final int textView24 = 0x7f0a044a;

  public static final int textView25 = 0x7f0a044b;

  public static final int textView26 = 0x7f0a044c;

  public static final int textView27 = 0x7f0a044d;

  public static final int textView28 = 0x7f0a044e;

  public static final int textView29 = 0x7f0a044f;

  public static final int textView3 = 0x7f0a0450;

  /**
   * textView30 (0x7f0a0451) and textView32 (0x7f0a0452) hold consecutive values.
   */
  public static final int textView30 = 0x7f0a0451;

  public static final int textView32 = 0x7f0a0452;

  public static final int textView33 = 0x7f0a0453;

  public static final int textView34 = 0x7f0a0454;

  public static final int textView36 = 0x7f0a0455;

  public static final int textView37 = 0x7f0a0456;

  public static final int textView38 = 0x7f0a0457;

  public static final int textView39 = 0x7f0a0458;

  public static final int textView4 = 0x7f0a0459;

  public static final int textView40 = 0x7f0a045a;

  public static final int textView41 = 0x7f0a045b;

  public static final int textView42 = 0x7f0a045c;

  public static final int textView43 = 0x7f0a045d;

  public static final int textView44 = 0x7f0a045e;

  public static final int textView45 = 0x7f0a045f;

  public static final int textView46 = 0x7f0a0460;

  public static final int textView47 = 0x7f0a0461;

  public static final int textView48 = 0x7f0a0462;

  public static final int textView49 = 0x7f0a0463;

  public static final int textView5 = 0x7f0a0464;

  public static final int textView50 = 0x7f0a0465;

  public static final int textView51 = 0x7f0a0466;

  public static final int textView52 = 0x7f0a0467;

  public static final int textView53 = 0x7f0a0468;

  public static final int textView54 = 0x7f0a0469;

  public static final int textView55 = 0x7f0a046a;

  public static final int textView56 = 0x7f0a046b;

  public static final int textView57 = 0x7f0a046c;

  public static final int textView58 = 0x7f0a046d;

  public static final int textView59 = 0x7f0a046e;

  public static final int textView6 = 0x7f0a046f;

  public static final int textView60 = 0x7f0a0470;

  public static final int textView61 = 0x7f0a0471;

  public static final int textView62 = 0x7f0a0472;

  public static final int textView63 = 0x7f0a0473;

  public static final int textView64 = 0x7f0a0474;

  public static final int textView65 = 0x7f0a0475;

  public static final int textView66 = 0x7f0a0476;

  public static final int textView67 = 0x7f0a0477;

  public static final int textView68 = 0x7f0a0478;

  public static final int textView69 = 0x7f0a0479;

  public static final int textView7 = 0x7f0a047a;

  public static final int textView70 = 0x7f0a047b;

  public static final int textView71 = 0x7f0a047c;

  public static final int textView72 = 0x7f0a047d;

  public static final int textView73 = 0x7f0a047e;

  public static final int textView74 = 0x7f0a047f;

  public static final int textView75 = 0x7f0a0480;

  public static final int textView76 = 0x7f0a0481;

  public static final int textView77 = 0x7f0a0482;

  public static final int textView78 = 0x7f0a0483;

  public static final int textView79 = 0x7f0a0484;

  public static final int textView8 = 0x7f0a0485;

  public static final int textView80 = 0x7f0a0486;

  public static final int textView81 = 0x7f0a0487;

  /**
   * textView83 (0x7f0a0488) is followed by textView9 (0x7f0a0489), the last of the numbered
   * textView names.
   */
  public static final int textView83 = 0x7f0a0488;

  public static final int textView9 = 0x7f0a0489;

  /**
   * thumb and thumbImage are adjacent, at 0x7f0a0496 and 0x7f0a0497.
   */
  public static final int thumb = 0x7f0a0496;

  public static final int thumbImage = 0x7f0a0497;

  /**
   * title (0x7f0a0499) comes before toolbar (0x7f0a049e) because 'i' sorts before 'o'.
   */
  public static final int title = 0x7f0a0499;

  public static final int toolbar = 0x7f0a049e;

  public static final int total = 0x7f0a04a3;

  /**
   * The camel-case tv names run from tvAccount (0x7f0a04ae) to tvWatched (0x7f0a0501), and
   * tv_anthology takes the next value, 0x7f0a0502.
   */
  public static final int tvAccount = 0x7f0a04ae;

  public static final int tvBarTitle = 0x7f0a04b1;

  public static final int tvCacheSize = 0x7f0a04b3;

  /**
   * tvCancel (0x7f0a04b4) and tv_cancel (0x7f0a0503) are separate constants. The same holds for
   * tvName and tv_name, tvRetry and tv_retry, tvSpeed and tv_speed, and tvTitle and tv_title.
   */
  public static final int tvCancel = 0x7f0a04b4;

  public static final int tvCast = 0x7f0a04b5;

  public static final int tvCategory = 0x7f0a04b6;

  public static final int tvCheckIn = 0x7f0a04b7;

  public static final int tvClose = 0x7f0a04b8;

  public static final int tvConfirm = 0x7f0a04b9;

  public static final int tvContent = 0x7f0a04ba;

  public static final int tvCount = 0x7f0a04bb;

  public static final int tvCurLanguage = 0x7f0a04bc;

  public static final int tvDay = 0x7f0a04be;

  public static final int tvDes = 0x7f0a04bf;

  public static final int tvDescription = 0x7f0a04c0;

  public static final int tvDownload = 0x7f0a04c1;

  public static final int tvEdit = 0x7f0a04c2;

  public static final int tvEmail = 0x7f0a04c3;

  public static final int tvError = 0x7f0a04c4;

  public static final int tvExpandableDes = 0x7f0a04c5;

  public static final int tvExpireDate = 0x7f0a04c6;

  public static final int tvFilter = 0x7f0a04c7;

  public static final int tvFollow = 0x7f0a04c8;

  public static final int tvGenre = 0x7f0a04c9;

  public static final int tvGoogle = 0x7f0a04ca;

  public static final int tvImdb = 0x7f0a04cb;

  public static final int tvIndex = 0x7f0a04cc;

  public static final int tvInfo = 0x7f0a04cd;

  public static final int tvLabel = 0x7f0a04ce;

  public static final int tvLeaderEmail = 0x7f0a04cf;

  /**
   * tvLive1 to tvLive4 are consecutive from 0x7f0a04d0, and tvLoading takes the next value.
   */
  public static final int tvLive1 = 0x7f0a04d0;

  public static final int tvLive2 = 0x7f0a04d1;

  public static final int tvLive3 = 0x7f0a04d2;

  public static final int tvLive4 = 0x7f0a04d3;

  public static final int tvLoading = 0x7f0a04d4;

  public static final int tvLogout = 0x7f0a04d5;

  public static final int tvLostContent = 0x7f0a04d6;

  public static final int tvLostUrl = 0x7f0a04d7;

  public static final int tvMc = 0x7f0a04d8;

  public static final int tvMcTimes = 0x7f0a04d9;

  public static final int tvMoreInfo = 0x7f0a04da;

  public static final int tvName = 0x7f0a04db;

  public static final int tvNative = 0x7f0a04dc;

  public static final int tvNext = 0x7f0a04dd;

  public static final int tvNoTimes = 0x7f0a04de;

  public static final int tvOldEmail = 0x7f0a04df;

  public static final int tvPlay = 0x7f0a04e0;

  public static final int tvPrice = 0x7f0a04e1;

  public static final int tvPrivilege = 0x7f0a04e2;

  public static final int tvReceive = 0x7f0a04e3;

  public static final int tvRetry = 0x7f0a04e4;

  public static final int tvReviews = 0x7f0a04e5;

  public static final int tvScore = 0x7f0a04e6;

  public static final int tvSearch = 0x7f0a04e7;

  public static final int tvSelectedLabel = 0x7f0a04e8;

  public static final int tvShare = 0x7f0a04e9;

  public static final int tvShare1 = 0x7f0a04ea;

  public static final int tvShowAdCountDown = 0x7f0a04eb;

  public static final int tvSize = 0x7f0a04ec;

  public static final int tvSort = 0x7f0a04ed;

  public static final int tvSpeed = 0x7f0a04ee;

  public static final int tvState = 0x7f0a04ef;

  /**
   * tvSubmit is 0x7f0a04f0 while the next declared name, tvThird, is 0x7f0a04f5.
   */
  public static final int tvSubmit = 0x7f0a04f0;

  public static final int tvThird = 0x7f0a04f5;

  public static final int tvTime = 0x7f0a04f6;

  public static final int tvTips = 0x7f0a04f7;

  public static final int tvTitle = 0x7f0a04f8;

  public static final int tvTitle1 = 0x7f0a04f9;

  public static final int tvTouch = 0x7f0a04fa;

  /**
   * tvType is 0x7f0a04fb, and tvTypeAll, tvTypeMovie and tvTypeTv take the three values after it.
   */
  public static final int tvType = 0x7f0a04fb;

  public static final int tvTypeAll = 0x7f0a04fc;

  public static final int tvTypeMovie = 0x7f0a04fd;

  public static final int tvTypeTv = 0x7f0a04fe;

  public static final int tvUnit = 0x7f0a04ff;

  public static final int tvVersion = 0x7f0a0500;

  public static final int tvWatched = 0x7f0a0501;

  /**
   * The tv_ names run from 0x7f0a0502 to tv_video_reduce at 0x7f0a051b.
   */
  public static final int tv_anthology = 0x7f0a0502;

  public static final int tv_cancel = 0x7f0a0503;

  public static final int tv_content = 0x7f0a0504;

  public static final int tv_data_null = 0x7f0a0506;

  public static final int tv_def = 0x7f0a0507;

  public static final int tv_delete = 0x7f0a0508;

  public static final int tv_down_all = 0x7f0a0509;

  public static final int tv_feed = 0x7f0a050b;

  public static final int tv_join_vip = 0x7f0a050c;

  public static final int tv_load_net = 0x7f0a050d;

  public static final int tv_load_tips = 0x7f0a050e;

  public static final int tv_more_tv = 0x7f0a050f;

  public static final int tv_name = 0x7f0a0510;

  public static final int tv_phone_memory = 0x7f0a0511;

  public static final int tv_retry = 0x7f0a0512;

  public static final int tv_select_all = 0x7f0a0513;

  public static final int tv_server = 0x7f0a0514;

  public static final int tv_speed = 0x7f0a0515;

  public static final int tv_switch = 0x7f0a0516;

  /**
   * tv_title (0x7f0a0517) comes before tv_title_more (0x7f0a0518), with the shorter name first.
   */
  public static final int tv_title = 0x7f0a0517;

  public static final int tv_title_more = 0x7f0a0518;

  public static final int tv_video_add = 0x7f0a0519;

  public static final int tv_video_name = 0x7f0a051a;

  public static final int tv_video_reduce = 0x7f0a051b;

  /**
   * vLine (0x7f0a0523) and v_line (0x7f0a0525) are distinct values despite the similar spelling.
   * The camel-case v names come before the underscore ones.
   */
  public static final int vBg20 = 0x7f0a0522;

  public static final int vLine = 0x7f0a0523;

  public static final int v_actor_line = 0x7f0a0524;

  public static final int v_line = 0x7f0a0525;

  public static final int v_load = 0x7f0a0526;

  /**
   * video, videoTitle1 and video_item_player hold 0x7f0a0529, 0x7f0a052a and 0x7f0a052c.
   */
  public static final int video = 0x7f0a0529;

  public static final int videoTitle1 = 0x7f0a052a;

  public static final int video_item_player = 0x7f0a052c;

  /**
   * view is 0x7f0a052e, and view1 to view7 hold 0x7f0a052f to 0x7f0a0535, so the numbered names
   * sort right after it.
   */
  public static final int view = 0x7f0a052e;

  /**
   * viewAdd, viewLine, viewMask and viewPager are declared before view1 yet hold higher values,
   * 0x7f0a0536 to 0x7f0a0539. Declaration order here has no bearing on the value.
   */
  public static final int viewAdd = 0x7f0a0536;

  public static final int viewLine = 0x7f0a0537;

  public static final int viewMask = 0x7f0a0538;

  public static final int viewPager = 0x7f0a0539;

  public static final int view1 = 0x7f0a052f;

  public static final int view2 = 0x7f0a0530;

  public static final int view3 = 0x7f0a0531;

  public static final int view4 = 0x7f0a0532;

  public static final int view5 = 0x7f0a0533;

  public static final int view6 = 0x7f0a0534;

  public static final int view7 = 0x7f0a0535;

  /**
   * viewpager2 (0x7f0a0546) is separate from viewPager (0x7f0a0539) and far above it, because
   * lowercase 'p' sorts after uppercase 'P'.
   */
  public static final int viewpager2 = 0x7f0a0546;

  /**
   * volume_progressbar holds 0x7f0a054b, the highest value in the class.
   */
  public static final int volume_progressbar = 0x7f0a054b;

  /**
   * The private constructor, together with a final class that has only static fields, makes the
   * class serve only as a namespace for the constants.
   */
  private R$id() {
  }
}
