/*
 * Assigns the app's color resources int ids of the form 0x7f07xxxx, with indices from 0x00 for
 * white to 0x67 for tabstrip. An id only selects an entry: the actual ARGB value comes from a
 * Resources color lookup made with it. Passing the id itself where a color int is expected would
 * paint with the id's own bits. Names are declared alphabetically, while indices are not in that
 * order.
 */
package com.calmevel.activity;

public final class R$color {
    /**
     * background (0x2a) and background_two (0x2b) are adjacent, but the other background_ names
     * are split up. red, green, blue and yellow take 0x2e to 0x31, then lanse, redtwo, redtwo2 and
     * lv take 0x32 to 0x35, and the tab_pressed pair sits at 0x51 and 0x52.
     */
    public static final int background=0x7f07002a;
    public static final int background_blue=0x7f070030;
    public static final int background_green=0x7f07002f;
    public static final int background_lanse=0x7f070032;
    public static final int background_lv=0x7f070035;
    public static final int background_red=0x7f07002e;
    public static final int background_redtwo=0x7f070033;
    public static final int background_redtwo2=0x7f070034;
    public static final int background_tab_pressed=0x7f070051;
    public static final int background_tab_pressed2=0x7f070052;
    public static final int background_two=0x7f07002b;
    public static final int background_yellow=0x7f070031;
    public static final int banquan=0x7f070039;
    /**
     * black is index 3, coming after white (0), titlebg (1) and titlebg2 (2), so id order and name
     * order differ.
     */
    public static final int black=0x7f070003;
    public static final int blue=0x7f07000b;
    /**
     * The caiwu ids run opposite to their suffixes: caiwu90 is 0x53, each step down by 10 adds 1,
     * and caiwu50 ends at 0x57.
     */
    public static final int caiwu50=0x7f070057;
    public static final int caiwu60=0x7f070056;
    public static final int caiwu70=0x7f070055;
    public static final int caiwu80=0x7f070054;
    public static final int caiwu90=0x7f070053;
    public static final int conglvse=0x7f070019;
    public static final int conglvsetwo=0x7f07001b;
    public static final int dianji=0x7f07001a;
    public static final int gold=0x7f070006;
    public static final int gray=0x7f070004;
    public static final int graybai=0x7f070013;
    public static final int grayqian=0x7f070014;
    public static final int grayquxian=0x7f070015;
    public static final int graysl=0x7f070012;
    public static final int grayslate=0x7f070011;
    public static final int graywhite=0x7f070010;
    public static final int green=0x7f070008;
    public static final int green_one=0x7f07000a;
    public static final int green_two=0x7f070009;
    public static final int hongsebg=0x7f070049;
    public static final int hongsesan=0x7f070045;
    public static final int huang=0x7f07004e;
    public static final int lanse=0x7f07003a;
    public static final int lanseliu=0x7f07004b;
    public static final int lansesan=0x7f070020;
    public static final int lansewu=0x7f07004a;
    public static final int lansexian=0x7f07001f;
    public static final int lemonyellow=0x7f07000f;
    public static final int lesebg=0x7f070048;
    public static final int lightblue=0x7f070016;
    public static final int line_listview=0x7f07002d;
    public static final int line_title_bottom=0x7f07002c;
    public static final int lvsesan=0x7f070046;
    public static final int lvsetwo=0x7f07001e;
    public static final int orange=0x7f07000e;
    public static final int pink=0x7f07000d;
    public static final int purple=0x7f07000c;
    public static final int qianhuise=0x7f070058;
    public static final int qianhuiseer=0x7f07001d;
    public static final int qianlanse=0x7f07003f;
    public static final int qianlvse=0x7f070043;
    public static final int qianse=0x7f070059;
    public static final int qianzise=0x7f070042;
    /**
     * The quation_ entries are not one run: red, green, gray_deep and gray_light take 0x3b to
     * 0x3e, while quation_gray sits at 0x41.
     */
    public static final int quation_gray=0x7f070041;
    public static final int quation_gray_deep=0x7f07003d;
    public static final int quation_gray_light=0x7f07003e;
    public static final int quation_green=0x7f07003c;
    public static final int quation_red=0x7f07003b;
    public static final int red=0x7f070005;
    public static final int red_qian=0x7f070036;
    public static final int redzx=0x7f070047;
    public static final int rzrqjg=0x7f070017;
    public static final int shenhuise=0x7f070038;
    public static final int shenhuisehei=0x7f070044;
    public static final int shenhuisesan=0x7f07001c;
    public static final int shenlanse=0x7f070040;
    public static final int shenlanseone=0x7f070018;
    public static final int shenlansetwo=0x7f070037;
    /**
     * tabstrip has the highest index here, 0x67 = 103, and 104 constants are declared in the
     * class.
     */
    public static final int tabstrip=0x7f070067;
    public static final int text_green=0x7f070029;
    public static final int text_hui=0x7f07004c;
    public static final int text_lan=0x7f07004d;
    public static final int text_light_black=0x7f070023;
    /**
     * The text_ ids from text_light_gray to text_green cluster at 0x21 to 0x29, while text_hui and
     * text_lan take 0x4c and 0x4d.
     */
    public static final int text_light_gray=0x7f070021;
    public static final int text_light_graywhite=0x7f070022;
    public static final int text_lvprice=0x7f070026;
    public static final int text_red=0x7f070024;
    public static final int text_red2=0x7f070027;
    public static final int text_red_deep=0x7f070028;
    public static final int text_redprice=0x7f070025;
    public static final int titlebg=0x7f070001;
    public static final int titlebg2=0x7f070002;
    /**
     * transparent (0x4f) and transparent_gray (0x50) are ordinary entries; any transparency lives
     * in the stored color. Read as ARGB, the id's own top byte would be an alpha of 0x7f.
     */
    public static final int transparent=0x7f07004f;
    public static final int transparent_gray=0x7f070050;
    /**
     * The thirteen umeng_socialize colors fill 0x5a to 0x66, just below tabstrip's 0x67.
     */
    public static final int umeng_socialize_color_group=0x7f07005b;
    public static final int umeng_socialize_comments_bg=0x7f07005a;
    public static final int umeng_socialize_divider=0x7f07005e;
    public static final int umeng_socialize_edit_bg=0x7f070065;
    public static final int umeng_socialize_grid_divider_line=0x7f070066;
    public static final int umeng_socialize_list_item_bgcolor=0x7f07005d;
    public static final int umeng_socialize_list_item_textcolor=0x7f07005c;
    public static final int umeng_socialize_text_friends_list=0x7f070061;
    public static final int umeng_socialize_text_share_content=0x7f070062;
    public static final int umeng_socialize_text_time=0x7f07005f;
    public static final int umeng_socialize_text_title=0x7f070060;
    public static final int umeng_socialize_text_ucenter=0x7f070064;
    public static final int umeng_socialize_ucenter_bg=0x7f070063;
    public static final int white=0x7f070000;
    public static final int yellow=0x7f070007;
}
