/*
 * Dialog button handler that only dismisses the dialog it belongs to; no activity field or loading
 * view is changed by the click.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DismissDialogListener3
  implements DialogInterface.OnClickListener
{
  final UserActivity activity;

  DismissDialogListener3(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
