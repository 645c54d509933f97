/*
 * Layout resource ids, one public static final int per layout, listed by name in ASCII order with
 * each value exactly one above the line before, from 2130903040 to 2130903150. Because the values
 * are contiguous and follow name order, the position of a line fixes its value: the nth entry is
 * 2130903040 plus n minus one. Being constant variables, these ints are copied into the classes
 * that use them at compile time, so a change here reaches only classes compiled again.
 */
package com.lanravo.beauty;

/**
 * The class is final and holds only constants; nothing here is computed, so all meaning sits in
 * the names and their values.
 */
public final class R$layout {
    /**
     * The first entry, app_download_notification, holds the base value 2130903040 that every later
     * entry counts up from.
     */
    public static final int app_download_notification = 2130903040;
    public static final int attention = 2130903041;
    public static final int bang = 2130903042;
    public static final int bang_flag = 2130903043;
    public static final int black_list = 2130903044;
    public static final int black_list_item = 2130903045;
    public static final int clear_local = 2130903046;
    public static final int collection = 2130903047;
    public static final int comment_list_item = 2130903048;
    public static final int constell_grid_item = 2130903049;
    public static final int download_sms_pic = 2130903050;
    public static final int emoji_item = 2130903051;
    public static final int emoji_page_view = 2130903052;
    public static final int evaluate = 2130903053;
    public static final int fans = 2130903054;
    public static final int fans_list_item = 2130903055;
    public static final int feedback = 2130903056;
    public static final int forget_password = 2130903057;
    public static final int gallery_item = 2130903058;
    public static final int get_more = 2130903059;
    public static final int group_chat = 2130903060;
    public static final int group_chat_msg_detail_item = 2130903061;
    public static final int group_chat_msg_pic_save = 2130903062;
    public static final int group_chat_msg_picture_list = 2130903063;
    public static final int group_chat_record_dialog = 2130903064;
    public static final int group_chat_show_big_image_gy_items = 2130903065;
    /**
     * group_view is the 27th entry, so its value is 2130903040 + 26 = 2130903066; both activity
     * groups pass an R.layout field of this name to setContentView and then find R.id.viewAnimator
     * in it.
     */
    public static final int group_view = 2130903066;
    public static final int homepage = 2130903067;
    public static final int homepage_gridview_item = 2130903068;
    public static final int homepage_head = 2130903069;
    public static final int increment_popup_dialog = 2130903070;
    public static final int invite_friend = 2130903071;
    public static final int jing_ping_tui_jian_details = 2130903072;
    /**
     * loading1 to loading4 sort before loading_activity because digits come before the underscore
     * in ASCII, which is why they take 2130903073 to 2130903076 and loading_activity follows at
     * 2130903077.
     */
    public static final int loading1 = 2130903073;
    public static final int loading2 = 2130903074;
    public static final int loading3 = 2130903075;
    public static final int loading4 = 2130903076;
    public static final int loading_activity = 2130903077;
    public static final int loading_data = 2130903078;
    public static final int login = 2130903079;
    public static final int login_email = 2130903080;
    public static final int main = 2130903081;
    public static final int main_notification = 2130903082;
    public static final int main_tab = 2130903083;
    public static final int main_tab_indicator_1 = 2130903084;
    public static final int main_tab_indicator_2 = 2130903085;
    public static final int main_tab_indicator_3 = 2130903086;
    public static final int main_tab_indicator_4 = 2130903087;
    public static final int more = 2130903088;
    public static final int mylistview_head = 2130903089;
    public static final int mylistview_head_sms = 2130903090;
    public static final int mylistview_head_white = 2130903091;
    public static final int notification = 2130903092;
    public static final int notification_down = 2130903093;
    public static final int notification_inc = 2130903094;
    public static final int notification_item = 2130903095;
    /**
     * picture_viewer is the 57th entry: 2130903040 + 56 = 2130903096. PictureViewer passes an
     * R.layout field of this name to setContentView and then finds its control layout, buttons and
     * image view by id.
     */
    public static final int picture_viewer = 2130903096;
    public static final int preview_image = 2130903097;
    public static final int progress = 2130903098;
    public static final int query_all_content = 2130903099;
    public static final int recommend_topic_list_item = 2130903100;
    public static final int register = 2130903101;
    public static final int release = 2130903102;
    public static final int remind_act = 2130903103;
    public static final int reply = 2130903104;
    public static final int resumable = 2130903105;
    public static final int save_draft = 2130903106;
    public static final int search = 2130903107;
    public static final int search_localcache_list_item = 2130903108;
    public static final int search_pw = 2130903109;
    public static final int search_results = 2130903110;
    public static final int secret_sms_detail_item = 2130903111;
    public static final int secret_sms_item = 2130903112;
    public static final int select_city = 2130903113;
    public static final int select_city_list_item = 2130903114;
    public static final int select_pic = 2130903115;
    public static final int send_secret_sms = 2130903116;
    public static final int share_mblog_view = 2130903117;
    public static final int simple_list_item_1 = 2130903118;
    public static final int sms_pop_window = 2130903119;
    public static final int sms_pup_1 = 2130903120;
    public static final int sms_pup_2 = 2130903121;
    public static final int sort = 2130903122;
    public static final int sort_item = 2130903123;
    public static final int sound_record = 2130903124;
    public static final int splash_screen = 2130903125;
    public static final int system_setting = 2130903126;
    public static final int tag_imageview = 2130903127;
    public static final int topic_detail = 2130903128;
    public static final int topic_detail_list_item = 2130903129;
    public static final int topic_list = 2130903130;
    public static final int topic_list_head = 2130903131;
    public static final int topic_list_item = 2130903132;
    /**
     * topicdeatil_pw follows topic_list_item because an underscore precedes every lowercase letter
     * in ASCII; code must reference it with exactly this spelling.
     */
    public static final int topicdeatil_pw = 2130903133;
    public static final int tourist_personal = 2130903134;
    public static final int turn_page_list_item = 2130903135;
    public static final int turn_page_pw = 2130903136;
    public static final int update_constell = 2130903137;
    public static final int update_nickname = 2130903138;
    public static final int update_password = 2130903139;
    public static final int update_signature = 2130903140;
    public static final int user_head = 2130903141;
    public static final int user_more_operating = 2130903142;
    public static final int user_setting = 2130903143;
    public static final int userinfo_activity = 2130903144;
    public static final int view_image = 2130903145;
    public static final int view_list_menu = 2130903146;
    /**
     * web_view and webview are separate entries, 2130903147 and 2130903148; the underscore sorts
     * before v, so web_view comes first.
     */
    public static final int web_view = 2130903147;
    public static final int webview = 2130903148;
    public static final int zan_people_item = 2130903149;
    /**
     * zan_pop_window closes the run at 2130903150, 110 above the base, so the class holds 111
     * layout ids.
     */
    public static final int zan_pop_window = 2130903150;
}
