/*
 * UI-thread task for a successful unfollow: clears the following flag, toasts a confirmation,
 * restores the plain attention drawable on the more button and hides the loading view.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UnfollowSuccessTask
  implements Runnable
{
  final UserActivity activity;

  UnfollowSuccessTask(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    // FollowSuccessTask sets this to true with the other drawable, so flag and image change
    // together.
    this.activity.isFollowing = false;
    Toast.makeText(this.activity, "取消关注成功", Toast.LENGTH_LONG).show();
    this.activity.moreButtonImage.setBackgroundResource(R.drawable.attention);
    UserActivity.dismissLoading(this.activity);
  }
}
