/*
 * Confirm-button handler that shows the activity's loading layout, then starts RefreshDataTask2 on
 * a new thread, which loads the blacklist state and hides the loading view again.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmRefreshListener
  implements DialogInterface.OnClickListener
{
  final UserActivity activity;

  ConfirmRefreshListener(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Shown before the thread starts, so the indicator is already up when the worker's
    // dismissLoading runs.
    this.activity.loadingLayout.setVisibility(View.VISIBLE);
    new Thread(new RefreshDataTask2(this)).start();
  }
}
