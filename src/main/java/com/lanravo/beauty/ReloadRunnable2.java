package com.lanravo.beauty;

/**
 * Reloads with false, clears textModeButton, then calls refreshUnread, in that order.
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
     this.owner.attention.loadMessages(this.owner.attention.headerButton, Boolean.valueOf(false));
     this.owner.attention.textModeButton = false;
     this.owner.attention.refreshUnread();
   }
 }
