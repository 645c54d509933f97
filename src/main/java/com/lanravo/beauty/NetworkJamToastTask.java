/*
 * Displays a short network-congestion toast and then dismisses the activity's loading view, ending
 * the loading state after the message.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkJamToastTask
  implements Runnable
{
  final UserActivity activity;

  NetworkJamToastTask(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    UserActivity.dismissLoading(this.activity);
  }
}
