/*
 * Maps names to fixed int identifiers. Each name is a public static final field, and the class has
 * no methods or instance state. Most fields are constant expressions. javac copies their numbers
 * straight into any class that reads them, so those readers never load this class. Five fields
 * (button1, button2, progressBar, textView1, textView2) have no initializer. The static block at
 * the end assigns them, which makes reading them an ordinary static field access that starts class
 * initialization. Declarations run in the character-code order of their names, not in order of
 * value.
 */
package com.qiniu;

/**
 * Every value in the class, including the five assigned in the static block, has 0x7f0b as its
 * upper 16 bits. Only the lower half tells fields apart, and it ranges from 0x0000 for
 * download_icon up to 0x028c for qa_arrow_down. Because the class is final, nothing can subclass
 * it and hide a field under the same name. Code can take a value from here without knowing any
 * other field.
 */
public final class ViewIds {

    /**
     * Heads the list because names are ordered by character code, and uppercase letters such as
     * 'M' (0x4d) and 'P' (0x50) come before every lowercase letter. Its lower half is 0x01c4,
     * which is 452 in decimal.
     */
    public static final int MyLetterListView01 = 0x7f0b01c4;

    /**
     * Separate from progressBar, which differs only in the case of its first letter. Java names
     * are case-sensitive, so the two are distinct fields. This one is a compile-time constant
     * 0x7f0b00bc, while progressBar is 0x7f0b01b1, set in the static block. Typing the wrong case
     * still compiles and silently yields the other number.
     */
    public static final int ProgressBar = 0x7f0b00bc;

    /**
     * The three ProgressBar_ variants are 0x176, 0x17a and 0x221 in the lower half. They are not
     * consecutive, so none can be computed from another.
     */
    public static final int ProgressBar_guang_zhu = 0x7f0b0176;

    public static final int ProgressBar_join = 0x7f0b017a;

    public static final int ProgressBar_pic = 0x7f0b0221;

    public static final int account_rl = 0x7f0b025f;

    public static final int account_tv = 0x7f0b0260;

    /**
     * action_ll is 0x003a and action_ll2 is 0x01ca. A trailing 2 in a name does not mean the value
     * is the next one up.
     */
    public static final int action_ll = 0x7f0b003a;

    public static final int action_ll2 = 0x7f0b01ca;

    public static final int action_tv = 0x7f0b0171;

    /**
     * add_ll is 0x42 and add_ll1 is 0x43, but add_ll2 jumps to 0x47. The values in between (0x44
     * to 0x46) belong to group_chat_emoji_iv, group_chat_photo_iv and group_chat_photograph_iv.
     */
    public static final int add_ll = 0x7f0b0042;

    public static final int add_ll1 = 0x7f0b0043;

    public static final int add_ll2 = 0x7f0b0047;

    public static final int agreement_cb = 0x7f0b012d;

    public static final int agreement_iv = 0x7f0b012e;

    public static final int alpha = 0x7f0b01c6;

    public static final int amp_iv = 0x7f0b00b6;

    public static final int animator = 0x7f0b00bd;

    /**
     * The app_ fields fill the run 0xc9 to 0xd0, but in a different order from their names.
     * app_name_title is 0xc9, app_logo 0xca, app_logo_province 0xcb, app_name 0xcc, app_version
     * 0xcd, app_size 0xce, app_need_size 0xcf and app_progress 0xd0. Sorting by name therefore
     * does not give the value sequence.
     */
    public static final int app_logo = 0x7f0b00ca;

    public static final int app_logo_province = 0x7f0b00cb;

    public static final int app_name = 0x7f0b00cc;

    public static final int app_name_title = 0x7f0b00c9;

    public static final int app_need_size = 0x7f0b00cf;

    public static final int app_progress = 0x7f0b00d0;

    public static final int app_size = 0x7f0b00ce;

    public static final int app_version = 0x7f0b00cd;

    public static final int area_right_iv = 0x7f0b0266;

    public static final int area_rl = 0x7f0b0265;

    public static final int area_tv = 0x7f0b0267;

    public static final int attention_iv = 0x7f0b024b;

    public static final int attention_ll = 0x7f0b0255;

    public static final int attention_num_tv = 0x7f0b002c;

    public static final int authentication_iv = 0x7f0b0170;

    /**
     * back is 0x0006, back2 is 0x0209 and back_button is 0x017d. Names that share a stem can carry
     * values far apart.
     */
    public static final int back = 0x7f0b0006;

    public static final int back2 = 0x7f0b0209;

    public static final int back_button = 0x7f0b017d;

    public static final int bang_name = 0x7f0b01c1;

    public static final int beauty_icon_iv = 0x7f0b0113;

    public static final int bells_btn = 0x7f0b0085;

    public static final int bg_rl = 0x7f0b023b;

    public static final int blacklist_rl = 0x7f0b01ea;

    public static final int bname_tv = 0x7f0b001a;

    public static final int bottom_btn_ll = 0x7f0b0254;

    public static final int bottom_rl = 0x7f0b027f;

    public static final int bottom_split = 0x7f0b0225;

    public static final int bottom_view = 0x7f0b0216;

    public static final int bpic_iv = 0x7f0b01f3;

    public static final int bpic_iv2 = 0x7f0b020f;

    public static final int bt_load = 0x7f0b0032;

    /**
     * btnClose and btnSend come before btn_gear because 'C' (0x43) and 'S' (0x53) sort below '_'
     * (0x5f). A new name with a capital after "btn" belongs here, ahead of the underscore names.
     */
    public static final int btnClose = 0x7f0b01cc;

    public static final int btnSend = 0x7f0b01cd;

    public static final int btn_gear = 0x7f0b0271;

    public static final int btn_more = 0x7f0b0270;

    public static final int btn_publish = 0x7f0b022a;

    /**
     * Declared without a value, this is a blank final that the static block must assign exactly
     * once, as 0x7f0b01ae. Unlike the initialized fields, it is not a constant variable. It cannot
     * serve as a switch case label, it is read at run time instead of being copied into the
     * reading class, and reading it triggers initialization of this class.
     */
    public static final int button1;

    /**
     * Another blank final, assigned 0x7f0b01b2 in the static block. The same limits as button1
     * apply: no use as a case label, and each read goes through this class.
     */
    public static final int button2;

