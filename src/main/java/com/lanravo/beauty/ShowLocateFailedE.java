/*
 * Sets the location status view to the fixed location-failure text when run on the UI thread.
 */
package com.lanravo.beauty;

final class ShowLocateFailedE implements Runnable
{
   final SelectCity city;

   ShowLocateFailedE(SelectCity city)
   {
     this.city = city;
   }

   @Override
   public final void run()
   {
     this.city.locationStatus.setText("查询不到我的位置");
   }
 }
