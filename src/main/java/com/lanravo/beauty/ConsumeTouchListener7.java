/*
 * Touch listener for SendSecretSms that returns true for every event, so its view consumes all
 * touches without acting on them.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener7 implements View.OnTouchListener {

    final SendSecretSms owner;

    ConsumeTouchListener7(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }

}
