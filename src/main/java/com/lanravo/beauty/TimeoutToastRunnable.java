/*
 * Does the same as TimeoutRetryRunnable: shows a long request-timeout toast, then calls
 * refreshUnread on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TimeoutToastRunnable implements Runnable
 {
   final SendSecretSms sms;

   TimeoutToastRunnable(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final void run()
   {
     Toast.makeText(this.sms, "请求超时", Toast.LENGTH_LONG).show();
     this.sms.refreshUnread();
   }
 }
