/*
 * Broadcast receiver that, on refresh_user_detail while the tourist_binding preference is true,
 * switches UserActivity to its topic list, hides the scroll view, refreshes uid from Login and
 * starts BindingCheckTask on a new thread.
 */
package com.lanravo.beauty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class UserDetailRefreshReceiver extends BroadcastReceiver
{
  final UserActivity activity;

  UserDetailRefreshReceiver(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // Read on every broadcast and before the action check, so isTourist is updated even when the
    // action does not match.
    this.activity.isTourist = this.activity.preferences.getBoolean("tourist_binding", false);
    if ((paramIntent.getAction().equals("refresh_user_detail")) && (this.activity.isTourist))
    {
      this.activity.topicListView.setVisibility(View.VISIBLE);
      this.activity.scrollView.setVisibility(View.GONE);
      // Set before BindingCheckTask's thread starts, so any read of uid by that thread sees this
      // value.
      this.activity.uid = Login.getUid(this.activity);
      new Thread(new BindingCheckTask(this)).start();
    }
  }
}