    public static final int cancel = 0x7f0b01b6;

    public static final int cancel_btn = 0x7f0b0014;

    public static final int cancel_iv = 0x7f0b00b7;

    public static final int cancel_select_pic_btn = 0x7f0b004e;

    public static final int cars_btn = 0x7f0b0086;

    public static final int check_version_tv = 0x7f0b0143;

    public static final int checkversion_rl = 0x7f0b0146;

    /**
     * Sorts before circle_1_1 because 'P' (0x50) is lower than '_' (0x5f), even though its value
     * 0x0110 is far from the circle_ rows.
     */
    public static final int circleProgressBar = 0x7f0b0110;

    /**
     * Row 1 runs circle_1_1 to circle_1_9 at 0x51 to 0x59, directly after its container
     * circle_1_ll at 0x50. Within this row the value is 0x7f0b0050 plus the second index, so
     * circle_1_5 is 0x50 + 5 = 0x55. This layout holds only because of the numbers written here;
     * nothing enforces it.
     */
    public static final int circle_1_1 = 0x7f0b0051;

    public static final int circle_1_2 = 0x7f0b0052;

    public static final int circle_1_3 = 0x7f0b0053;

    public static final int circle_1_4 = 0x7f0b0054;

    public static final int circle_1_5 = 0x7f0b0055;

    public static final int circle_1_6 = 0x7f0b0056;

    public static final int circle_1_7 = 0x7f0b0057;

    public static final int circle_1_8 = 0x7f0b0058;

    public static final int circle_1_9 = 0x7f0b0059;

    /**
     * The container for row 1 takes the value just below its first cell, 0x50. It is declared
     * after the cells only because 'l' sorts after the digits.
     */
    public static final int circle_1_ll = 0x7f0b0050;

    /**
     * Row 2 has six cells, circle_2_1 to circle_2_6 at 0x5b to 0x60, with circle_2_ll at 0x5a. So
     * circle_2_k is 0x5a + k, and circle_2_6 is 0x60.
     */
    public static final int circle_2_1 = 0x7f0b005b;

    public static final int circle_2_2 = 0x7f0b005c;

    public static final int circle_2_3 = 0x7f0b005d;

    public static final int circle_2_4 = 0x7f0b005e;

    public static final int circle_2_5 = 0x7f0b005f;

    public static final int circle_2_6 = 0x7f0b0060;

    public static final int circle_2_ll = 0x7f0b005a;

    /**
     * Row 3 holds eleven cells at 0x62 to 0x6c, with circle_3_ll at 0x61. circle_3_10 and
     * circle_3_11 are declared right after circle_3_1 because names compare one character at a
     * time and '1' comes before '2'. Their values, 0x6b and 0x6c, still follow circle_3_9 at 0x6a.
     */
    public static final int circle_3_1 = 0x7f0b0062;

    public static final int circle_3_10 = 0x7f0b006b;

    public static final int circle_3_11 = 0x7f0b006c;

    public static final int circle_3_2 = 0x7f0b0063;

    public static final int circle_3_3 = 0x7f0b0064;

    public static final int circle_3_4 = 0x7f0b0065;

    public static final int circle_3_5 = 0x7f0b0066;

    public static final int circle_3_6 = 0x7f0b0067;

    public static final int circle_3_7 = 0x7f0b0068;

    public static final int circle_3_8 = 0x7f0b0069;

    public static final int circle_3_9 = 0x7f0b006a;

    public static final int circle_3_ll = 0x7f0b0061;

    /**
     * Row 4 has five cells, circle_4_1 to circle_4_5 at 0x6e to 0x72, with circle_4_ll at 0x6d.
     * This is the shortest row among the five: 9, 6, 11, 5 and 10 cells.
     */
    public static final int circle_4_1 = 0x7f0b006e;

    public static final int circle_4_2 = 0x7f0b006f;

    public static final int circle_4_3 = 0x7f0b0070;

    public static final int circle_4_4 = 0x7f0b0071;

    public static final int circle_4_5 = 0x7f0b0072;

    public static final int circle_4_ll = 0x7f0b006d;

    /**
     * Row 5 holds ten cells at 0x74 to 0x7d, with circle_5_ll at 0x73. circle_5_10 is 0x73 + 10 =
     * 0x7d, even though it is declared second.
     */
    public static final int circle_5_1 = 0x7f0b0074;

    public static final int circle_5_10 = 0x7f0b007d;

    public static final int circle_5_2 = 0x7f0b0075;

    public static final int circle_5_3 = 0x7f0b0076;

    public static final int circle_5_4 = 0x7f0b0077;

    public static final int circle_5_5 = 0x7f0b0078;

    public static final int circle_5_6 = 0x7f0b0079;

    public static final int circle_5_7 = 0x7f0b007a;

    public static final int circle_5_8 = 0x7f0b007b;

    public static final int circle_5_9 = 0x7f0b007c;

    /**
     * The last circle_ container is 0x73. The next value after this block, 0x7e, belongs to
     * viewpager1.
     */
    public static final int circle_5_ll = 0x7f0b0073;

    public static final int city_rl = 0x7f0b024d;

    public static final int clause_iv = 0x7f0b0193;

    public static final int clause_rl = 0x7f0b0192;

    public static final int clause_tv = 0x7f0b0194;

    public static final int clear_pic_rl = 0x7f0b01e7;

    public static final int clear_pic_tv = 0x7f0b01e8;

    public static final int click_down = 0x7f0b00dc;

    public static final int click_down_img = 0x7f0b00dd;

    public static final int click_upload = 0x7f0b00d1;

    public static final int close = 0x7f0b00f8;

    public static final int collect_ll = 0x7f0b0257;

    public static final int collect_num_tv = 0x7f0b0258;

    public static final int color_bar = 0x7f0b0253;

    public static final int comment_btn = 0x7f0b023f;

    public static final int comment_iv = 0x7f0b018c;

    public static final int comment_ll = 0x7f0b0224;

    public static final int comment_num_tv = 0x7f0b018b;

    public static final int comment_title_tv = 0x7f0b0019;

    public static final int config_password_et = 0x7f0b0248;

    public static final int connection_iv = 0x7f0b021e;

    public static final int connection_rl = 0x7f0b021d;

    public static final int connection_tv = 0x7f0b021f;

