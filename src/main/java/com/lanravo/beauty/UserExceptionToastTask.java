/*
 * Shows a long toast with the exception's message, falling back to the fixed "request failed" text
 * when the message is null.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UserExceptionToastTask
  implements Runnable
{
  final UserActivity activity;
  private final Exception error;

  UserExceptionToastTask(UserActivity paramUserActivity, Exception paramException)
  {
    this.activity = paramUserActivity;
    this.error = paramException;
  }

  public final void run()
  {
    if ((this.error.getMessage() != null) && (this.error.getMessage().toString() != null))
      Toast.makeText(this.activity, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
    else
      Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
    // Called after both branches so the loading view is hidden once the user has seen the toast.
    UserActivity.dismissLoading(this.activity);
  }
}
