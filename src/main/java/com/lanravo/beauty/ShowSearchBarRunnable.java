/*
 * Makes the emoji panel visible; PopupButtonClickListener posts it 150 ms after hiding the soft
 * keyboard.
 */
package com.lanravo.beauty;

import android.view.View;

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
	   this.owner.owner.sms.emojiPanel.setVisibility(View.VISIBLE);
   }
 }
