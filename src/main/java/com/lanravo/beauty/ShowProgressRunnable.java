package com.lanravo.beauty;

/**
 * Reloads the messages with true; the sync path passes false.
 */
final class ShowProgressRunnable
   implements Runnable
 {
   final SendSecretSms sms;

   ShowProgressRunnable(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final void run()
   {
     SendSecretSms.runLoadMessages(this.sms, this.sms.targetUid, true);
   }
 }
