/*
 * Handles the context menu's delete item for the user's own post. It either hands off to the
 * detail screen's own delete dialog or shows a local confirmation dialog.
 */
package com.lanravo.adapter;

import android.app.AlertDialog;
import android.view.MenuItem;

final class DeleteItemListener
  implements MenuItem.OnMenuItemClickListener
{
  final PostContextMenuListener owner;
  private final int floorNum;
  private final String cid;
  private final int position;
  
  DeleteItemListener(PostContextMenuListener owner, int position, int floorNum, String cid)
  {
    this.owner = owner;
    this.position = position;
    this.floorNum = floorNum;
    this.cid = cid;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    // Position 0 with floor 0 is the opening post; it goes to showDeleteDialog with the adapter's
    // current topic id, and every other reply gets the dialog below.
    if ((position == 0) && (floorNum == 0))
    {
      owner.owner.topicDetail.showDeleteDialog(position,owner.owner.currentTid);
    }
    else
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.topicDetail);
      builder.setMessage("是否确定删除?");
      builder.setTitle("删除");
      // The positive button only dismisses; the negative one, labelled confirm, starts the delete
      // with this position and cid.
      builder.setPositiveButton("取消", new DeleteCancelListener(this));
      builder.setNegativeButton("确定", new DeleteConfirmListener(this,position,cid));
      builder.create().show();
    }
    return true;
  }
}
