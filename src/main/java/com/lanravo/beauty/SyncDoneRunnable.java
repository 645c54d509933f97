package com.lanravo.beauty;

/**
 * Ends the list's refresh state after the load returns.
 */
final class SyncDoneRunnable
   implements Runnable
 {
   final SyncRunnable owner;

   SyncDoneRunnable(SyncRunnable owner)
   {
     this.owner = owner;
   }

   @Override
   public final void run()
   {
     this.owner.sms.listView.onRefreshComplete();
   }
 }
