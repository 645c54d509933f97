/*
 * Runnable whose run does nothing; it only holds a reference to the activity.
 */
package com.lanravo.beauty;

final class NoOpTask
  implements Runnable
{
  final UserActivity activity;

  NoOpTask(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
  }
}
