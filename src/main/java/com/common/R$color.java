/*
 * Maps color resource names to integer identifiers that code passes wherever a color resource ID
 * is expected. Most of the thirty fields have constant initializers. Eight fields are instead
 * assigned in the static block, which makes them ordinary final fields rather than compile-time
 * constants. Their values are therefore read from this class when it initializes, not copied into
 * the code that uses them.
 */
package com.common;

public final class R$color {
    public static final int color12 = 2131099760;
    public static final int color19 = 2131099761;
    public static final int color5E = 2131099762;
    /**
     * Declared without an initializer and assigned in the static block, so it cannot appear as a
     * switch case label or in any other context that needs a constant expression.
     */
    public static final int colorAccent;
    public static final int colorAccentDisable = 2131099765;
    public static final int colorAccentLit = 2131099766;
    public static final int colorAccentPress = 2131099767;
    public static final int colorAccentUp = 2131099768;
    public static final int colorBlack = 2131099769;
    public static final int colorBlackT20 = 2131099770;
    public static final int colorFont1;
    public static final int colorFont2;
    public static final int colorPrimary;
    public static final int colorPrimaryPress = 2131099775;
    public static final int colorTransparent;
    public static final int colorVip = 2131099777;
    public static final int colorWhite;
    public static final int colorWindowBackground;
    public static final int color_check_in_btn_text = 2131099780;
    public static final int color_check_in_receive_btn_text;
    public static final int color_enable_font1_font2 = 2131099782;
    public static final int color_enable_white_font2 = 2131099784;
    public static final int color_selected_6a3313_8e = 2131099785;
    public static final int color_selected_6a3313_ffdea7 = 2131099786;
    public static final int color_selected_accent_font1 = 2131099787;
    public static final int color_selected_accent_white = 2131099788;
    public static final int color_selected_window_bg_font1 = 2131099789;
    public static final int color_selected_window_bg_font2 = 2131099790;
    public static final int color_selected_window_bg_vip = 2131099791;
    public static final int color_set_reminder_switch = 2131099792;

    static {
        // Runs once during class initialization; every blank final field above must be assigned
        // exactly once here, or the class will not compile.
        colorFont1 = 2131099771;
        colorFont2 = 2131099772;
        colorPrimary = 2131099774;
        colorTransparent = 2131099776;
        colorWhite = 2131099778;
        colorWindowBackground = 2131099779;
        colorAccent = 2131099763;
        color_check_in_receive_btn_text = 2131099781;
    }

    /**
     * Private to block instantiation; only the static fields are meant to be used.
     */
    private R$color() {
    }
}
