/*
 * Dialog button handler that confirms deleting a comment. It starts a new thread running
 * DeleteRunnable, so the delete request runs off the main thread.
 */
package com.lanravo.adapter;

import android.content.DialogInterface;

final class DeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final DeleteItemListener owner;
  private final int position;
  private final String cid;
  
  DeleteConfirmListener(DeleteItemListener owner, int position, String cid)
  {
    this.owner = owner;
    this.position = position;
    this.cid = cid;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(new DeleteRunnable(this,position,cid)).start();
  }
}
