/*
 * Gives each dimension resource an int id with high half 0x7f08 and an index from 0 to 10. An id
 * is not a size; the size must be fetched from the resources with it. text20 (index 2) down to
 * text10 (index 7) run in reverse.
 */
package com.calmevel.activity;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f080000;
    public static final int activity_vertical_margin=0x7f080001;
    public static final int alphabet_size=0x7f080008;
    public static final int text10=0x7f080007;
    public static final int text12=0x7f080006;
    public static final int text14=0x7f080005;
    public static final int text16=0x7f080004;
    public static final int text18=0x7f080003;
    public static final int text20=0x7f080002;
    public static final int umeng_socialize_pad_window_height=0x7f080009;
    public static final int umeng_socialize_pad_window_width=0x7f08000a;
}
