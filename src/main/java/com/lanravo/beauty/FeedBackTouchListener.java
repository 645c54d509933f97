/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class FeedBackTouchListener implements View.OnTouchListener {
    final FeedBack feedBack;

    FeedBackTouchListener(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
