/*
 * Runnable that reloads the topics with loadTopics(..., true), the variant BindingCheckTask also
 * uses.
 */
package com.lanravo.beauty;

final class ReloadPageTask
  implements Runnable
{
  final UserActivity activity;

  ReloadPageTask(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    UserActivity.loadTopics(this.activity, true);
  }
}
