/*
 * Dismiss callback for the chat popup menu; it does nothing when the popup closes.
 */
package com.lanravo.beauty;

import android.widget.PopupWindow;

final class PopupDismissListener3
   implements PopupWindow.OnDismissListener
 {
   final ShowPopupMenuRunnable owner;

   PopupDismissListener3(ShowPopupMenuRunnable owner)
   {
     this.owner = owner;
   }

   @Override
   public final void onDismiss()
   {
   }
 }
