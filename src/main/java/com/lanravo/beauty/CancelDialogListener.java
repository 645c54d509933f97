/*
 * Dialog button handler whose only action is dismissing the dialog it was clicked in, leaving the
 * activity and any loading state untouched.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final UserActivity activity;

  CancelDialogListener(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
