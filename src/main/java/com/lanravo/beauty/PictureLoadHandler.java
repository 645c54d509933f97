/*
 * Handler on the picture viewer that acts on message 1 by showing the downloaded bitmap in the
 * zoomable image view. A non-null bitmap hides the root layout, shows the image view, and fits the
 * image to the screen. A null bitmap shows a short toast and finishes the viewer.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

final class PictureLoadHandler extends Handler {
    final PictureViewer viewer;

    PictureLoadHandler(PictureViewer viewer) {
        super();
        this.viewer = viewer;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Message codes other than 1 are ignored.
        switch(msg.what) {
            case 1:
                if(this.viewer.bitmap != null) {
                    // A matrix is created lazily, so the identity check below never sees null.
                    if(this.viewer.matrix == null) {
                        this.viewer.matrix = new Matrix();
                    }

                    this.viewer.rootLayout.setVisibility(View.GONE);
                    this.viewer.imageViewer.setVisibility(View.VISIBLE);
                    Bitmap bitmap = this.viewer.bitmap;
                    Matrix displayMatrix;
                    // An identity matrix, including one just created, is passed as null; only a
                    // matrix changed elsewhere reaches the view.
                    if(this.viewer.matrix.isIdentity()) {
                        displayMatrix = null;
                    } else {
                        displayMatrix = this.viewer.matrix;
                    }

                    this.viewer.imageViewer.setImageBitmap(bitmap, displayMatrix, -1.0F, -1.0F);
                    this.viewer.imageViewer.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                } else {
                    Toast.makeText(this.viewer, "图片加载失败", Toast.LENGTH_SHORT).show();
                    this.viewer.finish();
                }
        }

    }
}
