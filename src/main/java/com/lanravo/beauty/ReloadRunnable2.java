package com.lanravo.beauty;

/**
 * Loads the next page of the follow list, clears isLoading, then calls refreshView, in that order.
 */
final class ReloadRunnable2
   implements Runnable
 {
   final AttentionScrollLoadListener owner;

   ReloadRunnable2(AttentionScrollLoadListener owner)
   {
     this.owner = owner;
   }

   @Override
   public final void run()
   {
     this.owner.attention.requestFollowList(this.owner.attention.uid, Boolean.valueOf(false));
     this.owner.attention.isLoading = false;
     this.owner.attention.refreshView();
   }
 }
