/*
 * When run, makes a click on the location status view confirm the captured city name through
 * CityConfirmClickListener.
 */
package com.lanravo.beauty;

final class CityItemClickSetter implements Runnable
{
   final SelectCity city;
   private final String cityName;

   CityItemClickSetter(SelectCity city, String cityName)
   {
     this.city = city;
     this.cityName = cityName;
   }

   @Override
   public final void run()
   {
     this.city.locationStatus.setOnClickListener(new CityConfirmClickListener(this, cityName));
   }
 }
