/*
 * Maps drawable resource names to integer identifiers for backgrounds, buttons, icons and ripples,
 * which callers pass wherever a drawable resource ID is expected. Eleven fields are left blank at
 * declaration and set in the static block, so they are not compile-time constants and are read
 * from this class at initialization. The other fields are constant expressions that callers may
 * inline. Both kinds share one numeric sequence, so a value's placement says nothing about which
 * way it was assigned.
 */
package com.common;

public final class R$drawable {
    public static final int bg_19_corners_4dp = 2131230947;
    public static final int bg_19_corners_8dp = 2131230948;
    public static final int bg_19_corners_top_8dp = 2131230949;
    public static final int bg_accent_100dp = 2131230950;
    public static final int bg_accent_4dp = 2131230952;
    /**
     * Blank final, assigned in the static block; unlike its inline neighbours, it cannot be used
     * as a switch case label.
     */
    public static final int bg_accent_8dp;
    public static final int bg_ad_title = 2131230956;
    public static final int bg_banner_bottom = 2131230957;
    public static final int bg_black_tran_50_corners_100dp = 2131230958;
    public static final int bg_black_tran_5_corners_100dp = 2131230959;
    public static final int bg_black_tran_5_corners_8dp = 2131230960;
    public static final int bg_check_in_checked;
    public static final int bg_check_in_not_checked;
    public static final int bg_check_in_today;
    public static final int bg_family_code = 2131230972;
    public static final int bg_mine_vip = 2131230986;
    public static final int bg_movie_cover_bottom = 2131230987;
    public static final int bg_primary_8dp = 2131230988;
    public static final int bg_primary_top_8dp = 2131230990;
    public static final int bg_title_bar = 2131230999;
    public static final int bg_vip_cover = 2131231003;
    public static final int bg_white_tran_10_corners_100dp = 2131231008;
    public static final int bg_white_tran_10_corners_4dp = 2131231009;
    public static final int bg_white_tran_10_corners_8dp;
    public static final int bg_white_tran_5 = 2131231011;
    public static final int bg_white_tran_5_bottom_8dp = 2131231012;
    public static final int bg_white_tran_5_corners_4dp = 2131231013;
    public static final int bg_white_tran_5_corners_8dp = 2131231014;
    public static final int bg_white_tran_5_top_8dp = 2131231015;
    public static final int bg_white_tran_8_corners_4dp = 2131231016;
    public static final int btn_accent_100dp = 2131231018;
    public static final int btn_accent_4dp = 2131231019;
    public static final int btn_accent_8dp = 2131231020;
    public static final int btn_ad_install = 2131231021;
    public static final int btn_check_in = 2131231023;
    /**
     * Assigned in the static block, where it is set after btn_check_in_received; the order does
     * not matter because no assignment there reads another field.
     */
    public static final int btn_check_in_receive;
    public static final int btn_check_in_received;
    public static final int ic_add;
    public static final int ic_arrow_bottom;
    /**
     * Example of interleaving: this value, 2131231231, sits between ic_arrow_bottom (2131231230,
     * set in the static block) and ic_arrow_right (2131231232, set inline).
     */
    public static final int ic_arrow_drop_down = 2131231231;
    public static final int ic_arrow_right = 2131231232;
    public static final int ic_arrow_up;
    public static final int ic_back = 2131231237;
    public static final int ic_check;
    public static final int ic_clear = 2131231254;
    public static final int ic_search = 2131231440;
    public static final int ic_tab_indicator = 2131231441;
    public static final int ripple_primary = 2131231793;
    public static final int ripple_primary_8dp = 2131231794;
    public static final int ripple_white_tran_5 = 2131231795;
    public static final int ripple_white_tran_5_bottom_8dp = 2131231796;
    public static final int ripple_white_tran_5_corners_8dp = 2131231797;
    public static final int ripple_white_tran_5_top_8dp = 2131231798;

    static {
        // Each of the eleven blank finals declared above is assigned exactly once here, during
        // class initialization; leaving one out or assigning one twice is a compile error.
        bg_accent_8dp = 2131230953;
        bg_check_in_checked = 2131230963;
        bg_check_in_not_checked = 2131230964;
        bg_check_in_today = 2131230965;
        bg_white_tran_10_corners_8dp = 2131231010;
        ic_add = 2131231229;
        ic_arrow_bottom = 2131231230;
        ic_arrow_up = 2131231234;
        ic_check = 2131231252;
        btn_check_in_received = 2131231025;
        btn_check_in_receive = 2131231024;
    }

    /**
     * Private constructor; the class is only a namespace for static identifiers.
     */
    private R$drawable() {
    }
}
