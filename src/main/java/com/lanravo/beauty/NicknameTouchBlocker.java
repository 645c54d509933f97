/*
 * Consumes every touch on the view it is attached to: returning true marks each event handled, so
 * the view's own touch handling never runs.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class NicknameTouchBlocker implements android.view.View.OnTouchListener {
    final UpdateNickname nickname;

    NicknameTouchBlocker(UpdateNickname updateNickname) {
        this.nickname = updateNickname;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
