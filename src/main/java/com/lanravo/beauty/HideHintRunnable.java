/*
 * Hides the city screen's letter overlay when run, for instance as a delayed task after the
 * overlay appears.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideHintRunnable
   implements Runnable
 {
   final SelectCity city;

   private HideHintRunnable(SelectCity city)
   {
     this.city = city;
   }

   HideHintRunnable(SelectCity city, byte unused)
   {
     this(city);
   }

   @Override
   public final void run()
   {
     this.city.overlayText.setVisibility(View.GONE);
   }
 }
