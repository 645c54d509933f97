/*
 * Colour resource ids. The 30 values fill 2131230720 to 2131230749 without gap or repeat, but
 * lines go by name rather than value, so font_color_4 (2131230739) is nowhere near font_color_3
 * (2131230727) in numbering. Each int names a colour to be resolved through the app's resources;
 * it is not an ARGB value itself.
 */
package com.lanravo.beauty;

public final class R$color {
    public static final int bg_color = 2131230729;
    public static final int bottom_color = 2131230723;
    public static final int clause = 2131230733;
    public static final int copy_red = 2131230734;
    public static final int depthBlack = 2131230728;
    public static final int fense = 2131230746;
    public static final int font_color_1 = 2131230725;
    public static final int font_color_2 = 2131230726;
    public static final int font_color_3 = 2131230727;
    public static final int font_color_4 = 2131230739;
    public static final int font_color_5 = 2131230740;
    public static final int font_color_6 = 2131230742;
    public static final int gridview_normal_bg = 2131230748;
    public static final int gridview_select_bg = 2131230749;
    public static final int letter_bg = 2131230735;
    public static final int littleBlack = 2131230745;
    public static final int load_color = 2131230747;
    public static final int mask_bg = 2131230741;
    public static final int new_bg_color = 2131230744;
    public static final int notification_content = 2131230737;
    public static final int notification_content_bg = 2131230736;
    public static final int notification_nickname = 2131230738;
    public static final int prompt_color = 2131230724;
    public static final int text_num_gray = 2131230721;
    public static final int topic_a = 2131230732;
    public static final int topic_detail_quote_nickname = 2131230743;
    public static final int topic_heng = 2131230730;
    public static final int topic_shu = 2131230731;
    /**
     * transparent has the lowest value, 2131230720, white the third lowest at 2131230722, and
     * gridview_select_bg the highest at 2131230749.
     */
    public static final int transparent = 2131230720;
    public static final int white = 2131230722;
}
