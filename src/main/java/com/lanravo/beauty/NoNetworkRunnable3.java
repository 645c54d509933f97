/*
 * Shows a short no-network toast, then calls hideLoading on the activity so the loading view is
 * not left showing after the failure.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkRunnable3
  implements Runnable
{
  private final HomePage_Activity activity;

  NoNetworkRunnable3(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
    this.activity.hideLoading();
  }
}
