package com.lanravo.beauty;

import android.widget.Toast;

/**
 * Removes one message, refreshes the adapter if it exists, and toasts success.
 */
final class DeleteItemRunnable
   implements Runnable
 {
   final SendSecretSms sms;
   private final int position;

   DeleteItemRunnable(SendSecretSms sms, int position)
   {
     this.sms = sms;
    this.position = position;
   }

   @Override
   public final void run()
   {
     // An int argument selects remove-by-index, not remove-by-value.
     this.sms.messages.remove(position);
     if (this.sms.detailAdapter != null)
       this.sms.detailAdapter.notifyDataSetChanged();
     Toast.makeText(this.sms, "删除成功", Toast.LENGTH_LONG).show();
   }
 }
