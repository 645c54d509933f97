/*
 * Hides the loading layout on the UI thread after DeleteTaskRunnable's background delete has
 * returned.
 */
package com.lanravo.beauty;

import android.view.View;

final class DismissProgressRunnable
   implements Runnable
 {
   final DeleteTaskRunnable task;

   DismissProgressRunnable(DeleteTaskRunnable task)
   {
     this.task = task;
   }

   @Override
   public final void run()
   {
     this.task.owner.sms.loadingLayout.setVisibility(View.GONE);
   }
 }
