package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that returns true for every event, so each touch on its view is consumed and not
 * passed further.
 */
final class ConsumeTouchListener3 implements View.OnTouchListener {
    ConsumeTouchListener3(Login login) {
        this.login = login;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    final Login login;
}
