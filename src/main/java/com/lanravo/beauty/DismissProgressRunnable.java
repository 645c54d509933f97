package com.lanravo.beauty;

/**
 * Hides the loading view once the delete call has returned.
 */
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
     this.task.owner.sms.loadingLayout.setVisibility(8);
   }
 }
