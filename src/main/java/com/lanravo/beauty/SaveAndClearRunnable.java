package com.lanravo.beauty;

/**
 * Posts the input clear first, then sends the text and calls refreshUnread without waiting for
 * the clear.
 */
final class SaveAndClearRunnable
   implements Runnable
 {
   final SendSecretSms sms;
   private final String text;

   SaveAndClearRunnable(SendSecretSms sms, String text)
   {
     this.sms = sms;
     this.text = text;
   }

   @Override
   public final void run()
   {
     this.sms.runOnUiThread(new ClearInputDoneRunnable(this));
     SendSecretSms.runSendMessage(this.sms, this.sms.targetUid, this.text);
     this.sms.refreshUnread();
   }
 }
