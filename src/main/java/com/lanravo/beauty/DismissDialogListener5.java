/*
 * Dialog button handler that dismisses the dialog and then calls markUpdateReady;
 * DownloadFileRunnable's copy loop stops once the activity's updateReady flag reads true.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DismissDialogListener5
  implements DialogInterface.OnClickListener
{
  private final HomePage_Activity activity;

  DismissDialogListener5(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    HomePage_Activity.markUpdateReady(this.activity);
  }
}