    /**
     * The constell_ fields sit at 0x1c to 0x21, interleaved with pic_rl. constell_item_rl is 0x1c,
     * pic_rl 0x1d, constell_icon 0x1e, constell_choose 0x1f, constell_name_tv 0x20 and
     * constell_time_tv 0x21.
     */
    public static final int constell_choose = 0x7f0b001f;

    public static final int constell_icon = 0x7f0b001e;

    public static final int constell_item_rl = 0x7f0b001c;

    public static final int constell_name_tv = 0x7f0b0020;

    public static final int constell_time_tv = 0x7f0b0021;

    public static final int constellation_iv = 0x7f0b0250;

    public static final int constellation_right_iv = 0x7f0b0264;

    public static final int constellation_rl = 0x7f0b0263;

    public static final int constellation_tv = 0x7f0b0251;

    public static final int content_editText = 0x7f0b003f;

    public static final int content_et = 0x7f0b0245;

    public static final int content_null_iv = 0x7f0b000a;

    public static final int content_null_text1 = 0x7f0b000b;

    public static final int copy_btn = 0x7f0b01d8;

    public static final int date_tv = 0x7f0b0172;

    public static final int dateline_tv = 0x7f0b001b;

    public static final int default_iv = 0x7f0b0277;

    public static final int delete_btn = 0x7f0b0088;

    public static final int desc_tv = 0x7f0b0252;

    public static final int description_lable_tv = 0x7f0b0108;

    public static final int details_progressbar = 0x7f0b0275;

    public static final int details_webview = 0x7f0b0274;

    public static final int diff_tv = 0x7f0b0104;

    public static final int doing_unread_tv = 0x7f0b0142;

    /**
     * dot_0 to dot_3 are 0x10b to 0x10e, so dot_k is 0x10b + k and dot_3 is 0x10e. dot_ll is
     * 0x00c7, outside that run.
     */
    public static final int dot_0 = 0x7f0b010b;

    public static final int dot_1 = 0x7f0b010c;

    public static final int dot_2 = 0x7f0b010d;

    public static final int dot_3 = 0x7f0b010e;

    public static final int dot_ll = 0x7f0b00c7;

    public static final int down_click_linearLayout = 0x7f0b00d7;

    public static final int downlaod_progress_horizontal = 0x7f0b0168;

    public static final int download_app_name = 0x7f0b0166;

    public static final int download_app_version = 0x7f0b0167;

    public static final int download_btn = 0x7f0b0102;

    /**
     * download_icon has the lowest value in the class, 0x7f0b0000. A lower half of zero is an
     * ordinary value here, not a marker for an unset field.
     */
    public static final int download_icon = 0x7f0b0000;

    public static final int download_layout = 0x7f0b0162;

    public static final int download_name = 0x7f0b0001;

    public static final int email_et = 0x7f0b0030;

    public static final int email_rl = 0x7f0b002f;

    public static final int emoji_btn = 0x7f0b01d7;

    public static final int emoji_gd = 0x7f0b0025;

    public static final int emoji_ll = 0x7f0b004f;

    public static final int emoji_pic_ll = 0x7f0b019a;

    public static final int etEdit = 0x7f0b01d5;

    public static final int evaluate_back_btn = 0x7f0b0029;

    public static final int evaluate_btn = 0x7f0b0149;

    public static final int evaluate_iv = 0x7f0b0027;

    public static final int evaluate_like_btn = 0x7f0b0028;

    public static final int evaluate_rl = 0x7f0b0026;

    public static final int exit_btn = 0x7f0b014c;

    public static final int expression_btn = 0x7f0b01a4;

    public static final int fans_ll = 0x7f0b0256;

    public static final int fans_num_tv = 0x7f0b002d;

    public static final int fansnum_tv = 0x7f0b0018;

    public static final int feedback_btn = 0x7f0b023e;

    public static final int feedback_rl = 0x7f0b0148;

    public static final int final_tv = 0x7f0b0243;

    public static final int first_tv = 0x7f0b0242;

    /**
     * fl is declared first, then flPic, then floor_tv, because 'P' (0x50) sorts before 'o' (0x6f).
     * Their values 0x195, 0x1d2 and 0x223 share no pattern.
     */
    public static final int fl = 0x7f0b0195;

    public static final int flPic = 0x7f0b01d2;

    public static final int floor_tv = 0x7f0b0223;

    public static final int flowers_btn = 0x7f0b0084;

    public static final int forget_btn = 0x7f0b0031;

    public static final int forget_password_btn = 0x7f0b011e;

    public static final int forget_password_imageView = 0x7f0b012b;

    public static final int forget_password_iv = 0x7f0b012c;

    public static final int frame_layout = 0x7f0b011f;

    public static final int gallery = 0x7f0b0107;

    public static final int go_page_btn = 0x7f0b0206;

    public static final int grid_view = 0x7f0b000e;

    public static final int gridview_item_pic_iv = 0x7f0b00c3;

    public static final int gridview_item_title_tv = 0x7f0b00c4;

    public static final int group_chat_add_btn = 0x7f0b003d;

    public static final int group_chat_back = 0x7f0b0036;

    public static final int group_chat_clear_btn = 0x7f0b0039;

    public static final int group_chat_emoji_iv = 0x7f0b0044;

    public static final int group_chat_emoji_iv1 = 0x7f0b004a;

    public static final int group_chat_location_iv = 0x7f0b0048;

    /**
     * group_chat_msg_pic_gy is 0xb2 and group_chat_msg_pic_iv is 0xb1. Declaration order puts gy
     * first, but iv has the lower value.
     */
    public static final int group_chat_msg_pic_gy = 0x7f0b00b2;

    public static final int group_chat_msg_pic_iv = 0x7f0b00b1;

    public static final int group_chat_msg_pic_num_tv = 0x7f0b00b3;

    /**
     * group_chat_photo_iv (0x45) and group_chat_photograph_iv (0x46) are separate fields that
     * share a prefix. A search on "photo" will find both.
     */
    public static final int group_chat_photo_iv = 0x7f0b0045;

    public static final int group_chat_photograph_iv = 0x7f0b0046;

    public static final int group_chat_set_btn = 0x7f0b0038;

    public static final int group_chat_speech_input_iv = 0x7f0b0049;

