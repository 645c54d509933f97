/*
 * A touch listener that returns true for every event, so the view it is set on consumes all
 * touches and its own touch handling never runs.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener5 implements View.OnTouchListener {
    final Release release;

    ConsumeTouchListener5(final Release release) {
        this.release = release;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
