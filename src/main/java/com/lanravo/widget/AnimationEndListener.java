/*
 * Forwards the end of an Animation to its owning MultiPointTouchImageView by calling
 * afterAnimation; the start and repeat callbacks do nothing, so repeats never trigger it.
 */
package com.lanravo.widget;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener
{
    final MultiPointTouchImageView view;

    AnimationEndListener(MultiPointTouchImageView multipointtouchimageview)
    {
        view = multipointtouchimageview;
    }

    public final void onAnimationEnd(Animation animation)
    {
        view.afterAnimation();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
