/*
 * Sets the row's image to the aixinxing drawable; GroupChatImageAdapter posts it when preparing a
 * remote request throws.
 */
package com.lanravo.beauty;

final class SetErrorImageRunnable
  implements Runnable
{
  private final ImageViewHolder holder;

  SetErrorImageRunnable(GroupChatImageAdapter paramGroupChatImageAdapter, ImageViewHolder paramImageViewHolder)
  {
    this.holder = paramImageViewHolder;
  }

  public final void run()
  {
    this.holder.image.setImageResource(R.drawable.aixinxing);
  }
}
