/*
 * Writes the given text into the city screen's location status view; meant for the UI thread.
 */
package com.lanravo.beauty;

final class ShowCityNameRunnable implements Runnable
{
   final SelectCity city;
   private final String text;

   ShowCityNameRunnable(SelectCity city, String text)
   {
     this.city = city;
     this.text = text;
   }

   @Override
   public final void run()
   {
     this.city.locationStatus.setText(this.text);
   }
 }
