/*
 * Delayed step of the popup's face button: makes the emoji panel visible when the handler runs it.
 */
package com.lanravo.beauty;

import android.view.View;

final class ShowInputDelayRunnable implements Runnable
{
    final PopupFaceClickListener clickListener;

    ShowInputDelayRunnable (PopupFaceClickListener clickListener2)
    {
        this.clickListener = clickListener2;
    }

    @Override
    public final void run ()
    {
        clickListener.popup.activity.emojiPanel.setVisibility (View.VISIBLE);
    }
}
