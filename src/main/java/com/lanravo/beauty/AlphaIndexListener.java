/*
 * Jumps the city list to the first city under a tapped index letter. It then shows that letter in
 * an overlay, and a handler hides the overlay 1.5 seconds later.
 */
package com.lanravo.beauty;

import android.view.View;
import com.lanravo.widget.OnResultListener;

final class AlphaIndexListener implements OnResultListener
{
   final SelectCity city;

   private AlphaIndexListener(SelectCity city)
   {
     this.city = city;
   }

   AlphaIndexListener(SelectCity city, byte unused)
   {
     this(city);
   }

   @Override
   public final void onResult(String alpha)
   {
     if (this.city.cityMap.get(alpha) != null)
     {
       int i = ((Integer)this.city.cityMap.get(alpha)).intValue();
       // Offset by one, so adapter index i selects list row i + 1; a letter whose section starts
       // at index 3 selects row 4.
       this.city.cityList.setSelection(i + 1);
       this.city.overlayText.setText(this.city.cityCodes[i]);
       this.city.overlayText.setVisibility(View.VISIBLE);
       this.city.handler.removeCallbacks(this.city.overlayHider);
       // Removing the pending hider first restarts the 1500 ms countdown on each tap instead of
       // stacking several hides.
       this.city.handler.postDelayed(this.city.overlayHider, 1500L);
     }
   }
 }
