/*
 * Dialog button handler that records the check time with saveCheckVersionTime and dismisses the
 * dialog, without the download step that ConfirmDialogListener adds.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.content.DialogInterface;

final class NegativeDialogListener
  implements DialogInterface.OnClickListener
{
  private final HomePage_Activity activity;
  private final Context context;

  NegativeDialogListener(HomePage_Activity paramHomePage_Activity, Context paramContext)
  {
    this.activity = paramHomePage_Activity;
    this.context = paramContext;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    HomePage_Activity.saveCheckVersionTime(this.context);
    paramDialogInterface.dismiss();
  }
}
