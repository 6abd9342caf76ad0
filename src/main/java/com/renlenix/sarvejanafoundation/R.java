package com.renlenix.sarvejanafoundation;

public final class R {
  private R() {}

  public static final class anim {
    public static int item_animation_fall_down = 0x7f01001d;

    public static int recycler_animation = 0x7f01002d;

    public static int shake_anim = 0x7f01002e;

    public static int zoom = 0x7f01002f;

    private anim() {}
  }

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    private array() {}
  }

  public static final class color {
    public static int Secondary3 = 0x7f060000;

    public static int Success3 = 0x7f060001;

    public static int accent_color = 0x7f06001b;

    public static int appcolor = 0x7f060020;

    public static int bg_color = 0x7f060025;

    public static int bg_color2 = 0x7f060026;

    public static int black = 0x7f060027;

    public static int blue = 0x7f060028;

    public static int btn_fh_db_ed = 0x7f06002f;

    public static int btn_fh_db_st = 0x7f060030;

    public static int btn_fh_estamps_ed = 0x7f060031;

    public static int btn_fh_estamps_st = 0x7f060032;

    public static int btn_fh_hmr_ed = 0x7f060033;

    public static int btn_fh_hmr_st = 0x7f060034;

    public static int btn_fh_info_ed = 0x7f060035;

    public static int btn_fh_info_st = 0x7f060036;

    public static int btn_fh_sro_ed = 0x7f060037;

    public static int btn_fh_sro_st = 0x7f060038;

    public static int btn_fh_status_ed = 0x7f060039;

    public static int btn_fh_status_st = 0x7f06003a;

    public static int button_bottom = 0x7f06003b;

    public static int button_top = 0x7f06003e;

    public static int card_color = 0x7f060041;

    public static int colorAccent = 0x7f060046;

    public static int colorPrimary = 0x7f060047;

    public static int colorPrimaryDark = 0x7f060048;

    public static int colorPrimary_2 = 0x7f060049;

    public static int color_grey = 0x7f06004a;

    public static int color_header = 0x7f06004b;

    public static int color_header_lyt = 0x7f06004c;

    public static int color_keypad = 0x7f06004d;

    public static int color_sub_header = 0x7f06004e;

    public static int color_white = 0x7f06004f;

    public static int dash_board_text = 0x7f06005b;

    public static int doc_Reg1 = 0x7f060086;

    public static int doc_Reg2 = 0x7f060087;

    public static int error = 0x7f060088;

    public static int foreground1 = 0x7f06008b;

    public static int grey = 0x7f06008e;

    public static int grey2 = 0x7f06008f;

    public static int grey_0 = 0x7f060090;

    public static int grey_10 = 0x7f060091;

    public static int grey_20 = 0x7f060092;

    public static int grey_3 = 0x7f060093;

    public static int grey_40 = 0x7f060094;

    public static int grey_5 = 0x7f060095;

    public static int grey_60 = 0x7f060096;

    public static int grey_80 = 0x7f060097;

    public static int grey_90 = 0x7f060098;

    public static int grey_border = 0x7f060099;

    public static int lavender = 0x7f06009c;

    public static int layoutbg = 0x7f06009d;

    public static int light_color_header = 0x7f06009e;

    public static int light_green = 0x7f06009f;

    public static int light_white = 0x7f0600a0;

    public static int light_white2 = 0x7f0600a1;

    public static int lightwhite = 0x7f0600a2;

    public static int navy_blue = 0x7f060331;

    public static int new_black = 0x7f060332;

    public static int new_grey = 0x7f060333;

    public static int new_lyt_primary = 0x7f060334;

    public static int new_lyt_white = 0x7f060335;

    public static int orange = 0x7f060338;

    public static int orange_lite = 0x7f060339;

    public static int primary1 = 0x7f06033a;

    public static int primary11 = 0x7f06033b;

    public static int primary12 = 0x7f06033c;

    public static int primary3 = 0x7f06033d;

    public static int primary5 = 0x7f06033e;

    public static int primary6 = 0x7f06033f;

    public static int primary7 = 0x7f060340;

    public static int progress_back = 0x7f060349;

    public static int purple = 0x7f06034a;

    public static int purple_200 = 0x7f06034b;

    public static int purple_500 = 0x7f06034c;

    public static int purple_700 = 0x7f06034d;

    public static int red = 0x7f06034e;

    public static int red1 = 0x7f06034f;

    public static int red2 = 0x7f060350;

    public static int red3 = 0x7f060351;

    public static int red4 = 0x7f060352;

    public static int red5 = 0x7f060353;

    public static int secondary1 = 0x7f060356;

    public static int sro_smr_bg = 0x7f06035b;

    public static int teal_200 = 0x7f060362;

    public static int teal_700 = 0x7f060363;

    public static int textColor = 0x7f060364;

    public static int textColor_blue = 0x7f060365;

    public static int text_daily_color = 0x7f060366;

    public static int title_background = 0x7f060367;

    public static int viewbg = 0x7f06036a;

    public static int white = 0x7f06036b;

    public static int white1 = 0x7f06036c;

    public static int yellow = 0x7f06036d;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;

    public static int appbar_padding_top = 0x7f070053;

    public static int border_offset = 0x7f070055;

    public static int border_width = 0x7f070056;

    public static int dimens0 = 0x7f070093;

    public static int dimens1 = 0x7f070094;

    public static int dimens10 = 0x7f070095;

    public static int dimens100 = 0x7f070096;

    public static int dimens12 = 0x7f070097;

    public static int dimens14 = 0x7f070098;

    public static int dimens15 = 0x7f070099;

    public static int dimens16 = 0x7f07009a;

    public static int dimens18 = 0x7f07009b;

    public static int dimens20 = 0x7f07009c;

    public static int dimens25 = 0x7f07009d;

    public static int dimens3 = 0x7f07009e;

    public static int dimens30 = 0x7f07009f;

    public static int dimens5 = 0x7f0700a0;

    public static int dimens8 = 0x7f0700a1;

    public static int fab_margin = 0x7f0700a4;

    public static int nav_drawer_width = 0x7f070321;

    public static int spacing_large = 0x7f070331;

    public static int spacing_medium = 0x7f070332;

    public static int spacing_middle = 0x7f070333;

    public static int spacing_mlarge = 0x7f070334;

    public static int spacing_mxlarge = 0x7f070335;

    public static int spacing_small = 0x7f070336;

    public static int spacing_smlarge = 0x7f070337;

    public static int spacing_xlarge = 0x7f070338;

    public static int spacing_xmedium = 0x7f070339;

    public static int spacing_xmlarge = 0x7f07033a;

    public static int spacing_xsmall = 0x7f07033b;

    public static int spacing_xxlarge = 0x7f07033c;

    public static int spacing_xxxlarge = 0x7f07033d;

    public static int spinner_dimens_height = 0x7f07033e;

    public static int table_border_width = 0x7f07033f;

    public static int text_hdpi = 0x7f070340;

    public static int text_hdpi_14 = 0x7f070341;

    public static int text_hdpi_16 = 0x7f070342;

    public static int text_hdpi_18 = 0x7f070343;

    public static int text_hdpi_small = 0x7f070344;

    public static int txt_border_width = 0x7f07034d;

    public static int txt_view_dimen = 0x7f07034e;

    private dimen() {}
  }

  public static final class drawable {
    public static int back_big = 0x7f08007a;

    public static int baseline_add_24 = 0x7f08007b;

    public static int baseline_home_24 = 0x7f08007c;

    public static int baseline_subscriptions_24 = 0x7f08007d;

    public static int baseline_video_library_24 = 0x7f08007e;

    public static int baseline_whatshot_24 = 0x7f08007f;

    public static int bg1 = 0x7f080080;

    public static int btn_bg_header = 0x7f080081;

    public static int btn_shape_header = 0x7f08008a;

    public static int btn_shape_lyt = 0x7f08008b;

    public static int close = 0x7f08008c;

    public static int confirmation = 0x7f0800a0;

    public static int done = 0x7f0800a6;

    public static int email_new = 0x7f0800a7;

    public static int estamps_bg1 = 0x7f0800a8;

    public static int estamps_bg11 = 0x7f0800a9;

    public static int estamps_bg12 = 0x7f0800aa;

    public static int exit = 0x7f0800ab;

    public static int fail = 0x7f0800ac;

    public static int feedback = 0x7f0800ad;

    public static int ic_baseline_visibility_24 = 0x7f0800b1;

    public static int ic_baseline_visibility_off_24 = 0x7f0800b2;

    public static int ic_launcher_background = 0x7f0800bc;

    public static int ic_launcher_foreground = 0x7f0800bd;

    public static int img = 0x7f0800c6;

    public static int img_1 = 0x7f0800c7;

    public static int item_color_selector = 0x7f0800c9;

    public static int loading = 0x7f0800ca;

    public static int login = 0x7f0800cb;

    public static int login_ediittext_bg = 0x7f0800cc;

    public static int logo = 0x7f0800cd;

    public static int logout = 0x7f0800ce;

    public static int mobile_new = 0x7f0800e4;

    public static int new_account = 0x7f08010b;

    public static int new_feedback = 0x7f08010c;

    public static int new_gender = 0x7f08010d;

    public static int new_mail = 0x7f08010e;

    public static int new_profile = 0x7f08010f;

    public static int new_user = 0x7f080110;

    public static int ok_thumb = 0x7f08011e;

    public static int rectangle_1 = 0x7f08011f;

    public static int rectangle_5 = 0x7f080120;

    public static int rectangle_5press = 0x7f080121;

    public static int rectangle_continue_normal = 0x7f080122;

    public static int rectangle_ok = 0x7f080123;

    public static int rectangle_ok_focus = 0x7f080124;

    public static int rectangle_ok_normal = 0x7f080125;

    public static int rectangle_previous = 0x7f080126;

    public static int rectangle_previous_focus = 0x7f080127;

    public static int rectangle_previous_normal = 0x7f080128;

    public static int rectangle_rb = 0x7f080129;

    public static int rectangle_rb_focus = 0x7f08012a;

    public static int rectangle_rb_normal = 0x7f08012b;

    public static int rectangle_rb_old_focus = 0x7f08012c;

    public static int rectangle_save = 0x7f08012d;

    public static int rectangle_save_focus = 0x7f08012e;

    public static int rectangle_save_normal = 0x7f08012f;

    public static int rectangle_start = 0x7f080130;

    public static int rectangle_start_focus = 0x7f080131;

    public static int rectangle_start_normal = 0x7f080132;

    public static int rounded_corners = 0x7f080133;

    public static int signup = 0x7f080134;

    public static int smartphone = 0x7f080135;

    public static int success = 0x7f080136;

    public static int survey_start = 0x7f080137;

    public static int text_color_selector = 0x7f080139;

    public static int user_new = 0x7f08013c;

    private drawable() {}
  }

  public static final class font {
    public static int epilogue = 0x7f090000;

    public static int epilogue_bold = 0x7f090001;

    public static int epilogue_medium = 0x7f090002;

    public static int epilogue_semibold = 0x7f090003;

    private font() {}
  }

  public static final class id {
    public static int ansText = 0x7f0a0055;

    public static int bottomAppBar = 0x7f0a0068;

    public static int bottomNavigationView = 0x7f0a0069;

    public static int btn_accept = 0x7f0a006e;

    public static int btn_contiinue = 0x7f0a006f;

    public static int btn_dob = 0x7f0a0070;

    public static int btn_feedback = 0x7f0a0071;

    public static int btn_next = 0x7f0a0072;

    public static int btn_previous = 0x7f0a0073;

    public static int btn_register = 0x7f0a0074;

    public static int btn_submit = 0x7f0a0075;

    public static int checkbox = 0x7f0a0083;

    public static int countText = 0x7f0a0097;

    public static int credentials_card = 0x7f0a009a;

    public static int ed_age = 0x7f0a00c1;

    public static int ed_confirm_password = 0x7f0a00c2;

    public static int ed_email = 0x7f0a00c3;

    public static int ed_feedback = 0x7f0a00c4;

    public static int ed_mobile = 0x7f0a00c5;

    public static int ed_name = 0x7f0a00c6;

    public static int ed_password = 0x7f0a00c7;

    public static int ed_password_edit = 0x7f0a00c8;

    public static int ed_username = 0x7f0a00c9;

    public static int fab = 0x7f0a00d7;

    public static int feedback = 0x7f0a00d9;

    public static int floating_button = 0x7f0a00e6;

    public static int frame_layout = 0x7f0a00e9;

    public static int home = 0x7f0a00f7;

    public static int image = 0x7f0a0102;

    public static int imageView = 0x7f0a0103;

    public static int img_exit = 0x7f0a0104;

    public static int img_logout = 0x7f0a0105;

    public static int linear_main = 0x7f0a0119;

    public static int linear_score = 0x7f0a011a;

    public static int linear_take_survey = 0x7f0a011b;

    public static int linear_thankyouMsg = 0x7f0a011c;

    public static int optionsGroup = 0x7f0a017e;

    public static int profile = 0x7f0a0191;

    public static int progressBar = 0x7f0a0192;

    public static int questionText = 0x7f0a0195;

    public static int ratingBar = 0x7f0a0197;

    public static int rd_female = 0x7f0a0199;

    public static int rd_male = 0x7f0a019a;

    public static int rd_others = 0x7f0a019b;

    public static int recyclerView = 0x7f0a019d;

    public static int recyclerViewAnswered = 0x7f0a019e;

    public static int rg_gender = 0x7f0a01a1;

    public static int scores = 0x7f0a01ac;

    public static int spin_district = 0x7f0a01d1;

    public static int spin_state = 0x7f0a01d2;

    public static int textView = 0x7f0a01fd;

    public static int toolbar = 0x7f0a020c;

    public static int toolbar_title = 0x7f0a020d;

    public static int totText = 0x7f0a0210;

    public static int txt_attempted_ques = 0x7f0a021d;

    public static int txt_change_mpin = 0x7f0a021e;

    public static int txt_correct_ans = 0x7f0a021f;

    public static int txt_email = 0x7f0a0220;

    public static int txt_gender = 0x7f0a0221;

    public static int txt_img = 0x7f0a0222;

    public static int txt_mobile = 0x7f0a0223;

    public static int txt_msg = 0x7f0a0224;

    public static int txt_msg_head = 0x7f0a0225;

    public static int txt_name = 0x7f0a0226;

    public static int txt_ok = 0x7f0a0227;

    public static int txt_score = 0x7f0a0228;

    public static int txt_signup = 0x7f0a0229;

    public static int txt_tot_ques = 0x7f0a022a;

    public static int txt_username = 0x7f0a022b;

    public static int username_txt = 0x7f0a0231;

    private id() {}
  }

  public static final class layout {
    public static int activity_bottom_navigation_main = 0x7f0d001c;

    public static int activity_loading = 0x7f0d001d;

    public static int activity_login = 0x7f0d001e;

    public static int activity_pledge = 0x7f0d001f;

    public static int activity_quiz_confirmation = 0x7f0d0020;

    public static int activity_quiz_screen = 0x7f0d0021;

    public static int activity_registration = 0x7f0d0022;

    public static int activity_survey_screen = 0x7f0d0023;

    public static int alert_layout = 0x7f0d0024;

    public static int answered_question_item = 0x7f0d0025;

    public static int fragment_feedback = 0x7f0d0036;

    public static int fragment_home = 0x7f0d0037;

    public static int fragment_profile = 0x7f0d0038;

    public static int fragment_scores = 0x7f0d0039;

    public static int question_item = 0x7f0d0075;

    public static int spinner_text = 0x7f0d0079;

    public static int toolbar = 0x7f0d007b;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_menu = 0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int logo = 0x7f100000;

    public static int logo_background = 0x7f100001;

    public static int logo_foreground = 0x7f100002;

    public static int logo_monochrome = 0x7f100003;

    private mipmap() {}
  }

  public static final class string {
    public static int age = 0x7f12001b;

    public static int app_name = 0x7f12001d;

    public static int app_name2 = 0x7f12001e;

    public static int astrick = 0x7f120020;

    public static int attempted_que = 0x7f120021;

    public static int btn_check_pleadge = 0x7f120028;

    public static int cancel = 0x7f120030;

    public static int citizen = 0x7f120034;

    public static int clear_cache = 0x7f120035;

    public static int colon = 0x7f120037;

    public static int confirm = 0x7f12004a;

    public static int continue2 = 0x7f12004b;

    public static int correct_ans = 0x7f12004c;

    public static int district = 0x7f12004d;

    public static int dob1 = 0x7f12004e;

    public static int dob2 = 0x7f12004f;

    public static int done = 0x7f120050;

    public static int email = 0x7f120051;

    public static int entermPIN = 0x7f120052;

    public static int exit_info = 0x7f120055;

    public static int exit_msg = 0x7f120056;

    public static int exit_no = 0x7f120057;

    public static int exit_yes = 0x7f120058;

    public static int female = 0x7f12005c;

    public static int forgot_pass = 0x7f12005d;

    public static int gender = 0x7f12005e;

    public static int hello_blank_fragment = 0x7f12005f;

    public static int login = 0x7f120063;

    public static int login2 = 0x7f120064;

    public static int logout = 0x7f120065;

    public static int logout2 = 0x7f120066;

    public static int mPIN = 0x7f120077;

    public static int male = 0x7f120078;

    public static int menu1 = 0x7f12008f;

    public static int menu2 = 0x7f120090;

    public static int menu3 = 0x7f120091;

    public static int menu4 = 0x7f120092;

    public static int mobile = 0x7f120093;

    public static int name = 0x7f1200d2;

    public static int nav_fab_alert_header = 0x7f1200d3;

    public static int next = 0x7f1200d4;

    public static int note1 = 0x7f1200d5;

    public static int note2 = 0x7f1200d6;

    public static int others = 0x7f1200d7;

    public static int outof = 0x7f1200d8;

    public static int password = 0x7f1200d9;

    public static int pause = 0x7f1200df;

    public static int permissions_denied_exit = 0x7f1200e0;

    public static int pleadge = 0x7f1200e1;

    public static int pleadge_check = 0x7f1200e2;

    public static int please_crea = 0x7f1200e3;

    public static int please_wait1 = 0x7f1200e4;

    public static int previous = 0x7f1200e5;

    public static int register = 0x7f1200e6;

    public static int registration = 0x7f1200e7;

    public static int remember_me = 0x7f1200e8;

    public static int reset = 0x7f1200e9;

    public static int resume = 0x7f1200ea;

    public static int save_mpin = 0x7f1200eb;

    public static int score = 0x7f1200ec;

    public static int see_details = 0x7f1200f1;

    public static int send_feedback = 0x7f1200f2;

    public static int state = 0x7f1200f5;

    public static int str_my = 0x7f1200f7;

    public static int str_profile = 0x7f1200f8;

    public static int str_tellus = 0x7f1200f9;

    public static int str_welcome = 0x7f1200fa;

    public static int str_write = 0x7f1200fb;

    public static int submit = 0x7f1200fc;

    public static int survey_form = 0x7f1200fd;

    public static int take_survey = 0x7f1200fe;

    public static int thank_you = 0x7f1200ff;

    public static int to_continue = 0x7f120100;

    public static int tot_que = 0x7f120101;

    public static int under_dev = 0x7f120102;

    public static int user_name = 0x7f120103;

    public static int user_name2 = 0x7f120104;

    public static int username = 0x7f120105;

    public static int you_have_su = 0x7f120106;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f13000b;

    public static int AppTheme_AppBarOverlay = 0x7f13000c;

    public static int AppTheme_NoActionBar = 0x7f13000d;

    public static int AppTheme_PopupOverlay = 0x7f13000e;

    public static int Base_Theme_SarvejanaFoundation = 0x7f13007c;

    public static int BottomNavigationStyle = 0x7f130124;

    public static int BottomNavigationText = 0x7f130125;

    public static int BottomNavigationText_Selected = 0x7f130126;

    public static int DrawerHamburgerStyle = 0x7f13012a;

    public static int EditTextTheme = 0x7f13012b;

    public static int MyAlertDialogStyle = 0x7f130140;

    public static int MyWhiteColorTheme = 0x7f130141;

    public static int TextInputLayoutTheme = 0x7f130217;

    public static int ThemeOverlay_BottomNavView = 0x7f13028c;

    public static int ThemeSpinner = 0x7f1302f6;

    public static int Theme_BottomNavigation = 0x7f13022e;

    public static int Theme_SarvejanaFoundation = 0x7f130282;

    public static int address = 0x7f130477;

    public static int bookings = 0x7f130478;

    public static int bookings2 = 0x7f130479;

    public static int bottom_nav_textStyle = 0x7f13047a;

    public static int bottom_nav_textStyle_18 = 0x7f13047b;

    public static int btn_save_style = 0x7f13047c;

    public static int button_text = 0x7f13047d;

    public static int challan_pay = 0x7f13047e;

    public static int check_txt = 0x7f13047f;

    public static int citizen = 0x7f130480;

    public static int confirm_txt1 = 0x7f130481;

    public static int confirm_txt2 = 0x7f130482;

    public static int continue1 = 0x7f130483;

    public static int continue2 = 0x7f130484;

    public static int continue3 = 0x7f130485;

    public static int count = 0x7f130486;

    public static int deemed_appl = 0x7f130487;

    public static int document_re = 0x7f130488;

    public static int document_re2 = 0x7f130489;

    public static int dsb = 0x7f13048a;

    public static int echallanStatus = 0x7f13048b;

    public static int echallan_error = 0x7f13048c;

    public static int echallan_text = 0x7f13048d;

    public static int exception1 = 0x7f13048e;

    public static int exception2 = 0x7f13048f;

    public static int file_upload = 0x7f130490;

    public static int for_public = 0x7f130491;

    public static int for_public2 = 0x7f130492;

    public static int for_publicdoc = 0x7f130493;

    public static int for_stampvendor = 0x7f130494;

    public static int forgot_pass = 0x7f130495;

    public static int government_ = 0x7f130496;

    public static int grey = 0x7f130497;

    public static int head = 0x7f130498;

    public static int head1 = 0x7f130499;

    public static int head2 = 0x7f13049a;

    public static int helpdesk2 = 0x7f13049b;

    public static int hi_pardhasa = 0x7f13049c;

    public static int know_your_u = 0x7f13049d;

    public static int login = 0x7f13049e;

    public static int login2 = 0x7f13049f;

    public static int login_signu = 0x7f1304a0;

    public static int logout = 0x7f1304a1;

    public static int menuitem = 0x7f1304a2;

    public static int mr_gvn_char = 0x7f1304a3;

    public static int my = 0x7f1304a4;

    public static int ofc_name = 0x7f1304a5;

    public static int online_serv = 0x7f1304a6;

    public static int password = 0x7f1304a7;

    public static int please_crea = 0x7f1304a8;

    public static int please_reme = 0x7f1304a9;

    public static int profileTXT = 0x7f1304aa;

    public static int question = 0x7f1304ab;

    public static int receipt = 0x7f1304ac;

    public static int registratio = 0x7f1304ad;

    public static int registratio1 = 0x7f1304ae;

    public static int save_mpin = 0x7f1304af;

    public static int signup = 0x7f1304b0;

    public static int slot_bookin = 0x7f1304b1;

    public static int some_id = 0x7f1304b2;

    public static int spinnerBg = 0x7f1304b3;

    public static int sroname = 0x7f1304b4;

    public static int start = 0x7f1304b5;

    public static int sub_head = 0x7f1304b6;

    public static int submit = 0x7f1304b7;

    public static int subtext = 0x7f1304b8;

    public static int success = 0x7f1304b9;

    public static int tab = 0x7f1304ba;

    public static int thankyou = 0x7f1304bb;

    public static int to_continue = 0x7f1304bc;

    public static int toobar_head = 0x7f1304bd;

    public static int totcount = 0x7f1304be;

    public static int update = 0x7f1304bf;

    public static int user_name = 0x7f1304c0;

    public static int user_name2 = 0x7f1304c1;

    public static int user_name3 = 0x7f1304c2;

    public static int welcome = 0x7f1304c3;

    public static int welcome_to = 0x7f1304c4;

    public static int you_have_su = 0x7f1304c5;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;

    public static int colors = 0x7f150001;

    public static int data_extraction_rules = 0x7f150002;

    public static int network_security_config = 0x7f150003;

    private xml() {}
  }
}
