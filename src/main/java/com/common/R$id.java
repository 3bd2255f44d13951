/*
 * Maps view names to integer identifiers used to look up views inside inflated layouts. Thirteen
 * of the nineteen fields are assigned in the static block rather than inline, so those are not
 * constant expressions.
 */
package com.common;

public final class R$id {
    /**
     * Blank final; its value comes from the static block, so switch statements over view IDs
     * cannot use it as a case label.
     */
    public static final int btnCallToAction;
    public static final int btnCancel;
    public static final int btnConfirm;
    public static final int cardView = 2131362030;
    public static final int expand = 2131362279;
    public static final int imageView;
    public static final int imageView31;
    public static final int imgIcon;
    public static final int key_select_all = 2131362452;
    public static final int mediaView;
    public static final int optionsView;
    public static final int scrollView2;
    public static final int shrink = 2131362780;
    public static final int textView2 = 2131362885;
    public static final int textView3 = 2131362896;
    public static final int tvBody;
    public static final int tvCancel;
    public static final int tvContent;
    public static final int tvTitle;

    static {
        // Runs once when the class initializes; the assignment order differs from the declaration
        // order, which is harmless because each line sets an independent field.
        imageView = 2131362343;
        tvCancel = 2131362996;
        tvContent = 2131363002;
        btnConfirm = 2131362013;
        btnCallToAction = 2131362011;
        btnCancel = 2131362012;
        tvTitle = 2131363064;
        imgIcon = 2131362402;
        optionsView = 2131362658;
        mediaView = 2131362519;
        tvBody = 2131362994;
        scrollView2 = 2131362750;
        imageView31 = 2131362366;
    }

    /**
     * Private so no instance is ever created.
     */
    private R$id() {
    }
}
