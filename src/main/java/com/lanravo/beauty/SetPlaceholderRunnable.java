/*
 * Sets the row's image to the same aixinxing drawable; GroupChatImageAdapter posts it when a local
 * file yields no bitmap.
 */
package com.lanravo.beauty;

final class SetPlaceholderRunnable
  implements Runnable
{
  private final ImageViewHolder holder;

  SetPlaceholderRunnable(GroupChatImageAdapter paramGroupChatImageAdapter, ImageViewHolder paramImageViewHolder)
  {
    this.holder = paramImageViewHolder;
  }

  public final void run()
  {
    this.holder.image.setImageResource(R.drawable.aixinxing);
  }
}
