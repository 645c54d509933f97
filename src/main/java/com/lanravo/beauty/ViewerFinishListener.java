/*
 * Implements library interface c so that its callback a finishes the picture viewer.
 */
package com.lanravo.beauty;

import it.sephiroth.android.library.imagezoom.c;

final class ViewerFinishListener implements c {
    final PictureViewer viewer;

    ViewerFinishListener(PictureViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void a() {
        this.viewer.finish();
    }
}
