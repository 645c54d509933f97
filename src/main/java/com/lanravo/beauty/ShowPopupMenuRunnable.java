/*
 * Builds the chat's small popup menu, shows it below the input bar and wires its two image
 * buttons. The emoji button goes to PopupButtonClickListener and the picture button to
 * DismissDialogClickListener. The popup is stored on the activity, so those listeners can dismiss
 * it.
 */
package com.lanravo.beauty;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lanravo.utils.AppUtils;

final class ShowPopupMenuRunnable
   implements Runnable
 {
   final SendSecretSms sms;

   ShowPopupMenuRunnable(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final void run()
   {
     View menuView = LayoutInflater.from(this.sms).inflate(R.layout.sms_pop_window, null);
     // The size is 60 by 100 dp, converted to pixels; the final true makes the popup focusable.
     this.sms.popupWindow = new PopupWindow(menuView, AppUtils.dipToPx(this.sms, 60.0F), AppUtils.dipToPx(this.sms, 100.0F), true);
     this.sms.popupWindow.setOnDismissListener(new PopupDismissListener3(this));
     this.sms.popupWindow.update();
     this.sms.popupWindow.setBackgroundDrawable(new BitmapDrawable());
     // Offset 5 pixels right and 1 pixel down from the input bar's bottom-left corner.
     this.sms.popupWindow.showAsDropDown(this.sms.inputBar, 5, 1);
     ((ImageView)menuView.findViewById(R.id.emoji_btn)).setOnClickListener(new PopupButtonClickListener(this));
     ((ImageView)menuView.findViewById(R.id.pic_btn)).setOnClickListener(new DismissDialogClickListener(this));
   }
 }
