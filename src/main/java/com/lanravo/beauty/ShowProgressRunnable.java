package com.lanravo.beauty;

/**
 * Calls reloadMessages with true; the sync path passes false.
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
     this.sms.reloadMessages(this.sms.targetUid, true);
   }
 }
