/*
 * Background task that passes the stored location's longitude, then latitude, to
 * SelectCity.reverseGeocode; CityLocationListener starts it on a new thread.
 */
package com.lanravo.beauty;

final class ReverseGeocodeRunnable implements Runnable
 {
   final CityLocationListener listener;

   ReverseGeocodeRunnable(CityLocationListener listener)
   {
     this.listener = listener;
   }

   @Override
   public final void run()
   {
     this.listener.city.reverseGeocode(this.listener.city.location.getLongitude(), this.listener.city.location.getLatitude());
   }
 }
