/*
 * Background task that calls the detail screen's reportTopic with the post's comment id and floor
 * number, reached through the listener chain.
 */
package com.lanravo.adapter;

final class ReportRunnable
  implements Runnable
{
  final ReportConfirmListener owner;
  private final String cid;
  private final int floorNum;
  
  ReportRunnable(ReportConfirmListener owner, String cid, int floorNum)
  {
    this.owner = owner;
    this.cid = cid;
    this.floorNum = floorNum;
  }

  @Override
  public final void run()
  {
    owner.owner.owner.owner.topicDetail.reportTopic(this.cid, floorNum);
  }
}
