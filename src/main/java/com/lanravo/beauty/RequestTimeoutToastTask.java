/*
 * Posts a long request-timeout message on the activity and then dismisses its loading view, ending
 * the pending request display.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastTask
  implements Runnable
{
  final UserActivity activity;

  RequestTimeoutToastTask(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
    UserActivity.dismissLoading(this.activity);
  }
}
