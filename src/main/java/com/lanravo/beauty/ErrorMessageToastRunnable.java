/*
 * Shows the given message as a long toast on the chat screen, then calls refreshUnread; runs on
 * the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorMessageToastRunnable implements Runnable
 {
   final SendSecretSms sms;
   private final String message;

   ErrorMessageToastRunnable(SendSecretSms sms, String message)
   {
     this.sms = sms;
     this.message = message;
   }

   @Override
   public final void run()
   {
     Toast.makeText(this.sms, this.message, Toast.LENGTH_LONG).show();
     this.sms.refreshUnread();
   }
 }
