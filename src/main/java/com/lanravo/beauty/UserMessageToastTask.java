/*
 * As a Runnable, it shows the given message in a long toast over UserActivity, then passes that
 * activity to UserActivity.dismissLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UserMessageToastTask
  implements Runnable
{
  final UserActivity activity;
  private final String message;

  UserMessageToastTask(UserActivity paramUserActivity, String paramString)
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
