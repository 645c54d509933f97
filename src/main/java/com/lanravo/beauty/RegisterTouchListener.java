/*
 * Touch listener that returns true for every event, so it consumes all touches on the view it is
 * attached to.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class RegisterTouchListener implements View.OnTouchListener {
    final Register register;

    RegisterTouchListener(Register register) {
        this.register = register;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
