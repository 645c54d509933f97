package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.utils.ImageCallback;

/**
 * Sets the loaded bitmap on the holder captured at bind time. The tag and source are not checked.
 */
final class ImageDrawableCallback
  implements ImageCallback
{
  final ChooseBangAdapter owner;
  private final ChoiceHolder holder;
  
  ImageDrawableCallback(ChooseBangAdapter owner, ChoiceHolder holder)
  {
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public final void onImageSaved(Bitmap bitmap, String tag, String source)
  {
    holder.image.setImageBitmap(bitmap);
  }
}
