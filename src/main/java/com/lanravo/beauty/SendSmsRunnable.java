/*
 * Background task that calls reportMessage with the chat's pmid and the captured name and alpha,
 * then hides the loading layout on the UI thread.
 */
package com.lanravo.beauty;

final class SendSmsRunnable implements Runnable
{
   final SendSecretSms sms;
   private final String name;
   private final String alpha;

   SendSmsRunnable(SendSecretSms sms, String name, String alpha)
   {
     this.sms = sms;
     this.name = name;
     this.alpha = alpha;
   }

   @Override
   public final void run()
   {
     this.sms.reportMessage(this.sms.pmid, this.name, this.alpha);
     this.sms.runOnUiThread(new HideProgressRunnable2(this));
   }
 }
