/*
 * Shows a long toast saying the user is not logged in or the login timed out; the loading view is
 * left as is.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class LoginTimeoutNotice
  implements Runnable
{
  final UserActivity activity;

  LoginTimeoutNotice(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
  }
}
