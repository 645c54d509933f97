/*
 * Animation resource ids as int constants, listed by name with each value one above the previous,
 * from anim_enter at 2130968576 to zan_scale at 2130968594. As static final ints with constant
 * initializers, they are copied into any class that reads them at compile time, so changing a
 * value here only reaches classes compiled again.
 */
package com.lanravo.beauty;

public final class R$anim {
    public static final int anim_enter = 2130968576;
    public static final int anim_exit = 2130968577;
    public static final int back_enter = 2130968578;
    public static final int back_exit = 2130968579;
    public static final int bubble_left_anim = 2130968580;
    public static final int bubble_right_anim = 2130968581;
    public static final int dialog_anim = 2130968582;
    public static final int loading_push_left_in = 2130968583;
    public static final int loading_push_left_out = 2130968584;
    public static final int loading_push_right_in = 2130968585;
    public static final int loading_push_right_out = 2130968586;
    public static final int push_left_in = 2130968587;
    public static final int push_left_out = 2130968588;
    public static final int push_up_in = 2130968589;
    public static final int push_up_out = 2130968590;
    public static final int slide_right_in = 2130968591;
    public static final int slide_right_out = 2130968592;
    public static final int zan_anim = 2130968593;
    public static final int zan_scale = 2130968594;
}
