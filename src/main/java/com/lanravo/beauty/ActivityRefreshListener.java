/*
 * Animation callback that, each time onAnimate fires, asks the held UserActivity to refresh its
 * topics.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnAnimateListener;

final class ActivityRefreshListener
  implements OnAnimateListener
{
  final UserActivity activity;

  ActivityRefreshListener(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  @Override
  public final void onAnimate()
  {
    this.activity.refreshTopics();
  }
}
