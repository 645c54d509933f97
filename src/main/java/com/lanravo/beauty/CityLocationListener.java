/*
 * Takes a location fix for the city screen and stores it on the activity. On a fix it disables the
 * status view's click and reverse-geocodes on a new thread. A null fix shows a failure text
 * instead.
 */
package com.lanravo.beauty;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class CityLocationListener
   implements BDLocationListener
 {
   final SelectCity city;

   public CityLocationListener(SelectCity city)
   {
     this.city = city;
   }

   @Override
   public final void onReceiveLocation(BDLocation location)
   {
     this.city.location = location;
     if (this.city.location != null)
     {
       this.city.locationStatus.setOnClickListener(new NoopClickListener(this));
       new Thread(new ReverseGeocodeRunnable(this)).start();
     }
     else
     {
       this.city.locationStatus.setText("查询不到我的位置");
     }
     // The client is stopped after each callback, whether or not a fix arrived.
     this.city.locationClient.stop();
   }

   @Override
   public final void onReceivePoi(BDLocation l)
   {
   }
 }
