/*
 * Context-menu action, offered only when TopicDetail.touristBinding is true. It starts
 * MarkRunnable on a new thread and consumes the click.
 */
package com.lanravo.adapter;

import android.view.MenuItem;

final class MarkItemListener
  implements MenuItem.OnMenuItemClickListener
{
  final PostContextMenuListener owner;
  private final String cid;
  private final int floorNum;
  
  MarkItemListener(PostContextMenuListener owner, String cid, int floorNum)
  {
    this.owner = owner;
    this.cid = cid;
    this.floorNum = floorNum;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    new Thread(new MarkRunnable(this,cid, floorNum)).start();
    return true;
  }
}
