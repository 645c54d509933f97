/*
 * Runs loadBanners off the UI thread and posts 290 to listHandler when it returns true, else 291;
 * HomePageHandler builds the banner views only for 290 and starts the version check in both cases.
 */
package com.lanravo.beauty;

import android.os.Message;

final class CheckNetworkThread extends Thread
{
  private final HomePage_Activity activity;

  CheckNetworkThread(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    if (this.activity.loadBanners())
    {
      Message localMessage2 = Message.obtain();
      localMessage2.what = 290;
      this.activity.listHandler.sendMessage(localMessage2);
      return;
    }
    Message localMessage1 = Message.obtain();
    localMessage1.what = 291;
    this.activity.listHandler.sendMessage(localMessage1);
  }
}
