/*
 * Maps each of the app's animation resource names to the int id Android uses to look it up. The
 * values are compile-time constants, so classes that reference them hold their own copies of the
 * numbers rather than reading these fields.
 */
package com.calmevel.activity;

public final class R$anim {
    public static final int dialog_enter=0x7f040000;
    public static final int dialog_exit=0x7f040001;
    public static final int img_fade=0x7f040002;
    public static final int menu_slide_enter=0x7f040003;
    public static final int menu_slide_exit=0x7f040004;
    public static final int push_bottom_in=0x7f040005;
    public static final int push_bottom_in2=0x7f040006;
    public static final int push_bottom_out=0x7f040007;
    public static final int push_left_in=0x7f040008;
    public static final int push_left_out=0x7f040009;
    public static final int push_right_in=0x7f04000a;
    public static final int push_right_out=0x7f04000b;
    public static final int umeng_socialize_fade_in=0x7f04000c;
    public static final int umeng_socialize_fade_out=0x7f04000d;
    public static final int umeng_socialize_shareboard_animation_in=0x7f04000e;
    public static final int umeng_socialize_shareboard_animation_out=0x7f04000f;
    public static final int umeng_socialize_slide_in_from_bottom=0x7f040010;
    public static final int umeng_socialize_slide_out_from_bottom=0x7f040011;
    public static final int zoom_in_enter=0x7f040012;
    /**
     * Low half 0x0013 is 19, so the 20 ids run from 0 to 19 in declaration order, all sharing the
     * 0x7f04 high half.
     */
    public static final int zoom_out_exit=0x7f040013;
}
