/*
 * Dialog button handler that confirms a report. It starts ReportRunnable on a new thread with the
 * post's comment id and floor, so reporting runs off the main thread.
 */
package com.lanravo.adapter;

import android.content.DialogInterface;

final class ReportConfirmListener
  implements DialogInterface.OnClickListener
{
  final ReportItemListener owner;
  private final String cid;
  private final int floorNum;
  
  ReportConfirmListener(ReportItemListener owner, String cid, int floorNum)
  {
    this.owner = owner;
    this.cid = cid;
    this.floorNum = floorNum;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(new ReportRunnable(this,cid, floorNum)).start();
  }
}
