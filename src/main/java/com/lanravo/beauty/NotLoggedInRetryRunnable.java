/*
 * Shows a long not-logged-in or login-timeout toast; unlike the other toast runnables, it does not
 * call refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInRetryRunnable
   implements Runnable
 {
   final SendSecretSms sms;

   NotLoggedInRetryRunnable(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final void run()
   {
     Toast.makeText(this.sms, "没有登录或登录超时", Toast.LENGTH_LONG).show();
   }
 }
