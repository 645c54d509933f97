/*
 * Click listener that does nothing; CityLocationListener sets it on the status view while reverse
 * geocoding runs.
 */
package com.lanravo.beauty;

import android.view.View;

final class NoopClickListener implements View.OnClickListener
{
   final CityLocationListener listener;

   NoopClickListener(CityLocationListener listener)
   {
     this.listener = listener;
   }

   @Override
   public final void onClick(View v)
   {
   }
 }
