// Stand-in for the ImageViewTouch library's (it.sephiroth imagezoom) touch view: a single tap calls the single-tap
// listener, a double tap toggles between the fitted size and twice that; the other listeners are kept only.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ImageViewTouch extends ImageViewTouchBase {
    c singleTapListener;
    b_2 doubleTapListener;
    i drawableChangeListener;
    final GestureDetector gestures;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) singleTapListener.a();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(getScale() > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    public void setSingleTapListener(c l) {
        singleTapListener = l;
    }

    public void setDoubleTapListener(b_2 l) {
        doubleTapListener = l;
    }

    public void setOnDrawableChangedListener(i l) {
        drawableChangeListener = l;
    }
}
