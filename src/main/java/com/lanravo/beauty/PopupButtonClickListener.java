/*
 * Handles the popup menu's emoji button. It dismisses the popup, then closes an open emoji panel.
 * If the panel is closed, it hides the soft keyboard and opens the panel 150 ms later.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PopupButtonClickListener
   implements View.OnClickListener
 {
   final ShowPopupMenuRunnable owner;

   PopupButtonClickListener(ShowPopupMenuRunnable owner)
   {
     this.owner = owner;
   }

   @Override
   public final void onClick(View v)
   {
     this.owner.sms.popupWindow.dismiss();
     // 0 is View.VISIBLE, so an open panel is closed and the method returns without touching the
     // keyboard or tab.
     if (this.owner.sms.emojiPanel.getVisibility() == 0)
     {
       this.owner.sms.emojiPanel.setVisibility(View.GONE);
       return;
     }else{
       if (owner.sms.getCurrentFocus() != null)
         ((InputMethodManager)owner.sms.getSystemService("input_method")).hideSoftInputFromWindow(owner.sms.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      // The panel appears only after the 150 ms delay, while the tab click on the next line runs
      // at once.
      new Handler().postDelayed(new ShowSearchBarRunnable(this), 150L);
      this.owner.sms.tabButton1.performClick();
    }
   }
 }
