/*
 * Sets the location status view to the fixed location-failure text; meant for the UI thread.
 */
package com.lanravo.beauty;

final class ShowLocateFailedB implements Runnable
{
   final SelectCity city;

   ShowLocateFailedB(SelectCity city)
   {
     this.city = city;
   }

   @Override
   public final void run()
   {
     this.city.locationStatus.setText("查询不到我的位置");
   }
 }
