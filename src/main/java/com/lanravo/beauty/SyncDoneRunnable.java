package com.lanravo.beauty;

/**
 * Ends the list's refresh state after reloadMessages returns.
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
