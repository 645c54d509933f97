/*
 * Caches one list row's name and section-letter views, so getView can rebind a recycled row.
 */
package com.lanravo.beauty;

import android.widget.TextView;

final class CityViewHolder
 {
   TextView alphaView;
   TextView nameView;
   final CityListAdapter adapter;

   private CityViewHolder(CityListAdapter adapter)
   {
     this.adapter = adapter;
   }

   CityViewHolder(CityListAdapter adapter, byte unused)
   {
     this(adapter);
   }
 }
