/*
 * Runnable that loads the activity's topics with loadTopics(..., false), the same call the
 * scroll-driven load makes.
 */
package com.lanravo.beauty;

final class LoadPageTask
  implements Runnable
{
  final UserActivity activity;

  LoadPageTask(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    UserActivity.loadTopics(this.activity, false);
  }
}