    public static final int group_chat_title_name = 0x7f0b0037;

    public static final int group_chat_top_bar_rl = 0x7f0b0035;

    public static final int guan_zhu_rl = 0x7f0b0174;

    public static final int guang_zhu_title_tv = 0x7f0b0177;

    public static final int guide_more_rl = 0x7f0b0212;

    public static final int guide_release = 0x7f0b022b;

    public static final int guide_topic_2 = 0x7f0b0213;

    public static final int guide_topic_3 = 0x7f0b0214;

    public static final int guide_topic_rl = 0x7f0b0211;

    public static final int hallPicShowLay = 0x7f0b017e;

    public static final int has_pic_iv = 0x7f0b0238;

    public static final int head_arrowImageView = 0x7f0b014f;

    public static final int head_contentLayout = 0x7f0b014d;

    public static final int head_frame_view = 0x7f0b014e;

    public static final int head_image = 0x7f0b025e;

    public static final int head_iv = 0x7f0b002a;

    public static final int head_lastUpdatedTextView = 0x7f0b0152;

    public static final int head_progressBar = 0x7f0b0150;

    public static final int head_right_iv = 0x7f0b025d;

    public static final int head_rl = 0x7f0b0012;

    public static final int head_tipsTextView = 0x7f0b0151;

    public static final int head_touxiang_rl = 0x7f0b024a;

    public static final int hor_driver = 0x7f0b0217;

    public static final int idonum_tv = 0x7f0b0017;

    /**
     * image1 to image4 are 0x186 to 0x189, so imageN is 0x185 + N. The plain image field is 0x17b
     * and does not belong to that run.
     */
    public static final int image = 0x7f0b017b;

    public static final int image1 = 0x7f0b0186;

    public static final int image2 = 0x7f0b0187;

    public static final int image3 = 0x7f0b0188;

    public static final int image4 = 0x7f0b0189;

    public static final int image_iv = 0x7f0b0024;

    /**
     * inputAccount_ll and inputPassword_ll come before input_content_et because 'A' and 'P' sort
     * below '_'. Their values are 0x122 and 0x127.
     */
    public static final int inputAccount_ll = 0x7f0b0122;

    public static final int inputPassword_ll = 0x7f0b0127;

    public static final int input_content_et = 0x7f0b01a7;

    public static final int input_content_rl = 0x7f0b01a0;

    public static final int input_content_tv = 0x7f0b01a1;

    public static final int input_et = 0x7f0b002e;

    public static final int input_mail = 0x7f0b0126;

    public static final int input_password = 0x7f0b0128;

    public static final int input_title_et = 0x7f0b0199;

    public static final int input_title_rl = 0x7f0b0197;

    public static final int input_title_tv = 0x7f0b0198;

    public static final int input_type_rl = 0x7f0b01a2;

    public static final int intercom_iv = 0x7f0b00b5;

    /**
     * The invite_ digits do not follow value order. invite_1 is 0xfa, invite_2 0xfb, invite_3
     * 0xfe, invite_4 0xfc, invite_5 0xff and invite_6 0xfd. Adding to invite_1 does not step
     * through them: 0xfa + 2 = 0xfc is invite_4, not invite_3.
     */
    public static final int invite_1 = 0x7f0b00fa;

    public static final int invite_2 = 0x7f0b00fb;

    public static final int invite_3 = 0x7f0b00fe;

    public static final int invite_4 = 0x7f0b00fc;

    public static final int invite_5 = 0x7f0b00ff;

    public static final int invite_6 = 0x7f0b00fd;

    public static final int invite_btn = 0x7f0b023d;

    /**
     * invite_cancle_btn is 0x100, right after invite_5 at 0xff. invite_friend_rl, at 0xf9, is
     * below every numbered invite_ field.
     */
    public static final int invite_cancle_btn = 0x7f0b0100;

    public static final int invite_friend_rl = 0x7f0b00f9;

    public static final int invite_rl = 0x7f0b0147;

    public static final int ivDelPic = 0x7f0b01d4;

    public static final int ivImage = 0x7f0b01d3;

    public static final int iv_tab_icon = 0x7f0b0141;

    public static final int jingping_iv = 0x7f0b018d;

    public static final int join_bang_iv = 0x7f0b0179;

    public static final int join_bang_rl = 0x7f0b0178;

    public static final int join_blacklist_btn = 0x7f0b025b;

    public static final int join_btn = 0x7f0b023c;

    public static final int jubao_btn = 0x7f0b01d9;

    public static final int keyboard_btn = 0x7f0b003c;

    public static final int keyboard_rl = 0x7f0b01c8;

    /**
     * The left_ fields span 0x89 to 0x9a and the right_ fields span 0x9b to 0xae. Matching names
     * are not a fixed distance apart: left_date_tv 0x89 to right_date_tv 0x9b is 0x12, while
     * left_content_rl 0x8e to right_content_rl 0x9f is 0x11.
     */
    public static final int left_content_rl = 0x7f0b008e;

    public static final int left_content_tv = 0x7f0b008f;

    public static final int left_date_tv = 0x7f0b0089;

    public static final int left_error_tv = 0x7f0b0092;

    public static final int left_image = 0x7f0b0090;

    public static final int left_ll = 0x7f0b008b;

    public static final int left_location_iv = 0x7f0b0098;

    public static final int left_member_touXiang = 0x7f0b008d;

    public static final int left_share_bang_title_tv = 0x7f0b0097;

    public static final int left_share_content_rl = 0x7f0b0091;

    public static final int left_share_content_tv = 0x7f0b0096;

    public static final int left_share_image = 0x7f0b0095;

    public static final int left_share_mcontent_rl = 0x7f0b0093;

    public static final int left_share_title_tv = 0x7f0b0094;

    public static final int left_touXiang_fl = 0x7f0b008c;

    public static final int left_unread_image = 0x7f0b0099;

    public static final int left_video_time_tv = 0x7f0b009a;

    public static final int letter_btn = 0x7f0b013d;

    public static final int letter_lv = 0x7f0b0140;

    public static final int letter_rl = 0x7f0b013b;

    public static final int letter_unread_tv = 0x7f0b013e;

    public static final int letter_view = 0x7f0b013c;

    public static final int like_num_tv = 0x7f0b0228;

