/*
 * Shows the same long not-logged-in or login-timeout toast as NotLoggedInRetryRunnable, without
 * calling refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastRunnable3 implements Runnable
 {
   final SendSecretSms sms;

   NotLoggedInToastRunnable3(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final void run()
   {
     Toast.makeText(this.sms, "没有登录或登录超时", Toast.LENGTH_LONG).show();
   }
 }
