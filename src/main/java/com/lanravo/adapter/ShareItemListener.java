/*
 * Context-menu action labelled share; it calls the detail screen's onReplyItemSelected with the
 * row's list position and consumes the click.
 */
package com.lanravo.adapter;

import android.view.MenuItem;

final class ShareItemListener
  implements MenuItem.OnMenuItemClickListener
{
  final PostContextMenuListener owner;
  private final int position;
  
  ShareItemListener(PostContextMenuListener owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    owner.owner.topicDetail.onReplyItemSelected(position);
    return true;
  }
}
