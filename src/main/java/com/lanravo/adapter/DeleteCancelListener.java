/*
 * Dialog button handler for the delete confirmation; it only dismisses the dialog and leaves the
 * comment untouched.
 */
package com.lanravo.adapter;

import android.content.DialogInterface;

final class DeleteCancelListener
  implements DialogInterface.OnClickListener
{
  final DeleteItemListener owner;
  
  DeleteCancelListener(DeleteItemListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
