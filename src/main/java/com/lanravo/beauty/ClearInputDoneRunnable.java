/*
 * Empties the message input field; SaveAndClearRunnable posts it to the UI thread.
 */
package com.lanravo.beauty;

final class ClearInputDoneRunnable
   implements Runnable
 {
   final SaveAndClearRunnable owner;

   ClearInputDoneRunnable(SaveAndClearRunnable owner)
   {
     this.owner = owner;
   }

   @Override
   public final void run()
   {
     this.owner.sms.inputEdit.setText("");
   }
 }
