/*
 * Resolves each image source in HTML text to a drawable resource of the same name in this package.
 * Every drawable is bounded to a square of inset by inset pixels.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class SecretImageGetter
   implements Html.ImageGetter
 {
   final SendSecretSms sms;

   SecretImageGetter(SendSecretSms sms)
   {
     this.sms = sms;
   }

   @Override
   public final Drawable getDrawable(String source)
   {
     int id = this.sms.getResources().getIdentifier(source, "drawable", this.sms.getPackageName());
     System.out.println(new StringBuilder(String.valueOf(id)).toString());
     System.out.println(source);
     Drawable d;
     // getIdentifier returns 0 for an unknown name, so any unmatched source falls back to the
     // ef0001ef drawable.
     if (id == 0)
       d = this.sms.getResources().getDrawable(R.drawable.ef0001ef);
     else
       d = this.sms.getResources().getDrawable(id);
     d.setBounds(0, 0, this.sms.inset, this.sms.inset);
     return d;
   }
 }
