/*
 * A touch listener that returns true for every event, so its view swallows each touch and the
 * default handling never runs.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class IgnoreTouchListener implements View.OnTouchListener {
    final Release release;

    IgnoreTouchListener(final Release release) {
        this.release = release;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
