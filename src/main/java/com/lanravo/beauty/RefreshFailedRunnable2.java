/*
 * Shows a failed refresh's exception as a long toast on the chat screen, then calls refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RefreshFailedRunnable2
   implements Runnable
 {
   final SendSecretSms sms;
   private final Exception exception;

   RefreshFailedRunnable2(SendSecretSms sms, Exception exception)
   {
     this.sms = sms;
     this.exception = exception;
   }

   @Override
   public final void run()
   {
     String msg;
     // Uses the exception's message when there is one; otherwise it shows a fixed refresh-failure
     // text.
     if ((this.exception.getMessage() != null) && (this.exception.getMessage().toString() != null))
       msg = this.exception.getMessage().toString();
     else
       msg = "刷新失败";
     Toast.makeText(this.sms, msg, Toast.LENGTH_LONG).show();
     this.sms.refreshUnread();
   }
 }
