package com.renrozo.words;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050021;
    public static int green = 0x7f05005f;
    public static int purple_200 = 0x7f0502fa;
    public static int purple_500 = 0x7f0502fb;
    public static int purple_700 = 0x7f0502fc;
    public static int teal_200 = 0x7f050309;
    public static int teal_700 = 0x7f05030a;
    public static int white = 0x7f050315;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 0x7f060051;
    public static int activity_vertical_margin = 0x7f060052;
    public static int fab_margin = 0x7f060092;
    public static int nav_header_height = 0x7f06030f;
    public static int nav_header_vertical_spacing = 0x7f060310;

    private dimen() {}
  }

  public static final class drawable {
    public static int agreement = 0x7f070078;
    public static int agreement_bg = 0x7f070079;
    public static int app = 0x7f07007a;
    public static int app1 = 0x7f07007b;
    public static int avat = 0x7f07007c;
    public static int bg_1 = 0x7f0700d2;
    public static int bg_2 = 0x7f0700d3;
    public static int bg_3 = 0x7f0700d4;
    public static int bg_4 = 0x7f0700d5;
    public static int btn_10 = 0x7f0700d6;
    public static int btn_11 = 0x7f0700d7;
    public static int btn_12 = 0x7f0700d8;
    public static int btn_13 = 0x7f0700d9;
    public static int btn_14 = 0x7f0700da;
    public static int btn_2 = 0x7f0700db;
    public static int btn_4 = 0x7f0700dc;
    public static int btn_5 = 0x7f0700dd;
    public static int btn_6 = 0x7f0700de;
    public static int btn_7 = 0x7f0700df;
    public static int btn_8 = 0x7f0700e0;
    public static int btn_9 = 0x7f0700e1;
    public static int chengyu = 0x7f0700ea;
    public static int coin_background = 0x7f0700eb;
    public static int copy = 0x7f0700ec;
    public static int cydq = 0x7f0700ed;
    public static int email = 0x7f0700f3;
    public static int fyms = 0x7f0700f4;
    public static int green_3 = 0x7f0700f7;
    public static int gs_detail = 0x7f0700f8;
    public static int gushici = 0x7f0700f9;
    public static int ic_launcher_background = 0x7f070104;
    public static int ic_launcher_foreground = 0x7f070105;
    public static int ic_menu_camera = 0x7f070109;
    public static int ic_menu_gallery = 0x7f07010a;
    public static int ic_menu_slideshow = 0x7f07010b;
    public static int icon_1 = 0x7f070112;
    public static int icon_2 = 0x7f070113;
    public static int icon_3 = 0x7f070114;
    public static int icon_4 = 0x7f070115;
    public static int icon_5 = 0x7f070116;
    public static int icon_6 = 0x7f070117;
    public static int icon_7 = 0x7f070118;
    public static int icon_8 = 0x7f070119;
    public static int img_1 = 0x7f07011a;
    public static int img_2 = 0x7f07011b;
    public static int img_3 = 0x7f07011c;
    public static int img_4 = 0x7f07011d;
    public static int img_5 = 0x7f07011e;
    public static int input_background = 0x7f070120;
    public static int ktcc = 0x7f070121;
    public static int login_input = 0x7f070124;
    public static int mine = 0x7f07013a;
    public static int mm = 0x7f07013b;
    public static int nav_gushici = 0x7f070161;
    public static int nav_wyw = 0x7f070162;
    public static int none_border_background = 0x7f070164;
    public static int paihangbang = 0x7f070172;
    public static int phb = 0x7f070173;
    public static int ptms = 0x7f070174;
    public static int share = 0x7f070175;
    public static int shoucang = 0x7f070176;
    public static int shoucang_1 = 0x7f070177;
    public static int shouye = 0x7f070178;
    public static int side_nav_bar = 0x7f070179;
    public static int top1 = 0x7f07017d;
    public static int wdsc = 0x7f070190;
    public static int words_background = 0x7f070191;
    public static int wtfk = 0x7f070192;
    public static int wyw = 0x7f070193;
    public static int yellow_1 = 0x7f070194;
    public static int yhm = 0x7f070195;
    public static int yizhi = 0x7f070196;
    public static int zxzh = 0x7f070197;

    private drawable() {}
  }

  public static final class id {
    public static int action_settings = 0x7f080043;
    public static int add_coin = 0x7f080048;
    public static int adsRl = 0x7f080049;
    public static int ag_agree = 0x7f08004a;
    public static int ag_cancel = 0x7f08004b;
    public static int ag_scroll = 0x7f08004c;
    public static int ag_webview = 0x7f08004d;
    public static int agreement_content = 0x7f08004e;
    public static int app_bar_main = 0x7f080059;
    public static int background = 0x7f080061;
    public static int changeMs = 0x7f08007e;
    public static int checkAgree = 0x7f08007f;
    public static int coin = 0x7f080089;
    public static int coin1 = 0x7f08008a;
    public static int coin2 = 0x7f08008b;
    public static int copyGushi = 0x7f08009a;
    public static int copyWyw = 0x7f08009b;
    public static int drawer_layout = 0x7f0800c2;
    public static int email_1 = 0x7f0800cc;
    public static int email_2 = 0x7f0800cd;
    public static int favourite = 0x7f0800d8;
    public static int fvt_background = 0x7f0800e9;
    public static int fvt_gushi1 = 0x7f0800ea;
    public static int fvt_item1 = 0x7f0800eb;
    public static int fvt_item2 = 0x7f0800ec;
    public static int fvt_item3 = 0x7f0800ed;
    public static int fvt_margin = 0x7f0800ee;
    public static int fvt_recyclerGuShiView = 0x7f0800ef;
    public static int fvt_search = 0x7f0800f0;
    public static int fvt_type = 0x7f0800f1;
    public static int fvt_type_1 = 0x7f0800f2;
    public static int fvt_type_2 = 0x7f0800f3;
    public static int gs_item1 = 0x7f0800fd;
    public static int gs_item2 = 0x7f0800fe;
    public static int gs_item3 = 0x7f0800ff;
    public static int gushi1 = 0x7f080100;
    public static int gushi_button = 0x7f080101;
    public static int gushi_detail1 = 0x7f080102;
    public static int gushi_detail10 = 0x7f080103;
    public static int gushi_detail2 = 0x7f080104;
    public static int gushi_detail3 = 0x7f080105;
    public static int gushi_detail4 = 0x7f080106;
    public static int gushi_detail5 = 0x7f080107;
    public static int gushi_detail6 = 0x7f080108;
    public static int gushi_detail7 = 0x7f080109;
    public static int gushi_detail8 = 0x7f08010a;
    public static int gushi_detail9 = 0x7f08010b;
    public static int gushi_remark1 = 0x7f08010c;
    public static int gushi_remark2 = 0x7f08010d;
    public static int imageView = 0x7f08011b;
    public static int imageView2 = 0x7f08011c;
    public static int imageView3 = 0x7f08011d;
    public static int imageView4 = 0x7f08011e;
    public static int linearLayout = 0x7f080136;
    public static int login_button = 0x7f08013c;
    public static int logout = 0x7f08013d;
    public static int mBannerContainer = 0x7f080140;
    public static int mBannerContainer1 = 0x7f080141;
    public static int main = 0x7f080142;
    public static int margin = 0x7f080143;
    public static int mine_nav = 0x7f080160;
    public static int mm_1 = 0x7f080162;
    public static int mm_2 = 0x7f080163;
    public static int mobile_navigation = 0x7f080164;
    public static int nav_agreement = 0x7f080184;
    public static int nav_delMine = 0x7f080186;
    public static int nav_favourite = 0x7f080187;
    public static int nav_gushi = 0x7f080188;
    public static int nav_header_subtitle = 0x7f080189;
    public static int nav_home = 0x7f08018a;
    public static int nav_host_fragment_content_main = 0x7f08018c;
    public static int nav_play = 0x7f08018d;
    public static int nav_share = 0x7f08018e;
    public static int nav_suggest = 0x7f08018f;
    public static int nav_top = 0x7f080190;
    public static int nav_view = 0x7f080191;
    public static int nav_word = 0x7f080192;
    public static int nav_wyw = 0x7f080193;
    public static int operate_button = 0x7f0801b9;
    public static int opt1 = 0x7f0801ba;
    public static int opt10 = 0x7f0801bb;
    public static int opt11 = 0x7f0801bc;
    public static int opt12 = 0x7f0801bd;
    public static int opt13 = 0x7f0801be;
    public static int opt14 = 0x7f0801bf;
    public static int opt15 = 0x7f0801c0;
    public static int opt16 = 0x7f0801c1;
    public static int opt17 = 0x7f0801c2;
    public static int opt18 = 0x7f0801c3;
    public static int opt19 = 0x7f0801c4;
    public static int opt2 = 0x7f0801c5;
    public static int opt20 = 0x7f0801c6;
    public static int opt21 = 0x7f0801c7;
    public static int opt22 = 0x7f0801c8;
    public static int opt23 = 0x7f0801c9;
    public static int opt24 = 0x7f0801ca;
    public static int opt3 = 0x7f0801cb;
    public static int opt4 = 0x7f0801cc;
    public static int opt5 = 0x7f0801cd;
    public static int opt6 = 0x7f0801ce;
    public static int opt7 = 0x7f0801cf;
    public static int opt8 = 0x7f0801d0;
    public static int opt9 = 0x7f0801d1;
    public static int pass = 0x7f0801db;
    public static int pass1 = 0x7f0801dc;
    public static int pass2 = 0x7f0801dd;
    public static int pass_dialog_close = 0x7f0801de;
    public static int pass_dialog_text = 0x7f0801df;
    public static int play_button = 0x7f0801e7;
    public static int recyclerGuShiView = 0x7f0801f3;
    public static int recyclerView = 0x7f0801f4;
    public static int recyclerwywView = 0x7f0801f5;
    public static int scrollView2 = 0x7f080208;
    public static int searchGushi = 0x7f08020a;
    public static int searchView = 0x7f08020b;
    public static int searchwyw = 0x7f080216;
    public static int splash_container = 0x7f08022d;
    public static int splash_holder = 0x7f08022e;
    public static int suggest = 0x7f080243;
    public static int suggest_btn = 0x7f080244;
    public static int textInputLayout = 0x7f080257;
    public static int textVersion = 0x7f08025c;
    public static int textView = 0x7f08025d;
    public static int textView2 = 0x7f08025e;
    public static int textView3 = 0x7f08025f;
    public static int textView4 = 0x7f080260;
    public static int textView5 = 0x7f080261;
    public static int tip = 0x7f08026c;
    public static int top1 = 0x7f080273;
    public static int top10 = 0x7f080274;
    public static int top10_name = 0x7f080275;
    public static int top10_pass = 0x7f080276;
    public static int top1_name = 0x7f080277;
    public static int top1_pass = 0x7f080278;
    public static int top2 = 0x7f080279;
    public static int top2_name = 0x7f08027a;
    public static int top2_pass = 0x7f08027b;
    public static int top3 = 0x7f08027c;
    public static int top3_name = 0x7f08027d;
    public static int top3_pass = 0x7f08027e;
    public static int top4 = 0x7f08027f;
    public static int top4_name = 0x7f080280;
    public static int top4_pass = 0x7f080281;
    public static int top5 = 0x7f080282;
    public static int top5_name = 0x7f080283;
    public static int top5_pass = 0x7f080284;
    public static int top6 = 0x7f080285;
    public static int top6_name = 0x7f080286;
    public static int top6_pass = 0x7f080287;
    public static int top7 = 0x7f080288;
    public static int top7_name = 0x7f080289;
    public static int top7_pass = 0x7f08028a;
    public static int top8 = 0x7f08028b;
    public static int top8_name = 0x7f08028c;
    public static int top8_pass = 0x7f08028d;
    public static int top9 = 0x7f08028e;
    public static int top9_name = 0x7f08028f;
    public static int top9_pass = 0x7f080290;
    public static int top_button = 0x7f080292;
    public static int topic1 = 0x7f080293;
    public static int topic2 = 0x7f080294;
    public static int topic3 = 0x7f080295;
    public static int topic4 = 0x7f080296;
    public static int topicImg = 0x7f080297;
    public static int version_agree = 0x7f0802be;
    public static int version_cancel = 0x7f0802bf;
    public static int view = 0x7f0802c1;
    public static int wdsc_button = 0x7f0802ca;
    public static int word_button = 0x7f0802cf;
    public static int words1 = 0x7f0802d0;
    public static int words2 = 0x7f0802d1;
    public static int words3 = 0x7f0802d2;
    public static int wyw1 = 0x7f0802d6;
    public static int wyw_button = 0x7f0802d7;
    public static int wyw_detail1 = 0x7f0802d8;
    public static int wyw_detail10 = 0x7f0802d9;
    public static int wyw_detail2 = 0x7f0802da;
    public static int wyw_detail3 = 0x7f0802db;
    public static int wyw_detail4 = 0x7f0802dc;
    public static int wyw_detail5 = 0x7f0802dd;
    public static int wyw_detail6 = 0x7f0802de;
    public static int wyw_detail7 = 0x7f0802df;
    public static int wyw_detail8 = 0x7f0802e0;
    public static int wyw_detail9 = 0x7f0802e1;
    public static int wyw_remark1 = 0x7f0802e2;
    public static int wyw_remark2 = 0x7f0802e3;
    public static int yhm_1 = 0x7f0802e6;
    public static int yhm_2 = 0x7f0802e7;

    private id() {}
  }

  public static final class layout {
    public static int activity_agreement = 0x7f0b001c;
    public static int activity_login = 0x7f0b001d;
    public static int activity_main = 0x7f0b001e;
    public static int activity_splash = 0x7f0b001f;
    public static int activity_splash_bd = 0x7f0b0020;
    public static int activity_video = 0x7f0b0021;
    public static int app_bar_main = 0x7f0b0022;
    public static int content_main = 0x7f0b0024;
    public static int dialog_agreement = 0x7f0b0035;
    public static int dialog_loading = 0x7f0b0036;
    public static int dialog_pass = 0x7f0b0037;
    public static int dialog_update_version = 0x7f0b0038;
    public static int favourite_item = 0x7f0b0039;
    public static int fragment_agreement = 0x7f0b003a;
    public static int fragment_favourite = 0x7f0b003b;
    public static int fragment_gushi = 0x7f0b003c;
    public static int fragment_gushi_detail = 0x7f0b003d;
    public static int fragment_home = 0x7f0b003e;
    public static int fragment_play = 0x7f0b003f;
    public static int fragment_share = 0x7f0b0040;
    public static int fragment_suggest = 0x7f0b0041;
    public static int fragment_top = 0x7f0b0042;
    public static int fragment_word = 0x7f0b0043;
    public static int fragment_wyw = 0x7f0b0044;
    public static int fragment_wyw_detail = 0x7f0b0045;
    public static int gushi_ad = 0x7f0b0046;
    public static int gushi_item = 0x7f0b0047;
    public static int nav_header_main = 0x7f0b007f;
    public static int words_item = 0x7f0b0090;

    private layout() {}
  }

  public static final class menu {
    public static int activity_main_drawer = 0x7f0d0000;
    public static int main = 0x7f0d0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;
    public static int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class navigation {
    public static int mobile_navigation = 0x7f0f0000;

    private navigation() {}
  }

  public static final class string {
    public static int action_settings = 0x7f12001b;
    public static int app_name = 0x7f12001d;
    public static int detail = 0x7f120031;
    public static int email = 0x7f120032;
    public static int loginOrRegister = 0x7f12003d;
    public static int logout = 0x7f12003e;
    public static int menu_agreement = 0x7f120065;
    public static int menu_favourite = 0x7f120066;
    public static int menu_gushi = 0x7f120067;
    public static int menu_home = 0x7f120068;
    public static int menu_play = 0x7f120069;
    public static int menu_share = 0x7f12006a;
    public static int menu_suggest = 0x7f12006b;
    public static int menu_top = 0x7f12006c;
    public static int menu_words = 0x7f12006d;
    public static int menu_wyw = 0x7f12006e;
    public static int menu_zxzh = 0x7f12006f;
    public static int mine_suggest = 0x7f120070;
    public static int nav_header_desc = 0x7f1200b1;
    public static int nav_header_subtitle = 0x7f1200b2;
    public static int nav_header_title = 0x7f1200b3;
    public static int navigation_drawer_close = 0x7f1200b4;
    public static int navigation_drawer_open = 0x7f1200b5;
    public static int pwd = 0x7f1200bb;
    public static int submit = 0x7f1200c3;

    private string() {}
  }

  public static final class style {
    public static int AlertDialogCustomWidth = 0x7f130002;
    public static int Theme_Cykc = 0x7f130235;
    public static int Theme_Cykc_AppBarOverlay = 0x7f130236;
    public static int Theme_Cykc_NoActionBar = 0x7f130237;
    public static int Theme_Cykc_PopupOverlay = 0x7f130238;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150002;
    public static int pangle_file_paths = 0x7f150004;

    private xml() {}
  }
}
