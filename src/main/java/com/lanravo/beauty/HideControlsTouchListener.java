/*
 * Touch listener for the picture viewer that hides the control layout on any touch event and
 * consumes that event.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class HideControlsTouchListener implements View.OnTouchListener {
    final PictureViewer viewer;

    HideControlsTouchListener(PictureViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.viewer.controlLayout.setVisibility(View.GONE);
        return true;
    }
}
