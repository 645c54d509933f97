/*
 * Hides the loading layout on the UI thread once SendSmsRunnable's background report call returns.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideProgressRunnable2 implements Runnable
{
   final SendSmsRunnable task;

   HideProgressRunnable2(SendSmsRunnable task)
   {
     this.task = task;
   }

   @Override
   public final void run()
   {
     this.task.sms.loadingLayout.setVisibility(View.GONE);
   }
 }
