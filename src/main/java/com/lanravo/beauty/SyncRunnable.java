/*
 * Background reload: loads messages with false, then ends the list's refresh state on the UI
 * thread through SyncDoneRunnable.
 */
package com.lanravo.beauty;

final class SyncRunnable implements Runnable
 {
   final SendSecretSms sms;

   SyncRunnable(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final void run()
   {
     SendSecretSms.runLoadMessages(this.sms, this.sms.targetUid, false);
     this.sms.runOnUiThread(new SyncDoneRunnable(this));
   }
 }
