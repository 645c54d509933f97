/*
 * Background half of a delete. It calls SendSecretSms.runDeleteMessage with the captured position
 * and text, then posts DismissProgressRunnable to the UI thread.
 */
package com.lanravo.beauty;

final class DeleteTaskRunnable
   implements Runnable
 {
   final ConfirmDeleteClickListener owner;
   private final int which;
   private final String text;

   DeleteTaskRunnable(ConfirmDeleteClickListener owner, int which, String text)
   {
     this.owner = owner;
     this.which = which;
     this.text = text;
   }

   @Override
   public final void run()
   {
     SendSecretSms.runDeleteMessage(this.owner.sms, this.which, this.text);
     // Runs after the delete returns, even if nothing was deleted.
     this.owner.sms.runOnUiThread(new DismissProgressRunnable(this));
   }
 }
