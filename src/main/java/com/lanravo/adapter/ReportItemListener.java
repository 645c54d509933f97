/*
 * Context-menu action for another user's post; it asks for confirmation before anything is
 * reported.
 */
package com.lanravo.adapter;

import android.app.AlertDialog;
import android.view.MenuItem;

final class ReportItemListener
  implements MenuItem.OnMenuItemClickListener
{
  final PostContextMenuListener owner;
  private final String cid;
  private final int floorNum;
  
  ReportItemListener(PostContextMenuListener owner, String cid, int floorNum)
  {
    this.owner = owner;
    this.cid = cid;
    this.floorNum = floorNum;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.topicDetail);
    builder.setMessage("确定举报该用户?");
    builder.setTitle("举报");
    // As in DeleteItemListener, the positive button only dismisses, and the negative one, labelled
    // confirm, passes cid and floor to ReportConfirmListener.
    builder.setPositiveButton("取消", new ReportCancelListener(this));
    builder.setNegativeButton("确定", new ReportConfirmListener(this,cid, floorNum));
    builder.create().show();
    return true;
  }
}
