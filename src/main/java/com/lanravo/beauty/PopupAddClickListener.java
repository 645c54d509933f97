/*
 * Click on the popup's add button: dismisses the popup, then makes the activity's extra panel
 * visible.
 */
package com.lanravo.beauty;

import android.view.View;
import android.view.View.OnClickListener;

final class PopupAddClickListener implements OnClickListener
{
    final ShowPopupRunnable popup;

    PopupAddClickListener (ShowPopupRunnable popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onClick (View v)
    {
        popup.activity.popupWindow.dismiss ();
        popup.activity.extraPanel.setVisibility (View.VISIBLE);
    }
}
