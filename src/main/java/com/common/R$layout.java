/*
 * Maps layout resource names to integer identifiers for one activity, five native ad layouts and
 * three dialogs. All nine values are assigned in the static block.
 */
package com.common;

public final class R$layout {
    public static final int activity_preview_picture;
    public static final int ad_banner_native;
    public static final int ad_movie_horizontal_native;
    public static final int ad_movie_vertical_native;
    public static final int ad_pause_video_native;
    public static final int ad_short_video_native;
    public static final int dialog_confirm;
    public static final int dialog_notice;
    public static final int dialog_purchase_error;

    static {
        // Each field is assigned exactly once here; none is a compile-time constant, so callers
        // read the value at run time.
        activity_preview_picture = 2131558454;
        ad_banner_native = 2131558470;
        ad_movie_horizontal_native = 2131558471;
        ad_movie_vertical_native = 2131558473;
        ad_pause_video_native = 2131558476;
        ad_short_video_native = 2131558477;
        dialog_confirm = 2131558522;
        dialog_notice = 2131558537;
        dialog_purchase_error = 2131558540;
    }

    /**
     * Private; the class exists only for its static fields.
     */
    private R$layout() {
    }
}
