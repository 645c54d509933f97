/*
 * Shows a caller-supplied message in a long toast on the activity, then hides its loading view, so
 * one posted task both reports a result and ends the loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageNotice
  implements Runnable
{
  final UserActivity activity;
  private final String message;

  MessageNotice(UserActivity paramUserActivity, String paramString)
  {
    this.activity = paramUserActivity;
    this.message = paramString;
  }

  public final void run()
  {
    Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
    UserActivity.dismissLoading(this.activity);
  }
}
