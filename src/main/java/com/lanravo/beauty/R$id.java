/*
 * Holds integer identifiers as named constants in com.lanravo.beauty. Each entry is a public
 * static final int, and the class has no methods or other state. Other code reads these values
 * statically to refer to an item by name instead of by number. Each value is a compile-time
 * constant, so the Java compiler copies the number into every class that uses it; a changed value
 * reaches callers only after they are recompiled. The entries are listed mostly in name order,
 * which often differs from numeric order, so neither the place of a name nor its numeric suffix
 * tells you its value.
 */
package com.lanravo.beauty;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but every member is static and no instance is ever needed. Because the fields are
 * constant expressions, callers can use them directly as case labels in a switch statement, which
 * would not compile with non-final or non-constant fields.
 */
public final class R$id {
	/**
	 * The four capitalised ProgressBar names come before the lowercase entries and hold
	 * 2131427516, 2131427702, 2131427706 and 2131427873. Java identifiers are case-sensitive, so
	 * ProgressBar is a separate constant from progressBar and progress_bar further down, each with
	 * its own value.
	 */
	public static final int ProgressBar = 2131427516;
	public static final int ProgressBar_guang_zhu = 2131427702;
	public static final int ProgressBar_join = 2131427706;
	public static final int ProgressBar_pic = 2131427873;
	/**
	 * MyLetterListView01 comes after the ProgressBar names even though M sorts before P. Position
	 * in this list carries no meaning, so look up a name instead of assuming where it sits.
	 */
	public static final int MyLetterListView01 = 2131427780;
	public static final int account_rl = 2131427935;
	public static final int account_tv = 2131427936;
	public static final int action_ll = 2131427386;
	public static final int action_ll2 = 2131427786;
	public static final int action_tv = 2131427697;
	public static final int add_ll = 2131427394;
	public static final int add_ll1 = 2131427395;
	public static final int add_ll2 = 2131427399;
	public static final int agreement_cb = 2131427629;
	public static final int agreement_iv = 2131427630;
	public static final int alpha = 2131427782;
	public static final int amp_iv = 2131427510;
	public static final int animator = 2131427517;
	public static final int app_logo = 2131427530;
	public static final int app_logo_province = 2131427531;
	public static final int app_name = 2131427532;
	public static final int app_name_title = 2131427529;
	public static final int app_need_size = 2131427535;
	public static final int app_progress = 2131427536;
	public static final int app_size = 2131427534;
	public static final int app_version = 2131427533;
	public static final int area_right_iv = 2131427942;
	public static final int area_rl = 2131427941;
	public static final int area_tv = 2131427943;
	/**
	 * Names with a shared prefix are not always close in value. attention_iv is 2131427915 and
	 * attention_ll is 2131427925, but attention_num_tv is 2131427372. The account_rl and
	 * account_tv pair just above do happen to be adjacent, at 2131427935 and 2131427936.
	 */
	public static final int attention_iv = 2131427915;
	public static final int attention_ll = 2131427925;
	public static final int attention_num_tv = 2131427372;
	public static final int authentication_iv = 2131427696;
	/**
	 * back is 2131427334 but back2 is 2131427849. A trailing digit does not place a value next to
	 * its unsuffixed partner.
	 */
	public static final int back = 2131427334;
	public static final int back2 = 2131427849;
	public static final int back_button = 2131427709;
	public static final int bang_name = 2131427777;
	public static final int beauty_icon_iv = 2131427603;
	public static final int bells_btn = 2131427461;
	public static final int bg_rl = 2131427899;
	public static final int blacklist_rl = 2131427818;
	public static final int bname_tv = 2131427354;
	public static final int bottom_btn_ll = 2131427924;
	public static final int bottom_rl = 2131427967;
	public static final int bottom_split = 2131427877;
	public static final int bottom_view = 2131427862;
	public static final int bpic_iv = 2131427827;
	public static final int bpic_iv2 = 2131427855;
	public static final int bt_load = 2131427378;
	public static final int btnClose = 2131427788;
	public static final int btnSend = 2131427789;
	public static final int btn_gear = 2131427953;
	public static final int btn_more = 2131427952;
	public static final int btn_publish = 2131427882;
	/**
	 * button1 and button2 are 2131427758 and 2131427762, with textView, textView1 and progressBar
	 * taking the three values between them. Code that steps from one numbered button to the next
	 * by adding one would land on the wrong constant.
	 */
	public static final int button1 = 2131427758;
	public static final int button2 = 2131427762;
	public static final int cancel = 2131427766;
	public static final int cancel_btn = 2131427348;
	public static final int cancel_iv = 2131427511;
	public static final int cancel_select_pic_btn = 2131427406;
	public static final int cars_btn = 2131427462;
	public static final int check_version_tv = 2131427651;
	public static final int checkversion_rl = 2131427654;
	public static final int circleProgressBar = 2131427600;
	/**
	 * The circle groups run in unbroken sequence. Each _ll entry is one below its _1 entry, and
	 * the _n entry equals the _ll value plus n. For example, circle_3_7 is circle_3_ll + 7 =
	 * 2131427425 + 7 = 2131427432. Group 1 spans 2131427408 to 2131427417, and the later groups
	 * follow straight on with 6, 11, 5 and 10 entries, ending at circle_5_10 = 2131427453.
	 */
	public static final int circle_1_1 = 2131427409;
	public static final int circle_1_2 = 2131427410;
	public static final int circle_1_3 = 2131427411;
	public static final int circle_1_4 = 2131427412;
	public static final int circle_1_5 = 2131427413;
	public static final int circle_1_6 = 2131427414;
	public static final int circle_1_7 = 2131427415;
	public static final int circle_1_8 = 2131427416;
	public static final int circle_1_9 = 2131427417;
	public static final int circle_1_ll = 2131427408;
	public static final int circle_2_1 = 2131427419;
	public static final int circle_2_2 = 2131427420;
	public static final int circle_2_3 = 2131427421;
	public static final int circle_2_4 = 2131427422;
	public static final int circle_2_5 = 2131427423;
	public static final int circle_2_6 = 2131427424;
	public static final int circle_2_ll = 2131427418;
	public static final int circle_3_1 = 2131427426;
	/**
	 * circle_3_10 and circle_3_11 are listed before circle_3_2 because names compare character by
	 * character. Their values, 2131427435 and 2131427436, still come right after circle_3_9's
	 * 2131427434, so numeric order follows the suffix while list order does not.
	 */
	public static final int circle_3_10 = 2131427435;
	public static final int circle_3_11 = 2131427436;
	public static final int circle_3_2 = 2131427427;
	public static final int circle_3_3 = 2131427428;
	public static final int circle_3_4 = 2131427429;
	public static final int circle_3_5 = 2131427430;
	public static final int circle_3_6 = 2131427431;
	public static final int circle_3_7 = 2131427432;
	public static final int circle_3_8 = 2131427433;
	public static final int circle_3_9 = 2131427434;
	public static final int circle_3_ll = 2131427425;
	public static final int circle_4_1 = 2131427438;
	public static final int circle_4_2 = 2131427439;
	public static final int circle_4_3 = 2131427440;
	public static final int circle_4_4 = 2131427441;
	public static final int circle_4_5 = 2131427442;
	public static final int circle_4_ll = 2131427437;
	public static final int circle_5_1 = 2131427444;
	public static final int circle_5_10 = 2131427453;
	public static final int circle_5_2 = 2131427445;
	public static final int circle_5_3 = 2131427446;
	public static final int circle_5_4 = 2131427447;
	public static final int circle_5_5 = 2131427448;
	public static final int circle_5_6 = 2131427449;
	public static final int circle_5_7 = 2131427450;
	public static final int circle_5_8 = 2131427451;
	public static final int circle_5_9 = 2131427452;
	public static final int circle_5_ll = 2131427443;
	public static final int city_rl = 2131427917;
	public static final int clause_iv = 2131427731;
	public static final int clause_rl = 2131427730;
	public static final int clause_tv = 2131427732;
	public static final int clear_pic_rl = 2131427815;
	public static final int clear_pic_tv = 2131427816;
	public static final int click_down = 2131427548;
	public static final int click_down_img = 2131427549;
	public static final int click_upload = 2131427537;
	public static final int close = 2131427576;
	public static final int collect_ll = 2131427927;
	public static final int collect_num_tv = 2131427928;
	public static final int color_bar = 2131427923;
	public static final int comment_btn = 2131427903;
	public static final int comment_iv = 2131427724;
	public static final int comment_ll = 2131427876;
	public static final int comment_num_tv = 2131427723;
	public static final int comment_title_tv = 2131427353;
	public static final int config_password_et = 2131427912;
	public static final int connection_iv = 2131427870;
	public static final int connection_rl = 2131427869;
	public static final int connection_tv = 2131427871;
	public static final int constell_choose = 2131427359;
	public static final int constell_icon = 2131427358;
	public static final int constell_item_rl = 2131427356;
	public static final int constell_name_tv = 2131427360;
	public static final int constell_time_tv = 2131427361;
	public static final int constellation_iv = 2131427920;
	public static final int constellation_right_iv = 2131427940;
	public static final int constellation_rl = 2131427939;
	public static final int constellation_tv = 2131427921;
	public static final int content_editText = 2131427391;
	public static final int content_et = 2131427909;
	public static final int content_null_iv = 2131427338;
	public static final int content_null_text1 = 2131427339;
	public static final int copy_btn = 2131427800;
	public static final int date_tv = 2131427698;
	public static final int dateline_tv = 2131427355;
	public static final int default_iv = 2131427959;
	public static final int delete_btn = 2131427464;
	public static final int desc_tv = 2131427922;
	public static final int description_lable_tv = 2131427592;
	public static final int details_progressbar = 2131427957;
	public static final int details_webview = 2131427956;
	public static final int diff_tv = 2131427588;
	public static final int doing_unread_tv = 2131427650;
	/**
	 * dot_0 to dot_3 hold 2131427595 to 2131427598, so dot_n is dot_0 + n. For example, dot_2 =
	 * 2131427595 + 2 = 2131427597. dot_ll at 2131427527 is not next to them.
	 */
	public static final int dot_0 = 2131427595;
	public static final int dot_1 = 2131427596;
	public static final int dot_2 = 2131427597;
	public static final int dot_3 = 2131427598;
	public static final int dot_ll = 2131427527;
	public static final int down_click_linearLayout = 2131427543;
	public static final int downlaod_progress_horizontal = 2131427688;
	public static final int download_app_name = 2131427686;
	public static final int download_app_version = 2131427687;
	public static final int download_btn = 2131427586;
	public static final int download_icon = 2131427328;
	public static final int download_layout = 2131427682;
	public static final int download_name = 2131427329;
	public static final int email_et = 2131427376;
	public static final int email_rl = 2131427375;
	public static final int emoji_btn = 2131427799;
	public static final int emoji_gd = 2131427365;
	public static final int emoji_ll = 2131427407;
	public static final int emoji_pic_ll = 2131427738;
	public static final int etEdit = 2131427797;
	public static final int evaluate_back_btn = 2131427369;
	public static final int evaluate_btn = 2131427657;
	/**
	 * The evaluate entries listed as back, iv, like and rl hold 2131427369, 2131427367, 2131427368
	 * and 2131427366, so their numeric order is rl, iv, like, back. evaluate_btn, at 2131427657,
	 * is far from all four.
	 */
	public static final int evaluate_iv = 2131427367;
	public static final int evaluate_like_btn = 2131427368;
	public static final int evaluate_rl = 2131427366;
	public static final int exit_btn = 2131427660;
	public static final int expression_btn = 2131427748;
	public static final int fans_ll = 2131427926;
	public static final int fans_num_tv = 2131427373;
	public static final int fansnum_tv = 2131427352;
	public static final int feedback_btn = 2131427902;
	public static final int feedback_rl = 2131427656;
	public static final int final_tv = 2131427907;
	public static final int first_tv = 2131427906;
	public static final int fl = 2131427733;
	public static final int flPic = 2131427794;
	public static final int floor_tv = 2131427875;
	public static final int flowers_btn = 2131427460;
	public static final int forget_btn = 2131427377;
	public static final int forget_password_btn = 2131427614;
	public static final int forget_password_imageView = 2131427627;
	public static final int forget_password_iv = 2131427628;
	public static final int frame_layout = 2131427615;
	public static final int gallery = 2131427591;
	public static final int go_page_btn = 2131427846;
	public static final int grid_view = 2131427342;
	public static final int gridview_item_pic_iv = 2131427523;
	public static final int gridview_item_title_tv = 2131427524;
	public static final int group_chat_add_btn = 2131427389;
	public static final int group_chat_back = 2131427382;
	public static final int group_chat_clear_btn = 2131427385;
	public static final int group_chat_emoji_iv = 2131427396;
	/**
	 * group_chat_emoji_iv1 is 2131427402, while group_chat_emoji_iv is 2131427396. The suffixed
	 * name is not one above the plain one.
	 */
	public static final int group_chat_emoji_iv1 = 2131427402;
	public static final int group_chat_location_iv = 2131427400;
	public static final int group_chat_msg_pic_gy = 2131427506;
	public static final int group_chat_msg_pic_iv = 2131427505;
	public static final int group_chat_msg_pic_num_tv = 2131427507;
	public static final int group_chat_photo_iv = 2131427397;
	public static final int group_chat_photograph_iv = 2131427398;
	public static final int group_chat_set_btn = 2131427384;
	public static final int group_chat_speech_input_iv = 2131427401;
	public static final int group_chat_title_name = 2131427383;
	public static final int group_chat_top_bar_rl = 2131427381;
	public static final int guan_zhu_rl = 2131427700;
	public static final int guang_zhu_title_tv = 2131427703;
	public static final int guide_more_rl = 2131427858;
	public static final int guide_release = 2131427883;
	public static final int guide_topic_2 = 2131427859;
	public static final int guide_topic_3 = 2131427860;
	public static final int guide_topic_rl = 2131427857;
	public static final int hallPicShowLay = 2131427710;
	public static final int has_pic_iv = 2131427896;
	public static final int head_arrowImageView = 2131427663;
	public static final int head_contentLayout = 2131427661;
	public static final int head_frame_view = 2131427662;
	public static final int head_image = 2131427934;
	public static final int head_iv = 2131427370;
	public static final int head_lastUpdatedTextView = 2131427666;
	public static final int head_progressBar = 2131427664;
	public static final int head_right_iv = 2131427933;
	public static final int head_rl = 2131427346;
	public static final int head_tipsTextView = 2131427665;
	public static final int head_touxiang_rl = 2131427914;
	public static final int hor_driver = 2131427863;
	public static final int idonum_tv = 2131427351;
	public static final int image = 2131427707;
	/**
	 * image1 to image4 hold 2131427718 to 2131427721, so imageN is 2131427717 + N, and 2131427717
	 * is pic_ll. The plain image constant is 2131427707, and image_iv is 2131427364.
	 */
	public static final int image1 = 2131427718;
	public static final int image2 = 2131427719;
	public static final int image3 = 2131427720;
	public static final int image4 = 2131427721;
	public static final int image_iv = 2131427364;
	public static final int inputAccount_ll = 2131427618;
	public static final int inputPassword_ll = 2131427623;
	public static final int input_content_et = 2131427751;
	public static final int input_content_rl = 2131427744;
	public static final int input_content_tv = 2131427745;
	public static final int input_et = 2131427374;
	public static final int input_mail = 2131427622;
	public static final int input_password = 2131427624;
	public static final int input_title_et = 2131427737;
	public static final int input_title_rl = 2131427735;
	public static final int input_title_tv = 2131427736;
	public static final int input_type_rl = 2131427746;
	public static final int intercom_iv = 2131427509;
	/**
	 * Here the suffix and the value order differ. invite_1, invite_2, invite_4, invite_6, invite_3
	 * and invite_5 take 2131427578 to 2131427583 in that order. So invite_3 is 2131427582 and
	 * invite_4 is 2131427580, and indexing by suffix would swap several of them.
	 */
	public static final int invite_1 = 2131427578;
	public static final int invite_2 = 2131427579;
	public static final int invite_3 = 2131427582;
	public static final int invite_4 = 2131427580;
	public static final int invite_5 = 2131427583;
	public static final int invite_6 = 2131427581;
	public static final int invite_btn = 2131427901;
	public static final int invite_cancle_btn = 2131427584;
	public static final int invite_friend_rl = 2131427577;
	public static final int invite_rl = 2131427655;
	public static final int ivDelPic = 2131427796;
	public static final int ivImage = 2131427795;
	public static final int iv_tab_icon = 2131427649;
	public static final int jingping_iv = 2131427725;
	public static final int join_bang_iv = 2131427705;
	public static final int join_bang_rl = 2131427704;
	public static final int join_blacklist_btn = 2131427931;
	public static final int join_btn = 2131427900;
	public static final int jubao_btn = 2131427801;
	public static final int keyboard_btn = 2131427388;
	public static final int keyboard_rl = 2131427784;
	/**
	 * The left_ entries fill 2131427465 to 2131427482, with shadow_tv at 2131427466 among them.
	 * The right_ entries fill 2131427483 to 2131427502 and include progress entries that have no
	 * left_ partner, so the two sides are not a fixed distance apart. left_date_tv to
	 * right_date_tv is 2131427465 to 2131427483, a gap of 18, but left_content_rl to
	 * right_content_rl is 2131427470 to 2131427487, a gap of 17.
	 */
	public static final int left_content_rl = 2131427470;
	public static final int left_content_tv = 2131427471;
	public static final int left_date_tv = 2131427465;
	public static final int left_error_tv = 2131427474;
	public static final int left_image = 2131427472;
	public static final int left_ll = 2131427467;
	public static final int left_location_iv = 2131427480;
	public static final int left_member_touXiang = 2131427469;
	public static final int left_share_bang_title_tv = 2131427479;
	public static final int left_share_content_rl = 2131427473;
	public static final int left_share_content_tv = 2131427478;
	public static final int left_share_image = 2131427477;
	public static final int left_share_mcontent_rl = 2131427475;
	public static final int left_share_title_tv = 2131427476;
	public static final int left_touXiang_fl = 2131427468;
	public static final int left_unread_image = 2131427481;
	public static final int left_video_time_tv = 2131427482;
	public static final int letter_btn = 2131427645;
	public static final int letter_lv = 2131427648;
	public static final int letter_rl = 2131427643;
	public static final int letter_unread_tv = 2131427646;
	public static final int letter_view = 2131427644;
	public static final int like_num_tv = 2131427880;
	public static final int list_view = 2131427779;
	public static final int ll = 2131427380;
	public static final int llImage = 2131427790;
	public static final int ll_text_limit_unit = 2131427792;
	public static final int loading_iv = 2131427814;
	/**
	 * The three loginAs names appear in the order SinaWeiBo, TencentQQ, TencentWeiBo. Their values
	 * are 2131427635, 2131427637 and 2131427636, so TencentWeiBo comes before TencentQQ
	 * numerically.
	 */
	public static final int loginAsSinaWeiBo = 2131427635;
	public static final int loginAsTencentQQ = 2131427637;
	public static final int loginAsTencentWeiBo = 2131427636;
	public static final int login_btn = 2131427610;
	public static final int login_button = 2131427631;
	public static final int login_email_iv = 2131427604;
	public static final int login_iv = 2131427619;
	public static final int login_more_rl = 2131427605;
	public static final int login_or_iv = 2131427609;
	public static final int login_qq_iv = 2131427606;
	public static final int login_rl = 2131427601;
	public static final int login_select_iv = 2131427617;
	public static final int login_sina_iv = 2131427608;
	public static final int login_tip_iv = 2131427625;
	public static final int login_wechat_iv = 2131427607;
	public static final int logo_iv = 2131427616;
	public static final int lv = 2131427336;
	public static final int m_background = 2131427528;
	public static final int manage_app = 2131427545;
	public static final int max_ll = 2131427522;
	public static final int maybe = 2131427550;
	public static final int maybe_list = 2131427551;
	public static final int member_head_rl = 2131427932;
	public static final int member_num_iv = 2131427893;
	public static final int member_num_tv = 2131427894;
	/**
	 * member_rl is 2131427345 and member_touXiang is 2131427347, with head_rl at 2131427346
	 * between them. Shared name prefixes do not guarantee an unbroken run of values.
	 */
	public static final int member_rl = 2131427345;
	public static final int member_touXiang = 2131427347;
	public static final int member_touXiang_small = 2131427701;
	public static final int menu_fm = 2131427954;
	public static final int menu_setting = 2131427955;
	public static final int micro_diary_show_max_image_iv = 2131427515;
	public static final int middle_rl = 2131427961;
	public static final int more_operating_ll = 2131427929;
	public static final int name = 2131427783;
	public static final int name_tv = 2131427587;
	public static final int near_iv = 2131427918;
	public static final int near_tv = 2131427919;
	public static final int new_lv = 2131427521;
	public static final int new_password_et = 2131427911;
	public static final int new_tv = 2131427519;
	public static final int next_btn = 2131427734;
	public static final int next_time = 2131427547;
	public static final int nick_et = 2131427728;
	public static final int nick_rl = 2131427727;
	public static final int nick_tv = 2131427371;
	public static final int nickname_et = 2131427913;
	public static final int nickname_right_iv = 2131427938;
	public static final int nickname_rl = 2131427937;
	public static final int nickname_tv = 2131427350;
	public static final int no_search_rl = 2131427337;
	public static final int notSave = 2131427764;
	public static final int notification_background = 2131427667;
	public static final int notification_btn = 2131427641;
	public static final int notification_diffsize = 2131427679;
	public static final int notification_fullsize = 2131427678;
	public static final int notification_icon = 2131427669;
	public static final int notification_layout = 2131427668;
	public static final int notification_ll = 2131427699;
	public static final int notification_lv = 2131427647;
	public static final int notification_name = 2131427671;
	public static final int notification_right = 2131427673;
	public static final int notification_right_left = 2131427674;
	public static final int notification_right_top_left = 2131427675;
	public static final int notification_right_under_left = 2131427677;
	public static final int notification_rl = 2131427639;
	public static final int notification_title = 2131427670;
	public static final int notification_unread_tv = 2131427642;
	public static final int notification_update_icon = 2131427680;
	public static final int notification_update_text = 2131427681;
	public static final int notification_version = 2131427676;
	public static final int notification_view = 2131427640;
	public static final int numbers_btn = 2131427463;
	public static final int ok_btn = 2131427343;
	public static final int old_password_et = 2131427910;
	public static final int other_operation = 2131427544;
	public static final int overlay = 2131427781;
	public static final int page_list = 2131427908;
	public static final int page_rl = 2131427905;
	public static final int page_tv = 2131427904;
	public static final int password_et = 2131427613;
	public static final int password_rl = 2131427612;
	public static final int pb = 2131427379;
	public static final int personal_rl = 2131427652;
	public static final int pic = 2131427872;
	public static final int pic_btn = 2131427749;
	public static final int pic_count = 2131427776;
	public static final int pic_frame = 2131427960;
	public static final int pic_ll = 2131427717;
	public static final int pic_rl = 2131427357;
	public static final int pic_view = 2131427878;
	public static final int private_letter_iv = 2131427916;
	public static final int progress = 2131427711;
	/**
	 * progress, progressBar and progress_bar hold 2131427711, 2131427761 and 2131427708. The
	 * capitalised ProgressBar near the top is a fourth value, 2131427516, so spelling and case
	 * decide which one a caller gets.
	 */
	public static final int progressBar = 2131427761;
	public static final int progress_bar = 2131427708;
	public static final int progress_ll = 2131427599;
	/**
	 * qa_arrow_up is 2131427979 and qa_arrow_down is 2131427980, one above it. So numeric order is
	 * the reverse of the listed order.
	 */
	public static final int qa_arrow_down = 2131427980;
	public static final int qa_arrow_up = 2131427979;
	public static final int query_all_content = 2131427712;
	public static final int query_all_content_scrollview = 2131427713;
	public static final int query_all_content_tv = 2131427714;
	public static final int quote_tv = 2131427897;
	/**
	 * The recommend entries come in four blocks of six with a stride of 6. Block k starts at
	 * recommend_lin1 + 6(k-1), and its entries are lin, logo, rec_install, pro, status and
	 * recommend, in that order. For example, recommend_pro3 = 2131427552 + 12 + 3 = 2131427567.
	 * The block constants named status1 to status4 therefore sit six apart (2131427556,
	 * 2131427562, 2131427568, 2131427574) rather than next to each other.
	 */
	public static final int rec_install1 = 2131427554;
	public static final int rec_install2 = 2131427560;
	public static final int rec_install3 = 2131427566;
	public static final int rec_install4 = 2131427572;
	public static final int recommend1 = 2131427557;
	public static final int recommend2 = 2131427563;
	public static final int recommend3 = 2131427569;
	public static final int recommend4 = 2131427575;
	public static final int recommend_lin1 = 2131427552;
	public static final int recommend_lin2 = 2131427558;
	public static final int recommend_lin3 = 2131427564;
	public static final int recommend_lin4 = 2131427570;
	public static final int recommend_logo1 = 2131427553;
	public static final int recommend_logo2 = 2131427559;
	public static final int recommend_logo3 = 2131427565;
	public static final int recommend_logo4 = 2131427571;
	public static final int recommend_lv = 2131427520;
	public static final int recommend_pro1 = 2131427555;
	public static final int recommend_pro2 = 2131427561;
	public static final int recommend_pro3 = 2131427567;
	public static final int recommend_pro4 = 2131427573;
	public static final int recommend_tv = 2131427518;
	public static final int record_dialog_ll = 2131427508;
	public static final int refresh_sms_btn = 2131427785;
	public static final int register_btn = 2131427729;
	public static final int register_button = 2131427632;
	public static final int register_iv = 2131427621;
	public static final int register_select_iv = 2131427620;
	public static final int register_tip_iv = 2131427626;
	public static final int registr_btn = 2131427611;
	public static final int remind_setting_rl = 2131427819;
	public static final int reply_num_iv = 2131427891;
	public static final int reply_num_tv = 2131427892;
	public static final int report_btn = 2131427930;
	public static final int right_content_rl = 2131427487;
	public static final int right_content_tv = 2131427488;
	public static final int right_date_tv = 2131427483;
	public static final int right_image = 2131427489;
	public static final int right_image_progress = 2131427490;
	public static final int right_ll = 2131427484;
	public static final int right_location_iv = 2131427498;
	public static final int right_member_touXiang = 2131427486;
	public static final int right_no_send_image = 2131427501;
	public static final int right_progress = 2131427502;
	public static final int right_rl = 2131427864;
	public static final int right_share_bang_title_tv = 2131427497;
	public static final int right_share_content_rl = 2131427491;
	public static final int right_share_content_tv = 2131427496;
	public static final int right_share_image = 2131427494;
	public static final int right_share_image_progress = 2131427495;
	public static final int right_share_mcontent_rl = 2131427492;
	public static final int right_share_title_tv = 2131427493;
	public static final int right_touXiang_fl = 2131427485;
	public static final int right_unread_image = 2131427499;
	public static final int right_video_time_tv = 2131427500;
	public static final int rl = 2131427362;
	public static final int rlTitle = 2131427787;
	public static final int rlTotal = 2131427791;
	public static final int save = 2131427765;
	public static final int save_btn = 2131427504;
	public static final int save_pic_ll = 2131427503;
	public static final int search_btn = 2131427770;
	public static final int search_choose_iv = 2131427768;
	public static final int search_choose_tv = 2131427767;
	public static final int search_edit = 2131427769;
	public static final int search_icon_iv = 2131427341;
	public static final int search_ll = 2131427778;
	public static final int search_localcache_iv = 2131427772;
	public static final int search_localcache_tv = 2131427773;
	public static final int search_rl = 2131427340;
	public static final int search_topic_tv = 2131427774;
	public static final int search_user_tv = 2131427775;
	/**
	 * seekBar is 2131427363 and seekbar is 2131427840; they differ only in the case of one letter.
	 * seekbar_rl, at 2131427839, is next to the lowercase one.
	 */
	public static final int seekBar = 2131427363;
	public static final int seekbar = 2131427840;
	public static final int seekbar_rl = 2131427839;
	public static final int select_pic_from_album_btn = 2131427404;
	public static final int select_pic_from_camera_btn = 2131427405;
	public static final int select_pic_ll = 2131427403;
	public static final int send_btn = 2131427392;
	public static final int send_disable_btn = 2131427393;
	public static final int separator = 2131427633;
	public static final int setup_app_name = 2131427690;
	public static final int setup_app_version = 2131427691;
	public static final int setup_icon = 2131427693;
	public static final int setup_layout = 2131427689;
	public static final int setup_message = 2131427692;
	public static final int setup_text = 2131427694;
	public static final int shadow_tv = 2131427466;
	public static final int share_binding_rl = 2131427947;
	public static final int share_binding_tv = 2131427948;
	public static final int share_btn = 2131427802;
	/**
	 * share_sina_iv, share_qq_iv and share_wechat_iv hold 2131427949, 2131427950 and 2131427951.
	 * The synchronous_share set follows the same sina, qq, wechat pattern at 2131427740 to
	 * 2131427742. In both sets the value order differs from the listed order, which puts qq first.
	 */
	public static final int share_qq_iv = 2131427950;
	public static final int share_sina_iv = 2131427949;
	public static final int share_wechat_iv = 2131427951;
	public static final int show_btn = 2131427513;
	public static final int show_tv = 2131427514;
	public static final int signature_right_iv = 2131427945;
	public static final int signature_rl = 2131427944;
	public static final int signature_tv = 2131427946;
	public static final int size_tv = 2131427590;
	public static final int smail_btn = 2131427459;
	public static final int soft_description_tv = 2131427593;
	public static final int soft_name = 2131427585;
	public static final int sort_iv = 2131427824;
	public static final int sort_iv2 = 2131427852;
	public static final int sort_rl = 2131427823;
	public static final int sort_rl2 = 2131427850;
	public static final int sort_tv = 2131427803;
	/**
	 * The sound_record entries run from sound_record_rl at 2131427804 to sound_record_suspend_btn
	 * at 2131427813. Their numeric order is rl, prompt_tv, again_btn, iv, time_chronometer,
	 * time_play_tv, btn, stop_btn, play_btn, suspend_btn, which does not match the listed order.
	 */
	public static final int sound_record_again_btn = 2131427806;
	public static final int sound_record_btn = 2131427810;
	public static final int sound_record_iv = 2131427807;
	public static final int sound_record_play_btn = 2131427812;
	public static final int sound_record_prompt_tv = 2131427805;
	public static final int sound_record_rl = 2131427804;
	public static final int sound_record_stop_btn = 2131427811;
	public static final int sound_record_suspend_btn = 2131427813;
	public static final int sound_record_time_chronometer = 2131427808;
	public static final int sound_record_time_play_tv = 2131427809;
	public static final int sound_rl = 2131427752;
	public static final int sound_slip_btn = 2131427754;
	public static final int sound_tv = 2131427753;
	public static final int speech_bg_btn = 2131427390;
	public static final int speech_btn = 2131427387;
	/**
	 * state_10_iv is listed first because of character comparison, but it holds the largest value
	 * of its set. state_n_iv equals 2131427967 + n for n from 1 to 10, so state_10_iv = 2131427967
	 * + 10 = 2131427977. 2131427967 is bottom_rl.
	 */
	public static final int state_10_iv = 2131427977;
	public static final int state_1_iv = 2131427968;
	public static final int state_2_iv = 2131427969;
	public static final int state_3_iv = 2131427970;
	public static final int state_4_iv = 2131427971;
	public static final int state_5_iv = 2131427972;
	public static final int state_6_iv = 2131427973;
	public static final int state_7_iv = 2131427974;
	public static final int state_8_iv = 2131427975;
	public static final int state_9_iv = 2131427976;
	public static final int status = 2131427683;
	/**
	 * The plain status entry is 2131427683, away from status1 to status4. Those four belong to the
	 * recommend blocks described above.
	 */
	public static final int status1 = 2131427556;
	public static final int status2 = 2131427562;
	public static final int status3 = 2131427568;
	public static final int status4 = 2131427574;
	public static final int status_img = 2131427684;
	public static final int status_txt = 2131427685;
	public static final int synchronous_btn = 2131427750;
	public static final int synchronous_ll = 2131427739;
	public static final int synchronous_ok_btn = 2131427743;
	public static final int synchronous_share_qq_iv = 2131427741;
	public static final int synchronous_share_sina_iv = 2131427740;
	public static final int synchronous_share_wechat_iv = 2131427742;
	public static final int system_set_rl = 2131427653;
	public static final int tag_hsv = 2131427658;
	public static final int tag_ll = 2131427659;
	public static final int tag_tv = 2131427821;
	public static final int task_progress = 2131427672;
	public static final int text1 = 2131427798;
	public static final int textView = 2131427759;
	public static final int textView1 = 2131427760;
	public static final int textView2 = 2131427763;
	public static final int time_tv = 2131427722;
	public static final int title_bar_ll = 2131427638;
	public static final int title_bg_rl = 2131427881;
	public static final int title_bottom_rl = 2131427884;
	public static final int title_ll = 2131427349;
	public static final int title_rl = 2131427602;
	public static final int title_top_rl = 2131427333;
	public static final int title_top_rl2 = 2131427848;
	public static final int title_tv = 2131427335;
	public static final int title_tv2 = 2131427851;
	public static final int top_rl = 2131427962;
	public static final int topci_detail_content_rl = 2131427866;
	public static final int topic_back_page_iv = 2131427842;
	public static final int topic_desc_tv = 2131427887;
	public static final int topic_detail_bottom_more_btn = 2131427831;
	public static final int topic_detail_bottom_rl = 2131427829;
	public static final int topic_detail_content_bottom_rl = 2131427865;
	public static final int topic_detail_content_top_rl = 2131427874;
	public static final int topic_detail_content_tv = 2131427867;
	public static final int topic_detail_page_num_tv = 2131427845;
	public static final int topic_detail_page_rl = 2131427838;
	public static final int topic_detail_quote_tv = 2131427868;
	public static final int topic_detail_top_rl = 2131427822;
	/**
	 * The names ending in 2 mirror the plain topic-detail set and sit in one run from 2131427847
	 * to 2131427856. The run starts at topic_detail_top_rl2 and goes through title_top_rl2, back2,
	 * sort_rl2, title_tv2, sort_iv2, topic_share_btn2, topic_title_ll2 and bpic_iv2 to
	 * topic_title_tv2. Their plain partners, such as topic_detail_top_rl at 2131427822 and sort_rl
	 * at 2131427823, are in a different range, so the gap between a pair is not constant.
	 */
	public static final int topic_detail_top_rl2 = 2131427847;
	public static final int topic_end_page_iv = 2131427843;
	public static final int topic_head_iv = 2131427716;
	public static final int topic_head_rl = 2131427715;
	public static final int topic_home_page_iv = 2131427841;
	public static final int topic_list_item_title_tv = 2131427895;
	public static final int topic_list_iv = 2131427886;
	public static final int topic_lv = 2131427771;
	public static final int topic_name_tv = 2131427888;
	public static final int topic_next_page_iv = 2131427844;
	public static final int topic_num_iv = 2131427889;
	public static final int topic_num_tv = 2131427890;
	public static final int topic_pic_rl = 2131427885;
	public static final int topic_reply_bottom_rl = 2131427834;
	public static final int topic_reply_content_et = 2131427833;
	public static final int topic_reply_emoji_btn = 2131427835;
	public static final int topic_reply_pic_btn = 2131427836;
	public static final int topic_reply_rl = 2131427830;
	public static final int topic_reply_send_btn = 2131427832;
	public static final int topic_reply_voice_btn = 2131427837;
	public static final int topic_share_btn = 2131427825;
	public static final int topic_share_btn2 = 2131427853;
	public static final int topic_title_ll = 2131427826;
	public static final int topic_title_ll2 = 2131427854;
	public static final int topic_title_tv = 2131427828;
	public static final int topic_title_tv2 = 2131427856;
	public static final int touXiang = 2131427820;
	public static final int touXiang_fl = 2131427695;
	public static final int tourist_personal_rl = 2131427898;
	public static final int tv = 2131427344;
	public static final int tv_text_limit = 2131427793;
	public static final int update = 2131427539;
	public static final int update_msg = 2131427540;
	public static final int update_msg1 = 2131427541;
	public static final int update_msg2 = 2131427542;
	/**
	 * update_notification_progressbar, progressblock and progresstext are listed in that order but
	 * hold 2131427332, 2131427331 and 2131427330. So their numeric order is the reverse of their
	 * listed order.
	 */
	public static final int update_notification_progressbar = 2131427332;
	public static final int update_notification_progressblock = 2131427331;
	public static final int update_notification_progresstext = 2131427330;
	public static final int update_password_rl = 2131427817;
	public static final int upload_status = 2131427538;
	public static final int user_rl = 2131427861;
	public static final int version_tv = 2131427589;
	public static final int vibration_rl = 2131427755;
	public static final int vibration_slip_btn = 2131427757;
	public static final int vibration_tv = 2131427756;
	public static final int viewflipper = 2131427594;
	public static final int viewpager = 2131427966;
	/**
	 * viewpager1 to viewpager5 hold 2131427454 to 2131427458, continuing straight on from
	 * circle_5_10's 2131427453. The plain viewpager is 2131427966.
	 */
	public static final int viewpager1 = 2131427454;
	public static final int viewpager2 = 2131427455;
	public static final int viewpager3 = 2131427456;
	public static final int viewpager4 = 2131427457;
	public static final int viewpager5 = 2131427458;
	public static final int vocie_btn = 2131427747;
	public static final int vp = 2131427526;
	public static final int warning_iv = 2131427512;
	public static final int web = 2131427958;
	public static final int weiBo_tv = 2131427634;
	public static final int wifi_download = 2131427546;
	public static final int wo_de_bang_banner_rl = 2131427525;
	public static final int zan_iv = 2131427879;
	/**
	 * zan_popup_like_iv, zan_popup_like_tv and zan_popup_num_tv hold 2131427965, 2131427964 and
	 * 2131427963. That is the reverse of their listed order. The other zan entries, zan_iv at
	 * 2131427879 and zan_progress at 2131427978, are not adjacent to them.
	 */
	public static final int zan_popup_like_iv = 2131427965;
	public static final int zan_popup_like_tv = 2131427964;
	public static final int zan_popup_num_tv = 2131427963;
	public static final int zan_progress = 2131427978;
	public static final int zhiding_iv = 2131427726;
}
