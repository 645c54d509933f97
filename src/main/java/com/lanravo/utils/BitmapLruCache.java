/*
 * An LruCache of bitmaps keyed by string, whose size budget is counted in bytes.
 */
package com.lanravo.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache<String, Bitmap>
{
  public BitmapLruCache(int maxSize)
  {
    super(maxSize);
  }

  @Override
  protected final void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue)
  {
  }

  @Override
  public final int sizeOf(String key, Bitmap bitmap) {
    // Size is row bytes × height; for example, a 100-pixel-wide ARGB_8888 bitmap 100 rows tall
    // gives 400 × 100 = 40000.
    return bitmap.getRowBytes() * bitmap.getHeight();
  }
}
