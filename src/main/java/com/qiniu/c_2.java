/*
 * Holds a fixed table of named integer constants and nothing else: no methods and no state that
 * changes. Each value is a compile-time constant, so the compiler copies the number into every
 * class that reads it instead of looking it up here. The names are listed in ASCII order, and the
 * values rise by one in that same order from 0x7f030000 to 0x7f03006e, so each of the 111 fields
 * has its own distinct value.
 */
package com.qiniu;

/**
 * The class is final, so it cannot be subclassed. Since no constructor is written, Java supplies a
 * public no-argument one, though every member is static and needs no instance.
 */
public final class c_2 {

    /**
     * The trailing comment gives each value in decimal. 0x7f030000 is 0x7f03 times 65536, that is
     * 32515 × 65536 = 2130903040, and each later field is one more.
     */
    public static final int app_download_notification = 0x7f030000; /* 2130903040 */
    public static final int attention = 0x7f030001; /* 2130903041 */
    public static final int bang = 0x7f030002; /* 2130903042 */
    public static final int bang_flag = 0x7f030003; /* 2130903043 */
    public static final int black_list = 0x7f030004; /* 2130903044 */
    public static final int black_list_item = 0x7f030005; /* 2130903045 */
    public static final int clear_local = 0x7f030006; /* 2130903046 */
    public static final int collection = 0x7f030007; /* 2130903047 */
    public static final int comment_list_item = 0x7f030008; /* 2130903048 */
    public static final int constell_grid_item = 0x7f030009; /* 2130903049 */
    /**
     * Hex digits past 9 continue the run: 0x7f03000a is ten above the first value, and its comment
     * 2130903050 agrees.
     */
    public static final int download_sms_pic = 0x7f03000a; /* 2130903050 */
    public static final int emoji_item = 0x7f03000b; /* 2130903051 */
    public static final int emoji_page_view = 0x7f03000c; /* 2130903052 */
    public static final int evaluate = 0x7f03000d; /* 2130903053 */
    public static final int fans = 0x7f03000e; /* 2130903054 */
    public static final int fans_list_item = 0x7f03000f; /* 2130903055 */
    public static final int feedback = 0x7f030010; /* 2130903056 */
    public static final int forget_password = 0x7f030011; /* 2130903057 */
    public static final int gallery_item = 0x7f030012; /* 2130903058 */
    public static final int get_more = 0x7f030013; /* 2130903059 */
    /**
     * The six group_chat entries run from 0x7f030014 to 0x7f030019. group_chat_msg_pic_save comes
     * before group_chat_msg_picture_list because underscore (95) sorts before t (116).
     */
    public static final int group_chat = 0x7f030014; /* 2130903060 */
    public static final int group_chat_msg_detail_item = 0x7f030015; /* 2130903061 */
    public static final int group_chat_msg_pic_save = 0x7f030016; /* 2130903062 */
    public static final int group_chat_msg_picture_list = 0x7f030017; /* 2130903063 */
    public static final int group_chat_record_dialog = 0x7f030018; /* 2130903064 */
    public static final int group_chat_show_big_image_gy_items = 0x7f030019; /* 2130903065 */
    public static final int group_view = 0x7f03001a; /* 2130903066 */
    public static final int homepage = 0x7f03001b; /* 2130903067 */
    public static final int homepage_gridview_item = 0x7f03001c; /* 2130903068 */
    public static final int homepage_head = 0x7f03001d; /* 2130903069 */
    public static final int increment_popup_dialog = 0x7f03001e; /* 2130903070 */
    public static final int invite_friend = 0x7f03001f; /* 2130903071 */
    public static final int jing_ping_tui_jian_details = 0x7f030020; /* 2130903072 */
    /**
     * loading1 to loading4 take four consecutive values, 0x21 to 0x24 in the low byte. They sort
     * before loading_activity because the character 1 (code 49) comes before underscore (code 95).
     */
    public static final int loading1 = 0x7f030021; /* 2130903073 */
    public static final int loading2 = 0x7f030022; /* 2130903074 */
    public static final int loading3 = 0x7f030023; /* 2130903075 */
    public static final int loading4 = 0x7f030024; /* 2130903076 */
    public static final int loading_activity = 0x7f030025; /* 2130903077 */
    public static final int loading_data = 0x7f030026; /* 2130903078 */
    public static final int login = 0x7f030027; /* 2130903079 */
    public static final int login_email = 0x7f030028; /* 2130903080 */
    /**
     * main is 0x7f030029, and the main_ names after it follow in order. A name that is a prefix of
     * another sorts first, as main does here.
     */
    public static final int main = 0x7f030029; /* 2130903081 */
    public static final int main_notification = 0x7f03002a; /* 2130903082 */
    public static final int main_tab = 0x7f03002b; /* 2130903083 */
    /**
     * The four indicator fields are consecutive, so indicator n is main_tab plus n: main_tab is
     * 0x7f03002b and main_tab_indicator_3 is 0x7f03002e.
     */
    public static final int main_tab_indicator_1 = 0x7f03002c; /* 2130903084 */
    public static final int main_tab_indicator_2 = 0x7f03002d; /* 2130903085 */
    public static final int main_tab_indicator_3 = 0x7f03002e; /* 2130903086 */
    public static final int main_tab_indicator_4 = 0x7f03002f; /* 2130903087 */
    public static final int more = 0x7f030030; /* 2130903088 */
    public static final int mylistview_head = 0x7f030031; /* 2130903089 */
    public static final int mylistview_head_sms = 0x7f030032; /* 2130903090 */
    public static final int mylistview_head_white = 0x7f030033; /* 2130903091 */
    public static final int notification = 0x7f030034; /* 2130903092 */
    public static final int notification_down = 0x7f030035; /* 2130903093 */
    public static final int notification_inc = 0x7f030036; /* 2130903094 */
    public static final int notification_item = 0x7f030037; /* 2130903095 */
    public static final int picture_viewer = 0x7f030038; /* 2130903096 */
    public static final int preview_image = 0x7f030039; /* 2130903097 */
    public static final int progress = 0x7f03003a; /* 2130903098 */
    public static final int query_all_content = 0x7f03003b; /* 2130903099 */
    public static final int recommend_topic_list_item = 0x7f03003c; /* 2130903100 */
    public static final int register = 0x7f03003d; /* 2130903101 */
    public static final int release = 0x7f03003e; /* 2130903102 */
    public static final int remind_act = 0x7f03003f; /* 2130903103 */
    public static final int reply = 0x7f030040; /* 2130903104 */
    public static final int resumable = 0x7f030041; /* 2130903105 */
    public static final int save_draft = 0x7f030042; /* 2130903106 */
    public static final int search = 0x7f030043; /* 2130903107 */
    public static final int search_localcache_list_item = 0x7f030044; /* 2130903108 */
    public static final int search_pw = 0x7f030045; /* 2130903109 */
    public static final int search_results = 0x7f030046; /* 2130903110 */
    public static final int secret_sms_detail_item = 0x7f030047; /* 2130903111 */
    public static final int secret_sms_item = 0x7f030048; /* 2130903112 */
    public static final int select_city = 0x7f030049; /* 2130903113 */
    public static final int select_city_list_item = 0x7f03004a; /* 2130903114 */
    public static final int select_pic = 0x7f03004b; /* 2130903115 */
    public static final int send_secret_sms = 0x7f03004c; /* 2130903116 */
    public static final int share_mblog_view = 0x7f03004d; /* 2130903117 */
    public static final int simple_list_item_1 = 0x7f03004e; /* 2130903118 */
    public static final int sms_pop_window = 0x7f03004f; /* 2130903119 */
    public static final int sms_pup_1 = 0x7f030050; /* 2130903120 */
    public static final int sms_pup_2 = 0x7f030051; /* 2130903121 */
    public static final int sort = 0x7f030052; /* 2130903122 */
    public static final int sort_item = 0x7f030053; /* 2130903123 */
    public static final int sound_record = 0x7f030054; /* 2130903124 */
    public static final int splash_screen = 0x7f030055; /* 2130903125 */
    public static final int system_setting = 0x7f030056; /* 2130903126 */
    public static final int tag_imageview = 0x7f030057; /* 2130903127 */
    public static final int topic_detail = 0x7f030058; /* 2130903128 */
    public static final int topic_detail_list_item = 0x7f030059; /* 2130903129 */
    public static final int topic_list = 0x7f03005a; /* 2130903130 */
    public static final int topic_list_head = 0x7f03005b; /* 2130903131 */
    public static final int topic_list_item = 0x7f03005c; /* 2130903132 */
    /**
     * topicdeatil_pw comes after topic_list_item because underscore (95) sorts before d (100), so
     * all the underscore-joined topic names precede it.
     */
    public static final int topicdeatil_pw = 0x7f03005d; /* 2130903133 */
    public static final int tourist_personal = 0x7f03005e; /* 2130903134 */
    public static final int turn_page_list_item = 0x7f03005f; /* 2130903135 */
    public static final int turn_page_pw = 0x7f030060; /* 2130903136 */
    public static final int update_constell = 0x7f030061; /* 2130903137 */
    public static final int update_nickname = 0x7f030062; /* 2130903138 */
    public static final int update_password = 0x7f030063; /* 2130903139 */
    public static final int update_signature = 0x7f030064; /* 2130903140 */
    public static final int user_head = 0x7f030065; /* 2130903141 */
    public static final int user_more_operating = 0x7f030066; /* 2130903142 */
    public static final int user_setting = 0x7f030067; /* 2130903143 */
    public static final int userinfo_activity = 0x7f030068; /* 2130903144 */
    public static final int view_image = 0x7f030069; /* 2130903145 */
    public static final int view_list_menu = 0x7f03006a; /* 2130903146 */
    /**
     * web_view and webview are two separate constants that differ only by the underscore, with
     * values 0x7f03006b and 0x7f03006c. Using one in place of the other gives a different number.
     */
    public static final int web_view = 0x7f03006b; /* 2130903147 */
    public static final int webview = 0x7f03006c; /* 2130903148 */
    public static final int zan_people_item = 0x7f03006d; /* 2130903149 */
    /**
     * This is the last entry: 0x7f03006e is 2130903040 + 110 = 2130903150. Other classes hold
     * copied values, so a changed or renumbered constant reaches them only after they are
     * recompiled. Inserting a name in sorted order while keeping the run consecutive would shift
     * every later value by one.
     */
    public static final int zan_pop_window = 0x7f03006e; /* 2130903150 */
}
