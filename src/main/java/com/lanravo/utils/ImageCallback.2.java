package com.lanravo.utils;

import android.graphics.Bitmap;

public interface ImageCallback
{
  public abstract void onImageSaved(Bitmap bitmap, String filePath, String url);
}
