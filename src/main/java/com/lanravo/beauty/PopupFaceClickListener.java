package com.lanravo.beauty;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

final class PopupFaceClickListener implements OnClickListener
{
    final ShowPopupRunnable popup;

    PopupFaceClickListener (ShowPopupRunnable popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onClick (View v)
    {
        popup.activity.popupWindow.dismiss ();
        // Toggles the emoji panel. If it is hidden, the keyboard is closed first and the panel
        // appears 150 ms later, after the keyboard has gone.
        if (popup.activity.emojiPanel.getVisibility () == View.VISIBLE)
        {
            popup.activity.emojiPanel.setVisibility (View.GONE);
        }
        else
        {
            if (popup.activity.getCurrentFocus () != null)
                ((InputMethodManager) popup.activity.getSystemService ("input_method")).hideSoftInputFromWindow (popup.activity.getCurrentFocus ().getWindowToken (),
                      InputMethodManager.HIDE_NOT_ALWAYS);
            Handler handler = new Handler ();
            handler.postDelayed (new ShowInputDelayRunnable (this), 150);
            // This click runs at once, before the delayed panel show.
            popup.activity.faceButton.performClick ();
        }
    }
}
