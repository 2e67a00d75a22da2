/*
 * Gives each attribute resource the app defines, the names that XML can set as attributes, an int
 * id sharing the 0x7f01 high half. Only the low 16 bits differ between entries. The constants are
 * listed by name, but their indices follow a different order.
 */
package com.calmevel.activity;

public final class R$attr {
    public static final int adapterViewBackground=0x7f01001b;
    public static final int angle=0x7f010002;
    public static final int border_color=0x7f010001;
    /**
     * border_width holds index 0 though it is listed third. Position in this class therefore says
     * nothing about numeric order.
     */
    public static final int border_width=0x7f010000;
    public static final int click_remove_id=0x7f01002f;
    public static final int collapsed_height=0x7f01001f;
    public static final int drag_enabled=0x7f010029;
    public static final int drag_handle_id=0x7f01002d;
    public static final int drag_scroll_start=0x7f010020;
    public static final int drag_start_mode=0x7f01002c;
    public static final int drop_animation_duration=0x7f010028;
    /**
     * enableSliding carries the highest index, 0x33 = 51, and 52 constants are declared here.
     */
    public static final int enableSliding=0x7f010033;
    public static final int fling_handle_id=0x7f01002e;
    public static final int float_alpha=0x7f010025;
    public static final int float_background_color=0x7f010022;
    public static final int headerBackground=0x7f01001c;
    public static final int headerTextColor=0x7f01001d;
    public static final int max_drag_scroll_speed=0x7f010021;
    public static final int mode=0x7f01001e;
    public static final int primaryView=0x7f010031;
    /**
     * The eleven psts-prefixed ids fill the block 0x03 to 0x0d, and selectedTabTextColor follows
     * at 0x0e.
     */
    public static final int pstsDividerColor=0x7f010005;
    public static final int pstsDividerPadding=0x7f010008;
    public static final int pstsIndicatorColor=0x7f010003;
    public static final int pstsIndicatorHeight=0x7f010006;
    public static final int pstsScrollOffset=0x7f01000a;
    public static final int pstsShouldExpand=0x7f01000c;
    public static final int pstsTabBackground=0x7f01000b;
    public static final int pstsTabPaddingLeftRight=0x7f010009;
    public static final int pstsTextAllCaps=0x7f01000d;
    public static final int pstsUnderlineColor=0x7f010004;
    public static final int pstsUnderlineHeight=0x7f010007;
    public static final int remove_animation_duration=0x7f010027;
    public static final int remove_enabled=0x7f01002b;
    public static final int remove_mode=0x7f010023;
    public static final int selectedTabTextColor=0x7f01000e;
    public static final int slide_shuffle_speed=0x7f010026;
    public static final int slidingView=0x7f010032;
    public static final int sort_enabled=0x7f01002a;
    /**
     * The twelve swipe-prefixed ids fill 0x0f to 0x1a, so attributes sharing a prefix also sit on
     * neighbouring ids.
     */
    public static final int swipeActionLeft=0x7f010017;
    public static final int swipeActionRight=0x7f010018;
    public static final int swipeAnimationTime=0x7f010010;
    public static final int swipeBackView=0x7f010015;
    public static final int swipeCloseAllItemsWhenMoveList=0x7f010013;
    public static final int swipeDrawableChecked=0x7f010019;
    public static final int swipeDrawableUnchecked=0x7f01001a;
    public static final int swipeFrontView=0x7f010014;
    public static final int swipeMode=0x7f010016;
    public static final int swipeOffsetLeft=0x7f010011;
    public static final int swipeOffsetRight=0x7f010012;
    public static final int swipeOpenOnLongPress=0x7f01000f;
    /**
     * track_drag_sort at 0x24 lies in the 0x1f to 0x30 stretch it shares with the drag, remove,
     * float and sort ids and with collapsed_height.
     */
    public static final int track_drag_sort=0x7f010024;
    public static final int use_default_controller=0x7f010030;
}
