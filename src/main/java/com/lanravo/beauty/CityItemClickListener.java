/*
 * Returns the tapped list city to the caller. Its id and name are saved to default shared
 * preferences as select_city and select_city_name, and sent in the RESULT_OK intent as city_id and
 * select_city_name. Then the selection activity closes.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class CityItemClickListener implements View.OnClickListener
{
   final CityListAdapter adapter;
   private final String cityId;
   private final String cityName;

   CityItemClickListener(CityListAdapter adapter, String cityId, String cityName)
   {
     this.adapter = adapter;
     this.cityId = cityId;
     this.cityName = cityName;
   }

   @Override
   public final void onClick(View v)
   {
     Intent intent = new Intent();
     intent.putExtra("city_id", this.cityId);
     intent.putExtra("select_city_name", this.cityName);
     SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.adapter.city).edit();
     editor.putString("select_city", this.cityId);
     editor.putString("select_city_name", this.cityName);
     // commit runs synchronously, so both keys are stored before the result is set and the
     // activity finishes.
     editor.commit();
     this.adapter.city.setResult(Activity.RESULT_OK, intent);
     this.adapter.city.finish();
   }
 }
