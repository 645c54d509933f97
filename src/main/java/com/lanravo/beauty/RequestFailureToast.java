/*
 * Shows the exception's message in a long toast when it has one, otherwise the fixed "request
 * failed" text, then ends the loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestFailureToast
  implements Runnable
{
  final UserActivity activity;
  private final Exception error;

  RequestFailureToast(UserActivity paramUserActivity, Exception paramException)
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
    // Placed after the if/else so the loading view is dismissed for both toast texts.
    UserActivity.dismissLoading(this.activity);
  }
}
