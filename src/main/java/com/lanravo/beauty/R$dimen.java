/*
 * Fifteen dimension resource ids spanning 2131296256 to 2131296270 without gaps. The digits in the
 * font_size names don't order the ids: font_size_10 is 2131296268 while font_size_20 is
 * 2131296267, so a size comes only from resolving the id.
 */
package com.lanravo.beauty;

public final class R$dimen {
    public static final int dialog_bottom_margin = 2131296260;
    public static final int dialog_btn_close_right_margin = 2131296261;
    public static final int dialog_btn_close_top_margin = 2131296262;
    public static final int dialog_left_margin = 2131296257;
    public static final int dialog_right_margin = 2131296259;
    public static final int dialog_top_margin = 2131296258;
    public static final int font_size_10 = 2131296268;
    public static final int font_size_12 = 2131296263;
    public static final int font_size_14 = 2131296264;
    public static final int font_size_16 = 2131296265;
    public static final int font_size_17 = 2131296269;
    public static final int font_size_18 = 2131296266;
    public static final int font_size_20 = 2131296267;
    public static final int loading_data_size = 2131296256;
    public static final int title_height = 2131296270;
}
