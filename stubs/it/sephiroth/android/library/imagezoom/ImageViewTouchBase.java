// Stand-in for the ImageViewTouch library's (it.sephiroth imagezoom) base view: an ImageView that shows a bitmap
// fitted to the view (FIT_TO_SCREEN, the default) or at its size, scaled further by a zoom factor.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {
    public enum DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }

    DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    float scale = 1f;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** The bitmap; matrix (may be null), min and max zoom (-1: default) as the library takes them. */
    public void setImageBitmap(Bitmap bitmap, Matrix matrix, float minZoom, float maxZoom) {
        scale = 1f;
        super.setImageBitmap(bitmap);
        layoutImage();
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        layoutImage();
    }

    public float getScale() {
        return scale;
    }

    /** Zooms to the factor (1: the display type's size), centred. */
    public void zoomTo(float s) {
        scale = s;
        layoutImage();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutImage();
    }

    void layoutImage() {
        if (getDrawable() == null || getWidth() == 0) return;
        RectF src = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        Matrix m = new Matrix();
        if (displayType == DisplayType.FIT_TO_SCREEN || displayType == DisplayType.FIT_IF_BIGGER
                && (src.width() > getWidth() || src.height() > getHeight()))
            m.setRectToRect(src, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        m.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(m);
    }
}
