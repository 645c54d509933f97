/*
 * Toggles zoom on a double tap in the gallery: the image view inside the selected item is zoomed
 * back to its base scale when its scale is above that, otherwise to scale 1.
 */
package com.lanravo.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lanravo.beauty.R;

final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener
{
    final GroupChatPhotoGallery gallery;

    private DoubleTapListener(GroupChatPhotoGallery groupchatphotogallery)
    {
		gallery = groupchatphotogallery;
    }

    /**
     * Package constructor whose byte argument is unused; it only delegates to the private one.
     */
    DoubleTapListener(GroupChatPhotoGallery groupchatphotogallery, byte ignored)
    {
        this(groupchatphotogallery);
    }

    public final boolean onDoubleTap(MotionEvent motionevent)
    {
        View view = gallery.getSelectedView().findViewById(R.id.gesture_imageview);
        if(view instanceof GroupChatPhotoImageView)
        {
        	gallery.currentImage = (GroupChatPhotoImageView)view;
            if(gallery.currentImage.getScale() > gallery.currentImage.getBaseScale())
                gallery.currentImage.zoomToAnimated(gallery.currentImage.getBaseScale(), motionevent.getRawX(), motionevent.getRawY());
            else
                gallery.currentImage.zoomToAnimated(1.0F, motionevent.getRawX(), motionevent.getRawY());
        }
        // Returns true for every double tap, even when the selected item holds no such image view,
        // so the event counts as handled.
        return true;
    }
}
