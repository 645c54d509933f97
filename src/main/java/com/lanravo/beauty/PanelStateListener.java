/*
 * Hides both the emoji and attachment panels when the page callback reports index -3. Every other
 * index is ignored.
 */
package com.lanravo.beauty;

import android.view.View;
import com.lanravo.widget.OnPageSelectedListener;

final class PanelStateListener
 	implements OnPageSelectedListener
 {
   final SendSecretSms sms;

   PanelStateListener(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final void onPageSelected(int index)
   {
     switch (index)
     {
     case -3:
       this.sms.emojiPanel.setVisibility(View.GONE);
       this.sms.attachPanel.setVisibility(View.GONE);
     }
   }
 }
