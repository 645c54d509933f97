/*
 * Seven array resource ids filling 2131165184 to 2131165190 with no gap; lines go by name, while
 * quan_chen and xian_name hold the two lowest values.
 */
package com.lanravo.beauty;

public final class R$array {
    public static final int first_char = 2131165186;
    public static final int prefEntries_recordType = 2131165187;
    public static final int prefValues_recordType = 2131165188;
    public static final int quan_chen = 2131165184;
    public static final int sort_name_list = 2131165189;
    public static final int sort_topic_list = 2131165190;
    public static final int xian_name = 2131165185;
}
