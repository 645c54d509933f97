/*
 * Background task started by UserDetailRefreshReceiver: it loads the user detail and, only when
 * that call returns true, reloads the topics.
 */
package com.lanravo.beauty;

final class BindingCheckTask
  implements Runnable
{
  final UserDetailRefreshReceiver receiver;

  BindingCheckTask(UserDetailRefreshReceiver paramUserDetailRefreshReceiver)
  {
    this.receiver = paramUserDetailRefreshReceiver;
  }

  public final void run()
  {
    // loadTopics gets true here, as in ReloadPageTask, while the scroll-driven load passes false.
    if (this.receiver.activity.loadUserDetail())
      UserActivity.loadTopics(this.receiver.activity, true);
  }
}
