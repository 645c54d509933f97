/*
 * Does the same as NetworkBusyRetryRunnable2: shows a short network-busy toast, then calls
 * refreshUnread on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToastRunnable2 implements Runnable
{
   final SendSecretSms sms;

   NetworkBusyToastRunnable2(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final void run()
   {
     Toast.makeText(this.sms, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
     this.sms.refreshUnread();
   }
 }
