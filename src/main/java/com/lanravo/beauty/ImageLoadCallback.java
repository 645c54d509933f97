/*
 * Updates one row's ImageViewHolder for GroupChatImageAdapter. a() shows the row's progress bar,
 * a(Bitmap) records the bitmap in the activity's loadedBitmap weak reference and sizes the image
 * view to it, and a(com.d.a.b.a.b) hides the bar.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

final class ImageLoadCallback extends com.d.a.b.f.c
{
  /**
   * A table indexed by com.d.a.b.a.c ordinal; it is null until buildErrorTypeOrdinals first runs,
   * and reused after that.
   */
  private static int[] errorTypeOrdinals;
  private final GroupChatImageAdapter adapter;
  private final ImageViewHolder holder;

  ImageLoadCallback(GroupChatImageAdapter paramGroupChatImageAdapter, ImageViewHolder paramImageViewHolder)
  {
    this.adapter = paramGroupChatImageAdapter;
    this.holder = paramImageViewHolder;
  }

  /**
   * On the first call, maps IO_ERROR to 1, DECODING_ERROR to 2, NETWORK_DENIED to 3, OUT_OF_MEMORY
   * to 4 and UNKNOWN to 5, leaves 0 for any other constant, and caches the array in the static
   * field; later calls return the cached array.
   */
  private static int[] buildErrorTypeOrdinals()
  {
    int[] localArrayOfInt = errorTypeOrdinals;
    if (localArrayOfInt == null)
    {
      localArrayOfInt = new int[com.d.a.b.a.c.values().length];
      // Each entry is skipped when the constant is missing from the library.
      try
      {
        localArrayOfInt[com.d.a.b.a.c.DECODING_ERROR.ordinal()] = 2;
      }
      catch (NoSuchFieldError localNoSuchFieldError5)
      {
      }
      try
      {
        localArrayOfInt[com.d.a.b.a.c.IO_ERROR.ordinal()] = 1;
      }
      catch (NoSuchFieldError localNoSuchFieldError4)
      {
      }
      try
      {
        localArrayOfInt[com.d.a.b.a.c.NETWORK_DENIED.ordinal()] = 3;
      }
      catch (NoSuchFieldError localNoSuchFieldError3)
      {
      }
      try
      {
        localArrayOfInt[com.d.a.b.a.c.OUT_OF_MEMORY.ordinal()] = 4;
      }
      catch (NoSuchFieldError localNoSuchFieldError2)
      {
      }
      try
      {
        localArrayOfInt[com.d.a.b.a.c.UNKNOWN.ordinal()] = 5;
      }
      catch (NoSuchFieldError localNoSuchFieldError1)
      {
      }
      errorTypeOrdinals = localArrayOfInt;
    }
    return localArrayOfInt;
  }

  public final void a()
  {
    this.holder.progressBar.setVisibility(View.VISIBLE);
  }

  public final void a(Bitmap paramBitmap)
  {
    String loadedImageText = "loadedImage" + paramBitmap;
    String loadedWidthText = "loadedImage.getWidth()" + paramBitmap.getWidth();
    String loadedHeightText = "loadedImage.getHeight()" + paramBitmap.getHeight();
    // The weak reference lets the bitmap be collected once nothing else holds it.
    this.adapter.activity.loadedBitmap = new WeakReference<Bitmap>(paramBitmap);
    // The view takes the loaded pixel dimensions, MATRIX scaling and -1, -1 layout params, which
    // is MATCH_PARENT for both sides.
    this.holder.image.setImageSize(paramBitmap.getWidth(), paramBitmap.getHeight());
    this.holder.image.setScaleType(ImageView.ScaleType.MATRIX);
    this.holder.image.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    this.holder.progressBar.setVisibility(View.GONE);
  }

  public final void a(com.d.a.b.a.b paramB)
  {
    buildErrorTypeOrdinals();
    // Every failure reason reaches the default branch, so the progress bar is hidden whatever the
    // reason.
    switch (paramB.a().ordinal())
    {
    default:
      this.holder.progressBar.setVisibility(View.GONE);
      return;
    }
  }
}
