/*
 * Confirms the city named in the location status view. It saves the name under select_city_name in
 * default shared preferences, returns it as a RESULT_OK extra, then closes the activity.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class CityConfirmClickListener implements View.OnClickListener
{
   final CityItemClickSetter group;
   private final String cityName;

   CityConfirmClickListener(CityItemClickSetter group, String cityName)
   {
     this.group = group;
     this.cityName = cityName;
   }

   @Override
   public final void onClick(View v)
   {
     Intent intent = new Intent();
     intent.putExtra("select_city_name", this.cityName);
     SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.group.city).edit();
     editor.putString("select_city_name", this.cityName);
     // commit writes synchronously, so the preference is saved before setResult and finish run.
     editor.commit();
     this.group.city.setResult(Activity.RESULT_OK, intent);
     this.group.city.finish();
   }
 }
