/*
 * Feeds each edit of the search field into the city adapter's filter, so the list narrows as the
 * user types.
 */
package com.lanravo.beauty;

import android.text.Editable;
import android.text.TextWatcher;

final class CityFilterWatcher implements TextWatcher
{
   final SelectCity city;

   CityFilterWatcher(SelectCity city)
   {
     this.city = city;
   }

   @Override
   public final void afterTextChanged(Editable s)
   {
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after)
   {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count)
   {
     // getFilter builds a new CityFilter on each call, so each keystroke starts its own filter
     // request.
     this.city.cityAdapter.getFilter().filter(s);
   }
 }
