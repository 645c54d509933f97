/*
 * Reports a failed request: shows the exception's message in a long toast, or the fixed "request
 * failed" text when the message is null.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ExceptionToastTask2
  implements Runnable
{
  final UserActivity activity;
  private final Exception error;

  ExceptionToastTask2(UserActivity paramUserActivity, Exception paramException)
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
    // Reached on both branches, so the loading view is hidden whichever text was shown.
    UserActivity.dismissLoading(this.activity);
  }
}
