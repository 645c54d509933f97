/*
 * Handles the delete dialog's confirm button. It shows the loading layout, then deletes on a new
 * thread through DeleteTaskRunnable.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmDeleteClickListener
   implements DialogInterface.OnClickListener
 {
   final SendSecretSms sms;
   private final int which;
   private final String text;

   ConfirmDeleteClickListener(SendSecretSms sms, int which, String text)
   {
     this.sms = sms;
     this.which = which;
     this.text = text;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
     this.sms.loadingLayout.setVisibility(View.VISIBLE);
     new Thread(new DeleteTaskRunnable(this, this.which, text)).start();
   }
 }
