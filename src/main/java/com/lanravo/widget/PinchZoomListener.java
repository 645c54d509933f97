package com.lanravo.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravo.beauty.R;

/**
 * Pinch zoom for the gallery's selected item. It returns false so the gallery still receives every
 * event.
 */
final class PinchZoomListener implements View.OnTouchListener
{
    float startDistance;
    float startScale;
    final GroupChatPhotoGallery gallery;

    PinchZoomListener(GroupChatPhotoGallery groupchatphotogallery)
    {
    	gallery = groupchatphotogallery;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        View selectedView = gallery.getSelectedView();
        if(selectedView instanceof RelativeLayout)
        {
            gallery.currentImage = (GroupChatPhotoImageView)selectedView.findViewById(R.id.gesture_imageview);
            // A down resets the baseline and keeps the scale from the start
            // of the gesture.
            if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            {
                startDistance = 0.0F;
                startScale = gallery.currentImage.getScale();
            }
            // The first two-finger move sets the baseline. Later moves
            // scale by the distance ratio, e.g. 200 to 300 px gives 1.5 times startScale.
            if(motionevent.getAction() == MotionEvent.ACTION_MOVE && motionevent.getPointerCount() == 2)
            {
                float dx = motionevent.getX(0) - motionevent.getX(1);
                float dy = motionevent.getY(0) - motionevent.getY(1);
                float distance = (float)Math.sqrt(dx * dx + dy * dy);
                // getX(1) + dx equals getX(0), so zooming centres on the first pointer.
                if(startDistance == 0.0F)
                    startDistance = distance;
                else
                    gallery.currentImage.zoomTo(startScale * (distance / startDistance), motionevent.getX(1) + dx, motionevent.getY(1) + dy);
            }
        }
        return false;
    }
}
