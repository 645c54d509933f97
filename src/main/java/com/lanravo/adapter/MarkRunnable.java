/*
 * Background task that calls the detail screen's markFavorite with two values: the adapter's
 * currentTid, read when the task runs, and the post's floor number.
 */
package com.lanravo.adapter;

final class MarkRunnable
  implements Runnable
{
  final MarkItemListener owner;
  private final String cid;
  private final int floorNum;
  
  MarkRunnable(MarkItemListener owner, String cid, int floorNum)
  {
    this.owner = owner;
    this.cid = cid;
    this.floorNum = floorNum;
  }

  @Override
  public final void run()
  {
    owner.owner.owner.topicDetail.markFavorite(
      	    	owner.owner.owner.currentTid, 
      	    	floorNum
      	    );
  }
}
