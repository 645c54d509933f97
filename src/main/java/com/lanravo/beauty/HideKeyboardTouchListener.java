/*
 * Touch listener that hides the soft keyboard of the focused view on each ACTION_DOWN and returns
 * false, so the touch still goes on to the view's own handling.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class HideKeyboardTouchListener implements View.OnTouchListener {

    final SendSecretSms owner;

    HideKeyboardTouchListener(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                System.out.println("down");
                // Focus can be null when no view holds it, so both the view and its window token
                // are checked before the keyboard is hidden.
                if (owner.getCurrentFocus() != null && owner.getCurrentFocus().getWindowToken() != null)
                    owner.imm.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(),
                            2);
            }
        return false;
    }
}
