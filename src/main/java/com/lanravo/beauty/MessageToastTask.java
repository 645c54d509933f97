/*
 * Displays the message given at construction in a long toast and then calls dismissLoading,
 * closing the loading state in the same UI-thread step.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageToastTask
  implements Runnable
{
  final UserActivity activity;
  private final String message;

  MessageToastTask(UserActivity paramUserActivity, String paramString)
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
