/*
 * String resource ids, each a compile-time int constant. The 67 values fill 2131099648 through
 * 2131099714 with no gap and no repeat, but lines are ordered by name, not value, so the largest
 * id can't be read off the last line. The dialog and toast text in the activity groups and picture
 * viewer is written inline, so editing these strings leaves that text as it is.
 */
package com.lanravo.beauty;

public final class R$string {
    public static final int alert_message_delete_record = 2131099693;
    public static final int app_name = 2131099649;
    public static final int app_name_resumable = 2131099650;
    public static final int attention = 2131099651;
    public static final int attention_my_sina_weibo = 2131099708;
    public static final int attention_my_wechat = 2131099707;
    public static final int audio_db_album_name = 2131099665;
    public static final int audio_db_artist_name = 2131099664;
    public static final int audio_db_playlist_name = 2131099666;
    public static final int audio_db_title_format = 2131099652;
    /**
     * button_ok (2131099675) and ok (2131099655) are separate ids, so a screen using one is
     * unaffected by edits to the other's text.
     */
    public static final int button_ok = 2131099675;
    public static final int cancel = 2131099656;
    public static final int close = 2131099658;
    public static final int default_record_name = 2131099676;
    public static final int del_pic = 2131099663;
    public static final int delete_all = 2131099654;
    public static final int delete_dialog_title = 2131099679;
    public static final int error_app_internal = 2131099668;
    public static final int error_mediadb_new_record = 2131099669;
    public static final int error_sdcard_access = 2131099667;
    public static final int essence_text = 2131099699;
    public static final int group_chat_record_cancel = 2131099713;
    public static final int group_chat_record_prompt = 2131099712;
    /**
     * group_chat_record_time_short holds the highest value, 2131099714; minus hello's 2131099648
     * that gives 66, matching 67 entries in one unbroken run.
     */
    public static final int group_chat_record_time_short = 2131099714;
    /**
     * hello holds the lowest value, 2131099648, and app_name at 2131099649 and app_name_resumable
     * at 2131099650 follow it directly.
     */
    public static final int hello = 2131099648;
    public static final int insert_sd_card = 2131099674;
    public static final int invited_friends = 2131099706;
    public static final int max_length_reached = 2131099673;
    public static final int menu_setting = 2131099678;
    public static final int menu_view_record_list = 2131099677;
    public static final int micro_diary = 2131099705;
    public static final int micro_diary_text = 2131099700;
    public static final int my_attention = 2131099695;
    public static final int nearby = 2131099701;
    public static final int notice = 2131099696;
    public static final int notification_recording = 2131099688;
    public static final int notification_stopped = 2131099689;
    public static final int notification_warning = 2131099690;
    public static final int ok = 2131099655;
    public static final int open_file_explorer = 2131099692;
    public static final int overwrite_dialog_title = 2131099680;
    public static final int personal_profile = 2131099704;
    public static final int please_login = 2131099661;
    public static final int prefDefault_recordType = 2131099694;
    public static final int prefDialogTitle_recordType = 2131099683;
    public static final int pref_summary_enable_high_quality = 2131099685;
    public static final int pref_summary_enable_sound_effect = 2131099687;
    public static final int pref_title_enable_high_quality = 2131099684;
    public static final int pref_title_enable_sound_effect = 2131099686;
    public static final int pref_title_record_type = 2131099682;
    public static final int preferences_title = 2131099681;
    public static final int private_letter = 2131099697;
    public static final int recommend_product = 2131099711;
    public static final int recommend_text = 2131099698;
    public static final int recording = 2131099670;
    public static final int recording_stopped = 2131099671;
    public static final int same_age = 2131099703;
    public static final int sd_card_not_available = 2131099691;
    public static final int send = 2131099657;
    public static final int send_failed = 2131099662;
    /**
     * The field name is send_sucess; references must use that exact spelling, since the name is
     * what code compiles against.
     */
    public static final int send_sucess = 2131099660;
    public static final int share_dialog_title = 2131099659;
    public static final int storage_is_full = 2131099672;
    public static final int support_us = 2131099709;
    public static final int system_settings = 2131099710;
    public static final int talent = 2131099702;
    /**
     * timer_format is the last line but not the largest value; its 2131099653 is the sixth lowest
     * in the range.
     */
    public static final int timer_format = 2131099653;
}
