/*
 * Shows a long toast saying the user is not logged in or the login timed out, without touching the
 * loading view.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInNotice2
  implements Runnable
{
  final UserActivity activity;

  NotLoggedInNotice2(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
  }
}
