/*
 * Touch sink for SendSecretSmsNew: onTouch returns true for every event, so the view takes all
 * touches and does nothing with them.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListenerNew implements android.view.View.OnTouchListener {

    ConsumeTouchListenerNew(SendSecretSmsNew owner) {
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }

    final SendSecretSmsNew owner;
}
