/*
 * UI-thread task for a successful follow: marks the activity as following, toasts a confirmation,
 * swaps the more-button image and hides the loading view.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class FollowSuccessTask
  implements Runnable
{
  final UserActivity activity;

  FollowSuccessTask(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    // UnfollowSuccessTask sets this back to false and restores the other drawable, keeping flag
    // and image matched.
    this.activity.isFollowing = true;
    Toast.makeText(this.activity, "关注成功", Toast.LENGTH_LONG).show();
    this.activity.moreButtonImage.setBackgroundResource(R.drawable.attention_ok);
    UserActivity.dismissLoading(this.activity);
  }
}
