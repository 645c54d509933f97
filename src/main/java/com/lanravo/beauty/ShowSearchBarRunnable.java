package com.lanravo.beauty;

/**
 * Makes the emoji panel visible once the keyboard delay ends.
 */
final class ShowSearchBarRunnable
   implements Runnable
 {
   final PopupButtonClickListener owner;

  ShowSearchBarRunnable(PopupButtonClickListener owner)
   {
     this.owner = owner;
   }

   @Override
   public final void run()
   {
	   this.owner.owner.sms.emojiPanel.setVisibility(0);
   }
 }
