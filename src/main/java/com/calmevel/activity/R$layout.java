/*
 * Assigns every layout resource of the app an int id of the form 0x7f03xxxx, the kind of value
 * setContentView and LayoutInflater.inflate take to find a layout. The 241 constants are declared
 * in name order, and their low 16 bits run from 0x0000 to 0x00f0 in that same order. An entry's
 * index therefore equals its position in the list minus one. Each field is a compile-time
 * constant, so its number is copied into referencing classes, and those copies only follow a
 * change here once those classes are compiled again.
 */
package com.calmevel.activity;

public final class R$layout {
    /**
     * Index 0 goes to the first name in sort order. activity_calculator2 gets 0x0001 after it,
     * since its digit suffix only places it next in the sort.
     */
    public static final int activity_calculator=0x7f030000;
    public static final int activity_calculator2=0x7f030001;
    public static final int activity_calculator_result=0x7f030002;
    public static final int activity_calculator_result2=0x7f030003;
    public static final int activity_chart=0x7f030004;
    public static final int activity_chicangjiaoyi=0x7f030005;
    public static final int activity_daxingu=0x7f030006;
    public static final int activity_ddm=0x7f030007;
    /**
     * Order follows character codes, with digits before the underscore and the underscore before
     * letters. So activity_detail is 0x08, activity_detail2 0x09, activity_detail_option 0x0a,
     * activity_detail_option2 0x0b, activity_detail_qiquancelue 0x0c and activity_detailstocklist
     * 0x0d.
     */
    public static final int activity_detail=0x7f030008;
    public static final int activity_detail2=0x7f030009;
    public static final int activity_detail_option=0x7f03000a;
    public static final int activity_detail_option2=0x7f03000b;
    public static final int activity_detail_qiquancelue=0x7f03000c;
    public static final int activity_detailstocklist=0x7f03000d;
    public static final int activity_fankui=0x7f03000e;
    public static final int activity_ggmmdetail=0x7f03000f;
    public static final int activity_gonggao_list=0x7f030010;
    public static final int activity_gonggaotixing=0x7f030011;
    public static final int activity_guide=0x7f030012;
    public static final int activity_hs_lingdigengduo=0x7f030013;
    public static final int activity_industry_more=0x7f030014;
    public static final int activity_liangrongcelue=0x7f030015;
    public static final int activity_lingxgu=0x7f030016;
    public static final int activity_login=0x7f030017;
    /**
     * A check of position against id: activity_main is the 25th constant, and 0x18 is 24.
     */
    public static final int activity_main=0x7f030018;
    public static final int activity_my_yingyeting=0x7f030019;
    public static final int activity_newdingyue=0x7f03001a;
    public static final int activity_option_list=0x7f03001b;
    public static final int activity_qiquancelue=0x7f03001c;
    public static final int activity_quotation=0x7f03001d;
    public static final int activity_regist=0x7f03001e;
    public static final int activity_remind=0x7f03001f;
    public static final int activity_remind2=0x7f030020;
    public static final int activity_rzrj_celuexiangqing=0x7f030021;
    public static final int activity_search=0x7f030022;
    public static final int activity_search2=0x7f030023;
    public static final int activity_search_gj=0x7f030024;
    public static final int activity_search_rzrq=0x7f030025;
    public static final int activity_sina_view=0x7f030026;
    public static final int activity_splash=0x7f030027;
    public static final int activity_stock_position_detail=0x7f030028;
    public static final int activity_stock_position_detail2=0x7f030029;
    public static final int activity_stockbyindustryname=0x7f03002a;
    public static final int activity_system=0x7f03002b;
    public static final int activity_t_o=0x7f03002c;
    public static final int activity_tixing=0x7f03002d;
    /**
     * Every field here is a constant expression, so a switch may use these names as case labels.
     * The indices are all distinct, so no two labels collide.
     */
    public static final int activity_transaction=0x7f03002e;
    public static final int activity_transaction2=0x7f03002f;
    public static final int activity_webview=0x7f030030;
    public static final int activity_xiugainame=0x7f030031;
    public static final int activity_xiugaiyonghu=0x7f030032;
    /**
     * The same ordering puts zhaohui_one (0x33) before zhaohui_three (0x34) before zhaohui_tow
     * (0x35). This is because 'o' < 't' and, after the shared 't', 'h' < 'o'.
     */
    public static final int activity_zhaohui_one=0x7f030033;
    public static final int activity_zhaohui_three=0x7f030034;
    public static final int activity_zhaohui_tow=0x7f030035;
    public static final int activity_zhongcanggupiao=0x7f030036;
    /**
     * 0x37 is 55, so the activity_ block above holds 55 entries, 0x00 through 0x36, and
     * alert_dialog starts the next run.
     */
    public static final int alert_dialog=0x7f030037;
    public static final int alert_style=0x7f030038;
    public static final int app_download_notification=0x7f030039;
    public static final int chenggong_activity=0x7f03003a;
    public static final int customprogressdialog=0x7f03003b;
    public static final int daxin_activity=0x7f03003c;
    /**
     * A digit before the underscore sorts first here too. daxin_manhu3_activity is 0x3d and
     * daxin_manhu_activity 0x3e, followed by daxin_manshen3_activity at 0x3f and
     * daxin_manshen_activity at 0x40.
     */
    public static final int daxin_manhu3_activity=0x7f03003d;
    public static final int daxin_manhu_activity=0x7f03003e;
    public static final int daxin_manshen3_activity=0x7f03003f;
    public static final int daxin_manshen_activity=0x7f030040;
    public static final int daxinchenggong_activity=0x7f030041;
    public static final int dialog_pagenumber=0x7f030042;
    /**
     * duichong2_activity (0x43) and duichong3_activity (0x44) precede duichong_activity (0x45), so
     * the unnumbered name comes last in its set.
     */
    public static final int duichong2_activity=0x7f030043;
    public static final int duichong3_activity=0x7f030044;
    public static final int duichong_activity=0x7f030045;
    public static final int feibiao2_activity=0x7f030046;
    public static final int feibiao3_activity=0x7f030047;
    public static final int feibiao_activity=0x7f030048;
    /**
     * The fragment_ entries run unbroken from 0x49 here to 0x6c for fragment_viewpager_tabs; 0x6c
     * minus 0x49 is 35, so they cover 36 layouts.
     */
    public static final int fragment_business_layout=0x7f030049;
    public static final int fragment_dynamic_layout=0x7f03004a;
    /**
     * fragment_layout (0x4b) precedes its fragment_layout_ variants, 0x4c to 0x53, because a name
     * that is a prefix of another sorts before it.
     */
    public static final int fragment_layout=0x7f03004b;
    public static final int fragment_layout_baoxian=0x7f03004c;
    public static final int fragment_layout_beidui=0x7f03004d;
    public static final int fragment_layout_dadie=0x7f03004e;
    public static final int fragment_layout_dazhang=0x7f03004f;
    public static final int fragment_layout_panzheng=0x7f030050;
    public static final int fragment_layout_tupo=0x7f030051;
    public static final int fragment_layout_xiaodie=0x7f030052;
    public static final int fragment_layout_xiaozhang=0x7f030053;
    public static final int fragment_menu_layout=0x7f030054;
    public static final int fragment_my_layout=0x7f030055;
    public static final int fragment_positiona_layout=0x7f030056;
    public static final int fragment_positionb_layout=0x7f030057;
    public static final int fragment_positionc_layout=0x7f030058;
    public static final int fragment_quotation_margin_stock_dkzs_layout=0x7f030059;
    public static final int fragment_quotation_margin_stock_ggmm_layout=0x7f03005a;
    public static final int fragment_quotation_option_stock_layout=0x7f03005b;
    public static final int fragment_quotation_stock_gg_layout=0x7f03005c;
    public static final int fragment_quotation_stock_hq_layout=0x7f03005d;
    public static final int fragment_quotation_stock_hs_layout=0x7f03005e;
    public static final int fragment_quotation_stock_mg_layout=0x7f03005f;
    public static final int fragment_regist_one=0x7f030060;
    public static final int fragment_regist_three=0x7f030061;
    public static final int fragment_regist_two=0x7f030062;
    public static final int fragment_search_stock_gj_layout=0x7f030063;
    public static final int fragment_search_stock_ls_layout=0x7f030064;
    public static final int fragment_search_stock_rm_layout=0x7f030065;
    public static final int fragment_stock_layout=0x7f030066;
    public static final int fragment_stock_layout2=0x7f030067;
    public static final int fragment_stock_position_layout=0x7f030068;
    public static final int fragment_stock_quotation_position_layout=0x7f030069;
    /**
     * The doubled underscore is part of this name and of
     * fragment_transaction_stock_quotation__layout below. References must match it exactly, since
     * a single-underscore spelling names no field.
     */
    public static final int fragment_transaction_stock__layout=0x7f03006a;
    public static final int fragment_transaction_stock_quotation__layout=0x7f03006b;
    public static final int fragment_viewpager_tabs=0x7f03006c;
    public static final int gaimima_activity=0x7f03006d;
    public static final int geguduichong_activity=0x7f03006e;
    public static final int gegutaoli_activity=0x7f03006f;
    public static final int gengxintanchu=0x7f030070;
    public static final int gotopage=0x7f030071;
    public static final int guanyugb_activity=0x7f030072;
    public static final int increment_popup_dialog=0x7f030073;
    /**
     * item_2 leads the item_ block at 0x74 = 116 because its digit sorts before every letter. The
     * block ends at item_zhishu, 0x97, giving 36 entries.
     */
    public static final int item_2=0x7f030074;
    public static final int item_aerfa=0x7f030075;
    public static final int item_azs=0x7f030076;
    public static final int item_chicangjiaoyi=0x7f030077;
    public static final int item_chicangjiaoyi_qq=0x7f030078;
    public static final int item_dingdan=0x7f030079;
    public static final int item_dingdan2=0x7f03007a;
    public static final int item_gonggao=0x7f03007b;
    public static final int item_gridview_bankuai=0x7f03007c;
    public static final int item_gridview_dkbk=0x7f03007d;
    public static final int item_gridview_tuijiangupiao=0x7f03007e;
    public static final int item_hot_stock=0x7f03007f;
    public static final int item_lishi_gridview=0x7f030080;
    public static final int item_menu=0x7f030081;
    public static final int item_option=0x7f030082;
    public static final int item_option_a=0x7f030083;
    public static final int item_option_b=0x7f030084;
    /**
     * The item_option_list family runs item_option_list 0x85, item_option_list_new 0x86 and
     * item_option_list_new2 0x87, so each added suffix moves the name one slot later.
     */
    public static final int item_option_list=0x7f030085;
    public static final int item_option_list_new=0x7f030086;
    public static final int item_option_list_new2=0x7f030087;
    public static final int item_paixu=0x7f030088;
    public static final int item_position_stock=0x7f030089;
    public static final int item_qiquanchicang_a=0x7f03008a;
    public static final int item_qiquanchicang_b=0x7f03008b;
    public static final int item_rzrq_dkzs=0x7f03008c;
    public static final int item_rzrq_ggmm=0x7f03008d;
    public static final int item_search_stock=0x7f03008e;
    public static final int item_search_stock2=0x7f03008f;
    public static final int item_stock_gonggao=0x7f030090;
    public static final int item_swipe_stock2=0x7f030091;
    public static final int item_tixing=0x7f030092;
    public static final int item_transation_stock=0x7f030093;
    public static final int item_view_header_daily=0x7f030094;
    public static final int item_view_header_daily2=0x7f030095;
    public static final int item_yingyebu_remen=0x7f030096;
    public static final int item_zhishu=0x7f030097;
    public static final int jueduishouyi_activity=0x7f030098;
    /**
     * kezhuanyi_activity (0x99) comes before kezhuanyiaerfa2_activity (0x9a) because '_' sorts
     * before 'a'. The three aerfa variants then run in the order 2, 3, then plain, ending at 0x9c.
     */
    public static final int kezhuanyi_activity=0x7f030099;
    public static final int kezhuanyiaerfa2_activity=0x7f03009a;
    public static final int kezhuanyiaerfa3_activity=0x7f03009b;
    public static final int kezhuanyiaerfa_activity=0x7f03009c;
    public static final int layout_chicang=0x7f03009d;
    public static final int layout_item_primary_view=0x7f03009e;
    public static final int layout_item_sliding_view=0x7f03009f;
    public static final int map_activity=0x7f0300a0;
    public static final int my_activity=0x7f0300a1;
    /**
     * notification (0xa2) precedes notification_inc (0xa3) because it is a prefix of that name.
     */
    public static final int notification=0x7f0300a2;
    public static final int notification_inc=0x7f0300a3;
    public static final int pdf_file_password=0x7f0300a4;
    public static final int phone_popup=0x7f0300a5;
    public static final int phone_popup2=0x7f0300a6;
    public static final int popup_name_gai=0x7f0300a7;
    public static final int popup_zixun=0x7f0300a8;
    public static final int progress=0x7f0300a9;
    public static final int pull_to_refresh_header=0x7f0300aa;
    public static final int relativelayout_yindao=0x7f0300ab;
    public static final int shrew_shanchu_dialog=0x7f0300ac;
    /**
     * t0_activity (0xad) precedes t0_difou_3_activity (0xae), t0_difou_4_activity (0xaf) and
     * t0_difou_activity (0xb0), because 'a' < 'd' and then '3' < '4' < 'a'.
     */
    public static final int t0_activity=0x7f0300ad;
    public static final int t0_difou_3_activity=0x7f0300ae;
    public static final int t0_difou_4_activity=0x7f0300af;
    public static final int t0_difou_activity=0x7f0300b0;
    public static final int t0_dishi_3_activity=0x7f0300b1;
    public static final int t0_dishi_activity=0x7f0300b2;
    public static final int t0_gaofou_3_activity=0x7f0300b3;
    public static final int t0_gaofou_activity=0x7f0300b4;
    public static final int t0_gaoshi_3_activity=0x7f0300b5;
    public static final int t0_gaoshi_activity=0x7f0300b6;
    /**
     * taoli2 (0xb7), taoli3 (0xb8), then taoli (0xb9): the digit before the underscore again puts
     * the unnumbered layout after its numbered ones.
     */
    public static final int taoli2_activity=0x7f0300b7;
    public static final int taoli3_activity=0x7f0300b8;
    public static final int taoli_activity=0x7f0300b9;
    public static final int test=0x7f0300ba;
    public static final int tochengg_activity=0x7f0300bb;
    /**
     * The umeng_bak entries take 0xbc to 0xbf and the umeng_socialize entries right after take
     * 0xc0 to 0xcf, giving 4 and 16 ids.
     */
    public static final int umeng_bak_at_list=0x7f0300bc;
    public static final int umeng_bak_at_list_item=0x7f0300bd;
    public static final int umeng_bak_platform_item_simple=0x7f0300be;
    public static final int umeng_bak_platform_selector_dialog=0x7f0300bf;
    public static final int umeng_socialize_at_item=0x7f0300c0;
    public static final int umeng_socialize_at_overlay=0x7f0300c1;
    public static final int umeng_socialize_at_view=0x7f0300c2;
    public static final int umeng_socialize_base_alert_dialog=0x7f0300c3;
    public static final int umeng_socialize_base_alert_dialog_button=0x7f0300c4;
    public static final int umeng_socialize_bind_select_dialog=0x7f0300c5;
    public static final int umeng_socialize_composer_header=0x7f0300c6;
    public static final int umeng_socialize_failed_load_page=0x7f0300c7;
    public static final int umeng_socialize_full_alert_dialog=0x7f0300c8;
    public static final int umeng_socialize_full_alert_dialog_item=0x7f0300c9;
    public static final int umeng_socialize_full_curtain=0x7f0300ca;
    public static final int umeng_socialize_oauth_dialog=0x7f0300cb;
    public static final int umeng_socialize_post_share=0x7f0300cc;
    public static final int umeng_socialize_shareboard_item=0x7f0300cd;
    public static final int umeng_socialize_simple_spinner_item=0x7f0300ce;
    public static final int umeng_socialize_titile_bar=0x7f0300cf;
    /**
     * The view_ entries run from 0xd0 here to 0xea at view_title_popuwindow, 27 in all. Numbered
     * sets such as view_daxingu1 to view_daxingu4 land on consecutive ids.
     */
    public static final int view_bottom=0x7f0300d0;
    public static final int view_daxingu1=0x7f0300d1;
    public static final int view_daxingu2=0x7f0300d2;
    public static final int view_daxingu3=0x7f0300d3;
    public static final int view_daxingu4=0x7f0300d4;
    public static final int view_dialog_popuwindow=0x7f0300d5;
    public static final int view_header_dkbk=0x7f0300d6;
    public static final int view_header_gg=0x7f0300d7;
    public static final int view_header_hs=0x7f0300d8;
    public static final int view_header_hs2=0x7f0300d9;
    public static final int view_header_meigu=0x7f0300da;
    public static final int view_layout_chicang_a=0x7f0300db;
    public static final int view_layout_chicang_b=0x7f0300dc;
    public static final int view_layout_chicang_c=0x7f0300dd;
    public static final int view_layout_hushenghangqing=0x7f0300de;
    public static final int view_listview=0x7f0300df;
    public static final int view_listview_header_stock_position=0x7f0300e0;
    public static final int view_listview_header_stock_position2=0x7f0300e1;
    public static final int view_loading_progressbar=0x7f0300e2;
    public static final int view_menu_popuwindow=0x7f0300e3;
    public static final int view_my_yingyeting=0x7f0300e4;
    public static final int view_t_o1=0x7f0300e5;
    public static final int view_t_o2=0x7f0300e6;
    public static final int view_t_o3=0x7f0300e7;
    public static final int view_t_o4=0x7f0300e8;
    public static final int view_title=0x7f0300e9;
    public static final int view_title_popuwindow=0x7f0300ea;
    /**
     * The webview_ names sort after every view_ name because 'w' > 'v', so they take 0xeb and
     * 0xec.
     */
    public static final int webview_pdf_activity=0x7f0300eb;
    public static final int webview_zx_activity=0x7f0300ec;
    /**
     * zhongcang1 to zhongcang4 take the final four ids, 0xed to 0xf0, in digit order.
     */
    public static final int zhongcang1=0x7f0300ed;
    public static final int zhongcang2=0x7f0300ee;
    public static final int zhongcang3=0x7f0300ef;
    /**
     * This is the last and highest index, 0xf0 = 240. With 241 constants declared, no index from 0
     * to 240 is skipped.
     */
    public static final int zhongcang4=0x7f0300f0;
}
