/*
 * Five style resource ids numbered one after another from 2131361792, in the order ContentOverlay,
 * ThemeActivity, AnimationActivity, Transparent, animstyle.
 */
package com.lanravo.beauty;

public final class R$style {
    public static final int AnimationActivity = 2131361794;
    public static final int ContentOverlay = 2131361792;
    public static final int ThemeActivity = 2131361793;
    public static final int Transparent = 2131361795;
    public static final int animstyle = 2131361796;
}
