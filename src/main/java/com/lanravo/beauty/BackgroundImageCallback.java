/*
 * Fits a bitmap to the screen width and makes it the background of the given ImageView, resizing
 * the activity's banner container to match; a null bitmap leaves everything unchanged.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class BackgroundImageCallback
  implements ImageCallback
{
  private final HomePage_Activity activity;
  private final ImageView imageView;

  BackgroundImageCallback(HomePage_Activity paramHomePage_Activity, ImageView paramImageView)
  {
    this.activity = paramHomePage_Activity;
    this.imageView = paramImageView;
  }

  public final void onImageSaved(Bitmap paramBitmap, String paramString1, String paramString2)
  {
    if (paramBitmap != null)
    {
      int i = paramBitmap.getWidth();
      int j = paramBitmap.getHeight();
      int k = this.activity.screenWidth;
      // The height is computed in int arithmetic before the float conversion, so it truncates: an
      // 800x400 bitmap on a 1080-wide screen gives 400*1080/800 = 540.
      float f = j * k / i;
      int m = this.activity.screenWidth;
      int n = this.activity.screenHeight;
      Bitmap localBitmap = AppUtils.scaleToWidth(paramBitmap, m);
      ((RelativeLayout.LayoutParams)this.activity.bannerContainer.getLayoutParams()).height = (int)f;
      this.imageView.setBackgroundDrawable(new BitmapDrawable(localBitmap));
    }
  }
}