    public static final int list_view = 0x7f0b01c3;

    public static final int ll = 0x7f0b0034;

    public static final int llImage = 0x7f0b01ce;

    public static final int ll_text_limit_unit = 0x7f0b01d0;

    public static final int loading_iv = 0x7f0b01e6;

    /**
     * loginAsTencentQQ (0x135) is declared before loginAsTencentWeiBo (0x134) because 'Q' sorts
     * below 'W', yet its value is one higher.
     */
    public static final int loginAsSinaWeiBo = 0x7f0b0133;

    public static final int loginAsTencentQQ = 0x7f0b0135;

    public static final int loginAsTencentWeiBo = 0x7f0b0134;

    /**
     * login_btn (0x11a) and login_button (0x12f) are separate fields with separate values, as are
     * register_btn and register_button further down.
     */
    public static final int login_btn = 0x7f0b011a;

    public static final int login_button = 0x7f0b012f;

    public static final int login_email_iv = 0x7f0b0114;

    public static final int login_iv = 0x7f0b0123;

    public static final int login_more_rl = 0x7f0b0115;

    public static final int login_or_iv = 0x7f0b0119;

    public static final int login_qq_iv = 0x7f0b0116;

    public static final int login_rl = 0x7f0b0111;

    public static final int login_select_iv = 0x7f0b0121;

    public static final int login_sina_iv = 0x7f0b0118;

    public static final int login_tip_iv = 0x7f0b0129;

    public static final int login_wechat_iv = 0x7f0b0117;

    public static final int logo_iv = 0x7f0b0120;

    public static final int lv = 0x7f0b0008;

    public static final int m_background = 0x7f0b00c8;

    public static final int manage_app = 0x7f0b00d9;

    public static final int max_ll = 0x7f0b00c2;

    public static final int maybe = 0x7f0b00de;

    public static final int maybe_list = 0x7f0b00df;

    public static final int member_head_rl = 0x7f0b025c;

    public static final int member_num_iv = 0x7f0b0235;

    public static final int member_num_tv = 0x7f0b0236;

    public static final int member_rl = 0x7f0b0011;

    public static final int member_touXiang = 0x7f0b0013;

    public static final int member_touXiang_small = 0x7f0b0175;

    public static final int menu_fm = 0x7f0b0272;

    public static final int menu_setting = 0x7f0b0273;

    public static final int micro_diary_show_max_image_iv = 0x7f0b00bb;

    public static final int middle_rl = 0x7f0b0279;

    public static final int more_operating_ll = 0x7f0b0259;

    public static final int name = 0x7f0b01c7;

    public static final int name_tv = 0x7f0b0103;

    public static final int near_iv = 0x7f0b024e;

    public static final int near_tv = 0x7f0b024f;

    public static final int new_lv = 0x7f0b00c1;

    public static final int new_password_et = 0x7f0b0247;

    public static final int new_tv = 0x7f0b00bf;

    public static final int next_btn = 0x7f0b0196;

    public static final int next_time = 0x7f0b00db;

    public static final int nick_et = 0x7f0b0190;

    public static final int nick_rl = 0x7f0b018f;

    public static final int nick_tv = 0x7f0b002b;

    public static final int nickname_et = 0x7f0b0249;

    public static final int nickname_right_iv = 0x7f0b0262;

    public static final int nickname_rl = 0x7f0b0261;

    public static final int nickname_tv = 0x7f0b0016;

    public static final int no_search_rl = 0x7f0b0009;

    public static final int notSave = 0x7f0b01b4;

    public static final int notification_background = 0x7f0b0153;

    public static final int notification_btn = 0x7f0b0139;

    public static final int notification_diffsize = 0x7f0b015f;

    public static final int notification_fullsize = 0x7f0b015e;

    public static final int notification_icon = 0x7f0b0155;

    public static final int notification_layout = 0x7f0b0154;

    public static final int notification_ll = 0x7f0b0173;

    public static final int notification_lv = 0x7f0b013f;

    public static final int notification_name = 0x7f0b0157;

    public static final int notification_right = 0x7f0b0159;

    public static final int notification_right_left = 0x7f0b015a;

    public static final int notification_right_top_left = 0x7f0b015b;

    public static final int notification_right_under_left = 0x7f0b015d;

    public static final int notification_rl = 0x7f0b0137;

    public static final int notification_title = 0x7f0b0156;

    public static final int notification_unread_tv = 0x7f0b013a;

    public static final int notification_update_icon = 0x7f0b0160;

    public static final int notification_update_text = 0x7f0b0161;

    public static final int notification_version = 0x7f0b015c;

    public static final int notification_view = 0x7f0b0138;

    public static final int numbers_btn = 0x7f0b0087;

    public static final int ok_btn = 0x7f0b000f;

    public static final int old_password_et = 0x7f0b0246;

    public static final int other_operation = 0x7f0b00d8;

    public static final int overlay = 0x7f0b01c5;

    public static final int page_list = 0x7f0b0244;

    public static final int page_rl = 0x7f0b0241;

    public static final int page_tv = 0x7f0b0240;

    public static final int password_et = 0x7f0b011d;

    public static final int password_rl = 0x7f0b011c;

    public static final int pb = 0x7f0b0033;

    public static final int personal_rl = 0x7f0b0144;

    public static final int pic = 0x7f0b0220;

    public static final int pic_btn = 0x7f0b01a5;

    public static final int pic_count = 0x7f0b01c0;

    public static final int pic_frame = 0x7f0b0278;

    public static final int pic_ll = 0x7f0b0185;

    public static final int pic_rl = 0x7f0b001d;

    public static final int pic_view = 0x7f0b0226;

    public static final int private_letter_iv = 0x7f0b024c;

    public static final int progress = 0x7f0b017f;

    /**
     * A blank final, assigned 0x7f0b01b1 in the static block. Three fields here differ only by
     * case or an underscore: ProgressBar is 0x00bc, progressBar is 0x01b1 and progress_bar is
     * 0x017c. This one alone is read at run time and cannot be a case label.
     */
    public static final int progressBar;

    public static final int progress_bar = 0x7f0b017c;

    public static final int progress_ll = 0x7f0b010f;

    public static final int qa_arrow_down = 0x7f0b028c;

    public static final int qa_arrow_up = 0x7f0b028b;

