/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class ForgetPasswordTouchListener implements View.OnTouchListener {
    final ForgetPassword forgetPassword;

    ForgetPasswordTouchListener(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
