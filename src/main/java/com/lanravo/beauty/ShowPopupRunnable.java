/*
 * Builds and shows the small input-options popup below the anchor view, then wires its face and
 * add buttons to PopupFaceClickListener and PopupAddClickListener.
 */
package com.lanravo.beauty;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lanravo.utils.AppUtils;

final class ShowPopupRunnable implements Runnable
{
    final SendSecretSmsNew activity;

    ShowPopupRunnable (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run ()
    {
        View contentView = LayoutInflater.from (activity).inflate (R.layout.chat_input_more, null);
        // The sizes are 60 and 100 passed through AppUtils.dipToPx; the final true makes the popup
        // focusable, so it takes focus while shown.
        activity.popupWindow = new PopupWindow (contentView, AppUtils.dipToPx (activity, 60.0F), AppUtils.dipToPx (activity, 100.0F), true);
        activity.popupWindow.setOnDismissListener (new PopupDismissListener4 (this));
        activity.popupWindow.update ();
        activity.popupWindow.setBackgroundDrawable (new BitmapDrawable ());
        // Shown below popupAnchor, shifted 5 pixels right and 1 pixel down.
        activity.popupWindow.showAsDropDown (activity.popupAnchor,
              5, 1);
        ((ImageView)contentView.findViewById (R.id.toolbar_face)).setOnClickListener (new PopupFaceClickListener (this));
        ((ImageView)contentView.findViewById (R.id.toolbar_add)).setOnClickListener (new PopupAddClickListener (this));
    }
}
