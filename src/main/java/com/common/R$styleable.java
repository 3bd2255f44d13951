/*
 * Describes the attribute set of an expandable text view for reading styled attributes. The array
 * holds the fourteen attribute identifiers from R$attr, and each index constant gives a value's
 * position in that array. Code that reads styled attributes passes the array, then uses the index
 * constants to look up each attribute's value.
 */
package com.common;

public final class R$styleable {
    /**
     * Index constants run from 0 to 13 and must match the slot order of the array built in the
     * static block. For example, index 5 (MaxLinesOnShrink) reads attrs[5], which is 2130969132,
     * the same value as R$attr.etv_MaxLinesOnShrink.
     */
    public static final int ExpandableTextView_etv_EllipsisHint = 0;
    public static final int ExpandableTextView_etv_EnableToggle = 1;
    public static final int ExpandableTextView_etv_GapToExpandHint = 2;
    public static final int ExpandableTextView_etv_GapToShrinkHint = 3;
    public static final int ExpandableTextView_etv_InitState = 4;
    public static final int ExpandableTextView_etv_MaxLinesOnShrink = 5;
    public static final int ExpandableTextView_etv_ToExpandHint = 6;
    public static final int ExpandableTextView_etv_ToExpandHintColor = 7;
    public static final int ExpandableTextView_etv_ToExpandHintColorBgPressed = 8;
    public static final int ExpandableTextView_etv_ToExpandHintShow = 9;
    public static final int ExpandableTextView_etv_ToShrinkHint = 10;
    public static final int ExpandableTextView_etv_ToShrinkHintColor = 11;
    public static final int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 12;
    public static final int ExpandableTextView_etv_ToShrinkHintShow = 13;
    /**
     * Public final reference to a mutable array, assigned once in the static block.
     */
    public static final int[] ExpandableTextView;

    static {
        // Array length 14 equals the number of index constants, so indices 0 to 13 are all in
        // range.
        int[] attrs = new int[14];
        attrs[0] = 2130969127;
        attrs[1] = 2130969128;
        attrs[2] = 2130969129;
        attrs[3] = 2130969130;
        attrs[4] = 2130969131;
        attrs[5] = 2130969132;
        attrs[6] = 2130969133;
        attrs[7] = 2130969134;
        attrs[8] = 2130969135;
        attrs[9] = 2130969136;
        attrs[10] = 2130969137;
        attrs[11] = 2130969138;
        attrs[12] = 2130969139;
        attrs[13] = 2130969140;
        // Published only after all fourteen slots are filled.
        ExpandableTextView = attrs;
    }

    private R$styleable() {
    }
}
