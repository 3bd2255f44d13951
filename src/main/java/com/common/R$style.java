/*
 * Maps style resource names to integer identifiers: themes, a no-inset button style, text
 * appearances and corner or circle shape styles. The numbers rise in the same order as the fields
 * are declared. Every field except font_16_font2 is a compile-time constant that callers may copy
 * into their own code. font_16_font2 alone is assigned in the static block, so it is read from
 * this class when the class initializes.
 */
package com.common;

public final class R$style {
    /**
     * Identifiers from here to shape_round_top_8dp increase in declaration order, with gaps where
     * an unlisted value falls between two neighbours.
     */
    public static final int GoogleCastDialog = 2131951959;
    public static final int Theme_AdAttribution = 2131952231;
    public static final int Theme_B = 2131952254;
    public static final int Theme_Detail = 2131952261;
    public static final int btn_no_inset = 2131952793;
    public static final int font_10_font2 = 2131952829;
    public static final int font_11_accent = 2131952830;
    public static final int font_11_font1 = 2131952831;
    public static final int font_11_font2 = 2131952832;
    public static final int font_11_white = 2131952833;
    public static final int font_12 = 2131952834;
    public static final int font_12_accent = 2131952835;
    public static final int font_12_font1 = 2131952836;
    public static final int font_12_font2 = 2131952837;
    public static final int font_12_vip = 2131952838;
    public static final int font_12_white = 2131952839;
    public static final int font_12_white_bold = 2131952840;
    public static final int font_12_window_bg_bold = 2131952841;
    public static final int font_13_font2 = 2131952842;
    public static final int font_14 = 2131952843;
    public static final int font_14_accent = 2131952844;
    public static final int font_14_font1 = 2131952845;
    public static final int font_14_font2 = 2131952846;
    public static final int font_14_white = 2131952847;
    public static final int font_15_font1 = 2131952848;
    public static final int font_15_font2 = 2131952849;
    public static final int font_15_white = 2131952850;
    public static final int font_16_accent = 2131952851;
    public static final int font_16_accent_bold = 2131952852;
    public static final int font_16_black_bold = 2131952853;
    public static final int font_16_font1 = 2131952854;
    public static final int font_16_font1_bold = 2131952855;
    /**
     * The only blank final in this class; it is set in the static block and so cannot be used
     * where a constant expression is required.
     */
    public static final int font_16_font2;
    public static final int font_16_font2_bold = 2131952857;
    public static final int font_16_white = 2131952858;
    public static final int font_16_white_bold = 2131952859;
    public static final int font_16_window_bg_bold = 2131952860;
    public static final int font_18_font1_bold = 2131952861;
    public static final int font_18_white_bold = 2131952862;
    public static final int font_20_c4c6_bold = 2131952863;
    public static final int font_20_white_bold = 2131952864;
    public static final int font_22_white_bold = 2131952865;
    public static final int font_24_white_bold = 2131952866;
    public static final int font_9_vip = 2131952867;
    public static final int shape_circle = 2131952870;
    public static final int shape_round_12dp = 2131952871;
    public static final int shape_round_16dp = 2131952872;
    public static final int shape_round_2dp = 2131952873;
    public static final int shape_round_4dp = 2131952874;
    public static final int shape_round_6dp = 2131952875;
    public static final int shape_round_8dp = 2131952876;
    public static final int shape_round_bottom_8dp = 2131952877;
    public static final int shape_round_top_8dp = 2131952878;

    static {
        // Assigns 2131952856, which fits between font_16_font1_bold (2131952855) and
        // font_16_font2_bold (2131952857) and keeps the rising sequence intact.
        font_16_font2 = 2131952856;
    }

    /**
     * Private constructor; only the static fields are used.
     */
    private R$style() {
    }
}
