/*
 * Displays a long not-logged-in or login-timed-out toast on the activity; the loading view is left
 * unchanged.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastTask
  implements Runnable
{
  final UserActivity activity;

  NotLoggedInToastTask(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
  }
}
