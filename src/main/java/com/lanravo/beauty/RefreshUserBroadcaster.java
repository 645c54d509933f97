/*
 * Broadcasts refresh_user_detail, the action UserDetailRefreshReceiver checks before reloading the
 * user detail and topics.
 */
package com.lanravo.beauty;

import android.content.Intent;

final class RefreshUserBroadcaster
  implements Runnable
{
  final UserActivity activity;

  RefreshUserBroadcaster(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    this.activity.sendBroadcast(new Intent("refresh_user_detail"));
  }
}
