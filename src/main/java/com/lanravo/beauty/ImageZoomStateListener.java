/*
 * Implements library interface b_2 with no added methods, holding the picture viewer reference.
 */
package com.lanravo.beauty;

import it.sephiroth.android.library.imagezoom.b_2;

final class ImageZoomStateListener implements b_2 {
    final PictureViewer viewer;

    ImageZoomStateListener(PictureViewer viewer) {
        this.viewer = viewer;
    }

}
