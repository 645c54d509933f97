/*
 * Dismiss listener attached to the input popup; its onDismiss does nothing.
 */
package com.lanravo.beauty;

import android.widget.PopupWindow.OnDismissListener;

final class PopupDismissListener4 implements OnDismissListener
{
    final ShowPopupRunnable popup;

    PopupDismissListener4 (ShowPopupRunnable popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onDismiss ()
    {
    }
}
