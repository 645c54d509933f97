/*
 * Long-click listener that shows the picture viewer's control layout and returns false, leaving
 * the long click unconsumed for other handling.
 */
package com.lanravo.beauty;

import android.view.View;

final class ShowControlsLongClickListener implements View.OnLongClickListener {
    final PictureViewer viewer;

    ShowControlsLongClickListener(PictureViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final boolean onLongClick(View v) {
        this.viewer.controlLayout.setVisibility(View.VISIBLE);
        return false;
    }
}
