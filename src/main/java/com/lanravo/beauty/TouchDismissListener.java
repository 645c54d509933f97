/*
 * Touch handler that returns the reply area to plain text input: the photo chooser and emoji panel
 * are hidden and the input panel is shown. Returning true consumes every touch event on the view.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class TouchDismissListener implements View.OnTouchListener {
    final TopicDetail detail;

    TouchDismissListener(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.detail.photoChooser.setVisibility(View.GONE);
        this.detail.inputPanel.setVisibility(View.VISIBLE);
        this.detail.emojiPanel.setVisibility(View.GONE);
        return true;
    }
}
