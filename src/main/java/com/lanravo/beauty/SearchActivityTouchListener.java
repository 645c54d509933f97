/*
 * Returning true consumes every touch event on the view this is attached to, so that view gets no
 * further touch handling.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class SearchActivityTouchListener implements View.OnTouchListener {

    final SearchActivity activity;

    SearchActivityTouchListener(SearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
