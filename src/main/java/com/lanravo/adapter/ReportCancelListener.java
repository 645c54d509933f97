/*
 * Dialog button handler for the report confirmation; it only dismisses the dialog, so no report is
 * sent.
 */
package com.lanravo.adapter;

import android.content.DialogInterface;

final class ReportCancelListener
  implements DialogInterface.OnClickListener
{
  final ReportItemListener owner;
  
  ReportCancelListener(ReportItemListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