    public static final int query_all_content = 0x7f0b0180;

    public static final int query_all_content_scrollview = 0x7f0b0181;

    public static final int query_all_content_tv = 0x7f0b0182;

    public static final int quote_tv = 0x7f0b0239;

    /**
     * The four recommend groups repeat a block of six values. For group N, recommend_linN is 0xe0
     * + 6(N-1), followed in order by recommend_logoN, rec_installN, recommend_proN, statusN and
     * recommendN. For example, N = 3 gives recommend_lin3 0xec, rec_install3 0xee and recommend3
     * 0xf1, which match the literals.
     */
    public static final int rec_install1 = 0x7f0b00e2;

    public static final int rec_install2 = 0x7f0b00e8;

    public static final int rec_install3 = 0x7f0b00ee;

    public static final int rec_install4 = 0x7f0b00f4;

    public static final int recommend1 = 0x7f0b00e5;

    public static final int recommend2 = 0x7f0b00eb;

    public static final int recommend3 = 0x7f0b00f1;

    public static final int recommend4 = 0x7f0b00f7;

    public static final int recommend_lin1 = 0x7f0b00e0;

    public static final int recommend_lin2 = 0x7f0b00e6;

    public static final int recommend_lin3 = 0x7f0b00ec;

    public static final int recommend_lin4 = 0x7f0b00f2;

    public static final int recommend_logo1 = 0x7f0b00e1;

    public static final int recommend_logo2 = 0x7f0b00e7;

    public static final int recommend_logo3 = 0x7f0b00ed;

    public static final int recommend_logo4 = 0x7f0b00f3;

    public static final int recommend_lv = 0x7f0b00c0;

    public static final int recommend_pro1 = 0x7f0b00e3;

    public static final int recommend_pro2 = 0x7f0b00e9;

    public static final int recommend_pro3 = 0x7f0b00ef;

    public static final int recommend_pro4 = 0x7f0b00f5;

    public static final int recommend_tv = 0x7f0b00be;

    public static final int record_dialog_ll = 0x7f0b00b4;

    public static final int refresh_sms_btn = 0x7f0b01c9;

    public static final int register_btn = 0x7f0b0191;

    public static final int register_button = 0x7f0b0130;

    public static final int register_iv = 0x7f0b0125;

    public static final int register_select_iv = 0x7f0b0124;

    public static final int register_tip_iv = 0x7f0b012a;

    /**
     * registr_btn is a separate field spelled as it stands. Its value 0x11b differs from
     * register_btn (0x191) and register_button (0x130). It sorts after register_tip_iv because 'r'
     * comes after 'e' at the seventh character.
     */
    public static final int registr_btn = 0x7f0b011b;

    public static final int remind_setting_rl = 0x7f0b01eb;

    public static final int reply_num_iv = 0x7f0b0233;

    public static final int reply_num_tv = 0x7f0b0234;

    public static final int report_btn = 0x7f0b025a;

    /**
     * The right_ group has four names with no left_ counterpart: right_image_progress,
     * right_no_send_image, right_progress and right_share_image_progress. This is why the right_
     * run is longer than the left_ run.
     */
    public static final int right_content_rl = 0x7f0b009f;

    public static final int right_content_tv = 0x7f0b00a0;

    public static final int right_date_tv = 0x7f0b009b;

    public static final int right_image = 0x7f0b00a1;

    public static final int right_image_progress = 0x7f0b00a2;

    public static final int right_ll = 0x7f0b009c;

    public static final int right_location_iv = 0x7f0b00aa;

    public static final int right_member_touXiang = 0x7f0b009e;

    public static final int right_no_send_image = 0x7f0b00ad;

    public static final int right_progress = 0x7f0b00ae;

    public static final int right_rl = 0x7f0b0218;

    public static final int right_share_bang_title_tv = 0x7f0b00a9;

    public static final int right_share_content_rl = 0x7f0b00a3;

    public static final int right_share_content_tv = 0x7f0b00a8;

    public static final int right_share_image = 0x7f0b00a6;

    public static final int right_share_image_progress = 0x7f0b00a7;

    public static final int right_share_mcontent_rl = 0x7f0b00a4;

    public static final int right_share_title_tv = 0x7f0b00a5;

    public static final int right_touXiang_fl = 0x7f0b009d;

    public static final int right_unread_image = 0x7f0b00ab;

    public static final int right_video_time_tv = 0x7f0b00ac;

    /**
     * rl comes before rlTitle and rlTotal because a name that is a prefix of another sorts first.
     * Their values are 0x022, 0x1cb and 0x1cf.
     */
    public static final int rl = 0x7f0b0022;

    public static final int rlTitle = 0x7f0b01cb;

    public static final int rlTotal = 0x7f0b01cf;

    public static final int save = 0x7f0b01b5;

    public static final int save_btn = 0x7f0b00b0;

    public static final int save_pic_ll = 0x7f0b00af;

    public static final int search_btn = 0x7f0b01ba;

    public static final int search_choose_iv = 0x7f0b01b8;

    public static final int search_choose_tv = 0x7f0b01b7;

    public static final int search_edit = 0x7f0b01b9;

    public static final int search_icon_iv = 0x7f0b000d;

    public static final int search_ll = 0x7f0b01c2;

    public static final int search_localcache_iv = 0x7f0b01bc;

    public static final int search_localcache_tv = 0x7f0b01bd;

    public static final int search_rl = 0x7f0b000c;

    public static final int search_topic_tv = 0x7f0b01be;

    public static final int search_user_tv = 0x7f0b01bf;

    /**
     * seekBar (0x023) and seekbar (0x200) differ only in the case of one letter. Both compile, so
     * choosing the wrong one yields the other value without any error.
     */
    public static final int seekBar = 0x7f0b0023;

    public static final int seekbar = 0x7f0b0200;

    public static final int seekbar_rl = 0x7f0b01ff;

    public static final int select_pic_from_album_btn = 0x7f0b004c;

    public static final int select_pic_from_camera_btn = 0x7f0b004d;

    public static final int select_pic_ll = 0x7f0b004b;

    public static final int send_btn = 0x7f0b0040;

    public static final int send_disable_btn = 0x7f0b0041;

    public static final int separator = 0x7f0b0131;

    public static final int setup_app_name = 0x7f0b016a;

