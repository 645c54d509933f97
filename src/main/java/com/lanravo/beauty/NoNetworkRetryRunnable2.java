/*
 * Shows a short no-network toast on the chat screen, then calls refreshUnread; meant to run on the
 * UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkRetryRunnable2
   implements Runnable
 {
   final SendSecretSms sms;

   NoNetworkRetryRunnable2(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final void run()
   {
     Toast.makeText(this.sms, "木有网络哟~", Toast.LENGTH_SHORT).show();
     this.sms.refreshUnread();
   }
 }
