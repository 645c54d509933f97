/*
 * Callback for post picture loads in TopicDetailAdapter; it looks the ImageView up by tag in the
 * list, so only a view still tagged with the load key gets the result.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.ImageCallback;

final class ImageLoadCallback
  implements ImageCallback
{
  final TopicDetailAdapter owner;
  
  ImageLoadCallback(TopicDetailAdapter owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onImageSaved(Bitmap bitmap, String tag, String source)
  {
    ImageView imageView = (ImageView)owner.listView.findViewWithTag(tag);
    // If no view carries the tag, nothing happens; a null bitmap shows the load_color placeholder.
    if ((imageView != null))
    {
      if (bitmap != null)
      {
        imageView.setImageBitmap(bitmap);
      }
      else
      {
        imageView.setImageResource(R.color.load_color);
      }
    }
  }
}