    public static final int setup_app_version = 0x7f0b016b;

    public static final int setup_icon = 0x7f0b016d;

    public static final int setup_layout = 0x7f0b0169;

    public static final int setup_message = 0x7f0b016c;

    public static final int setup_text = 0x7f0b016e;

    public static final int shadow_tv = 0x7f0b008a;

    public static final int share_binding_rl = 0x7f0b026b;

    public static final int share_binding_tv = 0x7f0b026c;

    public static final int share_btn = 0x7f0b01da;

    public static final int share_qq_iv = 0x7f0b026e;

    public static final int share_sina_iv = 0x7f0b026d;

    public static final int share_wechat_iv = 0x7f0b026f;

    public static final int show_btn = 0x7f0b00b9;

    public static final int show_tv = 0x7f0b00ba;

    public static final int signature_right_iv = 0x7f0b0269;

    public static final int signature_rl = 0x7f0b0268;

    public static final int signature_tv = 0x7f0b026a;

    public static final int size_tv = 0x7f0b0106;

    public static final int smail_btn = 0x7f0b0083;

    public static final int soft_description_tv = 0x7f0b0109;

    public static final int soft_name = 0x7f0b0101;

    public static final int sort_iv = 0x7f0b01f0;

    public static final int sort_iv2 = 0x7f0b020c;

    public static final int sort_rl = 0x7f0b01ef;

    public static final int sort_rl2 = 0x7f0b020a;

    public static final int sort_tv = 0x7f0b01db;

    public static final int sound_record_again_btn = 0x7f0b01de;

    public static final int sound_record_btn = 0x7f0b01e2;

    public static final int sound_record_iv = 0x7f0b01df;

    public static final int sound_record_play_btn = 0x7f0b01e4;

    public static final int sound_record_prompt_tv = 0x7f0b01dd;

    public static final int sound_record_rl = 0x7f0b01dc;

    public static final int sound_record_stop_btn = 0x7f0b01e3;

    public static final int sound_record_suspend_btn = 0x7f0b01e5;

    public static final int sound_record_time_chronometer = 0x7f0b01e0;

    public static final int sound_record_time_play_tv = 0x7f0b01e1;

    public static final int sound_rl = 0x7f0b01a8;

    public static final int sound_slip_btn = 0x7f0b01aa;

    public static final int sound_tv = 0x7f0b01a9;

    public static final int speech_bg_btn = 0x7f0b003e;

    public static final int speech_btn = 0x7f0b003b;

    /**
     * state_10_iv sorts first because '1' followed by '0' beats '1' followed by '_'. Its value
     * still comes last. state_1_iv to state_9_iv are 0x280 to 0x288, so state_k_iv is 0x27f + k,
     * and k = 10 gives 0x289.
     */
    public static final int state_10_iv = 0x7f0b0289;

    public static final int state_1_iv = 0x7f0b0280;

    public static final int state_2_iv = 0x7f0b0281;

    public static final int state_3_iv = 0x7f0b0282;

    public static final int state_4_iv = 0x7f0b0283;

    public static final int state_5_iv = 0x7f0b0284;

    public static final int state_6_iv = 0x7f0b0285;

    public static final int state_7_iv = 0x7f0b0286;

    public static final int state_8_iv = 0x7f0b0287;

    public static final int state_9_iv = 0x7f0b0288;

    /**
     * status, status_img and status_txt form the run 0x163 to 0x165. status1 to status4 belong to
     * the six-value recommend blocks, at 0xe4 + 6(N-1).
     */
    public static final int status = 0x7f0b0163;

    public static final int status1 = 0x7f0b00e4;

    public static final int status2 = 0x7f0b00ea;

    public static final int status3 = 0x7f0b00f0;

    public static final int status4 = 0x7f0b00f6;

    public static final int status_img = 0x7f0b0164;

    public static final int status_txt = 0x7f0b0165;

    public static final int synchronous_btn = 0x7f0b01a6;

    public static final int synchronous_ll = 0x7f0b019b;

    public static final int synchronous_ok_btn = 0x7f0b019f;

    public static final int synchronous_share_qq_iv = 0x7f0b019d;

    public static final int synchronous_share_sina_iv = 0x7f0b019c;

    public static final int synchronous_share_wechat_iv = 0x7f0b019e;

    public static final int system_set_rl = 0x7f0b0145;

    public static final int tag_hsv = 0x7f0b014a;

    public static final int tag_ll = 0x7f0b014b;

    public static final int tag_tv = 0x7f0b01ed;

    public static final int task_progress = 0x7f0b0158;

    /**
     * text1 is 0x1d6 and textView is 0x1af. textView1 and textView2 follow as blank finals at
     * 0x1b0 and 0x1b3. Together with button1, progressBar and button2 they fill the run 0x1ae to
     * 0x1b3.
     */
    public static final int text1 = 0x7f0b01d6;

    public static final int textView = 0x7f0b01af;

    /**
     * A blank final, assigned 0x7f0b01b0 in the static block, one above textView's constant
     * 0x7f0b01af.
     */
    public static final int textView1;

    /**
     * A blank final, assigned 0x7f0b01b3 in the static block. The constant notSave follows it at
     * 0x7f0b01b4.
     */
    public static final int textView2;

    public static final int time_tv = 0x7f0b018a;

    public static final int title_bar_ll = 0x7f0b0136;

    public static final int title_bg_rl = 0x7f0b0229;

    public static final int title_bottom_rl = 0x7f0b022c;

    public static final int title_ll = 0x7f0b0015;

    public static final int title_rl = 0x7f0b0112;

    public static final int title_top_rl = 0x7f0b0005;

    public static final int title_top_rl2 = 0x7f0b0208;

    public static final int title_tv = 0x7f0b0007;

    public static final int title_tv2 = 0x7f0b020b;

    public static final int top_rl = 0x7f0b027a;

    /**
     * topci_detail_content_rl is used exactly as spelled. It sorts ahead of every topic_ field
     * because 'c' comes before 'i' at the fourth character. Its value 0x21a sits between
     * topic_detail_content_bottom_rl (0x219) and topic_detail_content_tv (0x21b).
     */
    public static final int topci_detail_content_rl = 0x7f0b021a;

    public static final int topic_back_page_iv = 0x7f0b0202;

