/*
 * Implements library interface i with no added methods, holding the picture viewer.
 */
package com.lanravo.beauty;

import it.sephiroth.android.library.imagezoom.i;

final class ImageZoomEventListener implements i {
    final PictureViewer viewer;

    ImageZoomEventListener(PictureViewer viewer) {
        this.viewer = viewer;
    }

}
