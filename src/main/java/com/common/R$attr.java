/*
 * Holds integer identifiers for the fourteen etv_ attributes of an expandable text view.
 * R$styleable.ExpandableTextView lists these same values in the same order, so each attribute's
 * position in that array equals its matching styleable index constant.
 */
package com.common;

public final class R$attr {
    public static final int etv_EllipsisHint = 2130969127;
    public static final int etv_EnableToggle = 2130969128;
    public static final int etv_GapToExpandHint = 2130969129;
    public static final int etv_GapToShrinkHint = 2130969130;
    public static final int etv_InitState = 2130969131;
    public static final int etv_MaxLinesOnShrink = 2130969132;
    public static final int etv_ToExpandHint = 2130969133;
    public static final int etv_ToExpandHintColor = 2130969134;
    public static final int etv_ToExpandHintColorBgPressed = 2130969135;
    public static final int etv_ToExpandHintShow = 2130969136;
    public static final int etv_ToShrinkHint = 2130969137;
    public static final int etv_ToShrinkHintColor = 2130969138;
    public static final int etv_ToShrinkHintColorBgPressed = 2130969139;
    public static final int etv_ToShrinkHintShow = 2130969140;

    /**
     * Private, so the class is only a holder of constants and is never instantiated.
     */
    private R$attr() {
    }
}