    public static final int topic_desc_tv = 0x7f0b022f;

    public static final int topic_detail_bottom_more_btn = 0x7f0b01f7;

    public static final int topic_detail_bottom_rl = 0x7f0b01f5;

    public static final int topic_detail_content_bottom_rl = 0x7f0b0219;

    public static final int topic_detail_content_top_rl = 0x7f0b0222;

    public static final int topic_detail_content_tv = 0x7f0b021b;

    public static final int topic_detail_page_num_tv = 0x7f0b0205;

    public static final int topic_detail_page_rl = 0x7f0b01fe;

    public static final int topic_detail_quote_tv = 0x7f0b021c;

    public static final int topic_detail_top_rl = 0x7f0b01ee;

    public static final int topic_detail_top_rl2 = 0x7f0b0207;

    public static final int topic_end_page_iv = 0x7f0b0203;

    public static final int topic_head_iv = 0x7f0b0184;

    public static final int topic_head_rl = 0x7f0b0183;

    public static final int topic_home_page_iv = 0x7f0b0201;

    public static final int topic_list_item_title_tv = 0x7f0b0237;

    public static final int topic_list_iv = 0x7f0b022e;

    public static final int topic_lv = 0x7f0b01bb;

    public static final int topic_name_tv = 0x7f0b0230;

    public static final int topic_next_page_iv = 0x7f0b0204;

    public static final int topic_num_iv = 0x7f0b0231;

    public static final int topic_num_tv = 0x7f0b0232;

    public static final int topic_pic_rl = 0x7f0b022d;

    public static final int topic_reply_bottom_rl = 0x7f0b01fa;

    public static final int topic_reply_content_et = 0x7f0b01f9;

    public static final int topic_reply_emoji_btn = 0x7f0b01fb;

    public static final int topic_reply_pic_btn = 0x7f0b01fc;

    public static final int topic_reply_rl = 0x7f0b01f6;

    public static final int topic_reply_send_btn = 0x7f0b01f8;

    public static final int topic_reply_voice_btn = 0x7f0b01fd;

    public static final int topic_share_btn = 0x7f0b01f1;

    public static final int topic_share_btn2 = 0x7f0b020d;

    public static final int topic_title_ll = 0x7f0b01f2;

    public static final int topic_title_ll2 = 0x7f0b020e;

    public static final int topic_title_tv = 0x7f0b01f4;

    public static final int topic_title_tv2 = 0x7f0b0210;

    public static final int touXiang = 0x7f0b01ec;

    public static final int touXiang_fl = 0x7f0b016f;

    public static final int tourist_personal_rl = 0x7f0b023a;

    public static final int tv = 0x7f0b0010;

    public static final int tv_text_limit = 0x7f0b01d1;

    public static final int update = 0x7f0b00d3;

    public static final int update_msg = 0x7f0b00d4;

    public static final int update_msg1 = 0x7f0b00d5;

    public static final int update_msg2 = 0x7f0b00d6;

    /**
     * The three update_notification_ fields run against their names. progresstext is 0x0002,
     * progressblock 0x0003 and progressbar 0x0004, so they are declared in descending value order.
     */
    public static final int update_notification_progressbar = 0x7f0b0004;

    public static final int update_notification_progressblock = 0x7f0b0003;

    public static final int update_notification_progresstext = 0x7f0b0002;

    public static final int update_password_rl = 0x7f0b01e9;

    public static final int upload_status = 0x7f0b00d2;

    public static final int user_rl = 0x7f0b0215;

    public static final int version_tv = 0x7f0b0105;

    public static final int vibration_rl = 0x7f0b01ab;

    public static final int vibration_slip_btn = 0x7f0b01ad;

    public static final int vibration_tv = 0x7f0b01ac;

    public static final int viewflipper = 0x7f0b010a;

    /**
     * viewpager (0x27e) is not part of the numbered run. viewpager1 to viewpager5 are 0x7e to
     * 0x82, so viewpagerN is 0x7d + N, and viewpager1 follows circle_5_10 at 0x7d.
     */
    public static final int viewpager = 0x7f0b027e;

    public static final int viewpager1 = 0x7f0b007e;

    public static final int viewpager2 = 0x7f0b007f;

    public static final int viewpager3 = 0x7f0b0080;

    public static final int viewpager4 = 0x7f0b0081;

    public static final int viewpager5 = 0x7f0b0082;

    public static final int vocie_btn = 0x7f0b01a3;

    public static final int vp = 0x7f0b00c6;

    public static final int warning_iv = 0x7f0b00b8;

    public static final int web = 0x7f0b0276;

    public static final int weiBo_tv = 0x7f0b0132;

    public static final int wifi_download = 0x7f0b00da;

    public static final int wo_de_bang_banner_rl = 0x7f0b00c5;

    public static final int zan_iv = 0x7f0b0227;

    /**
     * The zan_popup_ fields also run against their names. num_tv is 0x27b, like_tv 0x27c and
     * like_iv 0x27d.
     */
    public static final int zan_popup_like_iv = 0x7f0b027d;

    public static final int zan_popup_like_tv = 0x7f0b027c;

    public static final int zan_popup_num_tv = 0x7f0b027b;

    /**
     * zan_progress is 0x28a, one above state_10_iv at 0x289. Only qa_arrow_up (0x28b) and
     * qa_arrow_down (0x28c) are higher.
     */
    public static final int zan_progress = 0x7f0b028a;

    public static final int zhiding_iv = 0x7f0b018e;

    static {
        // This static initializer runs once, when the class is first initialized, for example on
        // the first read of one of these five fields. Reading only the initialized constants does
        // not start it. Java requires each blank final to be assigned exactly once here. Leaving
        // one out or assigning one twice is a compile error.
        button1 = 0x7f0b01ae;
        // These values are set at run time, so changing a number here takes effect for readers
        // without recompiling them. A change to any initialized field above only reaches classes
        // compiled after it.
        button2 = 0x7f0b01b2;
        // This is the camel-case progressBar, not the ProgressBar constant near the top of the
        // class. The value 0x01b1 falls between textView1 (0x01b0) and button2 (0x01b2).
        progressBar = 0x7f0b01b1;
        textView1 = 0x7f0b01b0;
        textView2 = 0x7f0b01b3;
    }

}
