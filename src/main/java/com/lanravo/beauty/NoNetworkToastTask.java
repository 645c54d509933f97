/*
 * Posts a short no-network message on the activity and then dismisses the loading view so it does
 * not remain on screen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToastTask
  implements Runnable
{
  final UserActivity activity;

  NoNetworkToastTask(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
    UserActivity.dismissLoading(this.activity);
  }
}
