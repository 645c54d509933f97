/*
 * Background task that calls the detail screen's deleteComment with three values: the list
 * position, the adapter's currentTid as read when the task runs, and the comment id.
 */
package com.lanravo.adapter;

final class DeleteRunnable
  implements Runnable
{
  final DeleteConfirmListener owner;
  private final int position;
  private final String cid;
  
  DeleteRunnable(DeleteConfirmListener owner, int position, String cid)
  {
    this.owner = owner;
    this.position = position;
    this.cid = cid;
  }

  @Override
  public final void run()
  {
    owner.owner.owner.owner.topicDetail.deleteComment(
    	    	position, 
    	    	owner.owner.owner.owner.currentTid, 
    	    	cid
    	    );
  }
}
