/*
 * Receives an asynchronously loaded bitmap with its file path and tag.
 */
package com.lanravo.utils;

import android.graphics.Bitmap;

public interface ImageCallback {
	void onImageSaved(Bitmap bm, String filePath, String tag);
}
